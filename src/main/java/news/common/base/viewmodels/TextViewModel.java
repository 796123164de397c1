/*
 * Text and styling for TextviewHolder. The constructor only sets the text view type. Callers fill
 * the public fields, and textSpan is required before binding.
 */
package news.common.base.viewmodels;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import com.news.common.R;

import news.common.base.BaseRvViewModel;
import news.common.base.RvViewHolderType;
import news.common.base.utils.FUtils;

public class TextViewModel extends BaseRvViewModel {

    public Typeface typeface = Typeface.DEFAULT;
    public SpannableStringBuilder textSpan;
    public int textSize;
    public int textColor = FUtils.getColor(R.color.transparent_black_85);
    public boolean allCaps;
    public int id;
    /**
     * The holder passes these padding values through convertDipToPixels before applying them.
     */
    public int paddingLeft = FUtils.getDimensionPixelOffset(R.dimen._8sdp);
    public int paddingRight = FUtils.getDimensionPixelOffset(R.dimen._8sdp);
    public int paddingTop = FUtils.getDimensionPixelOffset(R.dimen._8sdp);
    public int paddingBottom = FUtils.getDimensionPixelOffset(R.dimen._8sdp);
    /**
     * A background of 0 and a non-positive textSize leave the view's own values.
     */
    public int background = 0;
    public int gravity = 0;

    public TextViewModel() {
        this.setViewType(RvViewHolderType.TYPE_TEXT_VIEW_MODEL);

    }


}
