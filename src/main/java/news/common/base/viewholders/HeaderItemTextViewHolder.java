/*
 * Draws a header row from HeaderItemTextViewModel onto a single TextView that initView looks up
 * once. On each bind, the title is upper-cased and parsed as HTML. Gravity, padding, caps, size,
 * background and color are then copied straight from the model.
 */
package news.common.base.viewholders;

import android.support.annotation.LayoutRes;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.news.common.R;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.common.base.BaseViewListener;
import news.common.base.viewmodels.HeaderItemTextViewModel;

public class HeaderItemTextViewHolder extends BaseRvViewHolder<HeaderItemTextViewModel, BaseViewListener, BaseRvViewHolderFactory> {
    public TextView txtTitle;

    public HeaderItemTextViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);
    }

    @Override
    protected void initView() {
        txtTitle = (TextView) findViewById(R.id.txtTitle);

    }

    @Override
    protected void renderData(HeaderItemTextViewModel data, int position) {
        String txtTitle = data.getTxtTitle();
        // A null or empty title clears the text, so a recycled view does not keep the previous
        // row's title.
        if (!TextUtils.isEmpty(txtTitle)) {
            // Upper-casing runs before HTML parsing, so the markup tags are upper-cased as well.
            Spanned spanned = Html.fromHtml(data.getTxtTitle().toUpperCase());
            this.txtTitle.setText(spanned, TextView.BufferType.SPANNABLE);
        } else {
            this.txtTitle.setText("");
        }

        this.txtTitle.setGravity(data.getLayoutGravity());
        this.txtTitle.setPadding(data.paddingLeft, data.paddingTop, data.paddingRight, data.paddingBottom);
        this.txtTitle.setAllCaps(data.isAllCaps);
        // A textSize of zero or less keeps the layout's own size; a positive value is taken as raw
        // pixels.
        if (data.textSize > 0) {
            this.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.textSize);
        }

        // A background of 0 leaves whatever background the recycled view already had.
        if (data.background > 0) {
            this.txtTitle.setBackgroundResource(data.background);
        }

        this.txtTitle.setTextColor(data.textColor);
    }
}
