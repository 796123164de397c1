/*
 * Binds a text row from TextViewModel onto one TextView. The span's text is reparsed as HTML, and
 * the padding values are converted from dips to pixels. Typeface, gravity, size, background, caps
 * and color are copied from the model on each bind.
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
import news.common.base.utils.FUtils;
import news.common.base.viewmodels.TextViewModel;

public class TextviewHolder extends BaseRvViewHolder<TextViewModel, BaseViewListener, BaseRvViewHolderFactory> {

    public TextView textView;

    public TextviewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);
    }

    @Override
    protected void initView() {
        textView = (TextView) findViewById(R.id.textView);
    }

    @Override
    protected void renderData(TextViewModel data, int pos) {
        // textSpan must be set before binding. toString drops any spans already on the builder,
        // because the displayed text is rebuilt from HTML.
        String text = data.textSpan.toString();
        if (!TextUtils.isEmpty(text)) {
            Spanned spannable = Html.fromHtml(data.textSpan.toString());
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        } else {
            textView.setText("");
        }

        // Each padding value passes through convertDipToPixels, so the model's padding fields are
        // read as dips.
        int paddingLeft = FUtils.convertDipToPixels(data.paddingLeft);
        int paddingTop = FUtils.convertDipToPixels(data.paddingTop);
        int paddingRight = FUtils.convertDipToPixels(data.paddingRight);
        int paddingBottom = FUtils.convertDipToPixels(data.paddingBottom);
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        textView.setGravity(data.gravity);
        textView.setTypeface(data.typeface);
        // The size applies only when positive, in raw pixels; a background of 0 leaves the
        // existing one in place.
        if (data.textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.textSize);
        }
        if (data.background > 0)
            textView.setBackgroundResource(data.background);

        textView.setAllCaps(data.allCaps);
        textView.setTextColor(data.textColor);
    }

}
