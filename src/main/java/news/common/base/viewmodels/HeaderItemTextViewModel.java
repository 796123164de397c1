/*
 * Holds the title and styling that HeaderItemTextViewHolder applies to a header row. Every
 * constructor tags the model with the header view type. The title is fixed at construction, while
 * gravity and the public styling fields can be changed afterwards.
 */
package news.common.base.viewmodels;

import android.support.annotation.DrawableRes;
import android.view.Gravity;

import com.news.common.R;

import news.common.base.BaseRvViewModel;
import news.common.base.RvViewHolderType;
import news.common.base.utils.FUtils;

public class HeaderItemTextViewModel extends BaseRvViewModel {

    private String txtTitle;
    /**
     * Text is centered unless a constructor or setLayoutGravity changes it.
     */
    private int layoutGravity = Gravity.CENTER;
    /**
     * The horizontal padding defaults are pixel offsets from a dimension resource and are applied
     * as-is by the holder; the vertical padding defaults to 0.
     */
    public int paddingLeft = FUtils.getDimensionPixelOffset(R.dimen._8sdp);
    public int paddingRight = FUtils.getDimensionPixelOffset(R.dimen._8sdp);
    public int paddingTop, paddingBottom;
    /**
     * Zero keeps the layout's text size; positive values are pixels.
     */
    public int textSize;
    public boolean isAllCaps = false;
    public int textColor = FUtils.getColor(R.color.transparent_black_85);
    public @DrawableRes
    int background = 0;

    public HeaderItemTextViewModel(String txtTitle) {
        this.txtTitle = txtTitle;
        this.setViewType(RvViewHolderType.TYPE_HEADER_TEXT_ITEM_MODEL);

    }

    public HeaderItemTextViewModel(String txtTitle, int layoutGravity) {
        this.txtTitle = txtTitle;
        this.layoutGravity = layoutGravity;
        this.setViewType(RvViewHolderType.TYPE_HEADER_TEXT_ITEM_MODEL);
    }

    public HeaderItemTextViewModel(String txtTitle, int layoutGravity, boolean isAllCaps) {
        this.txtTitle = txtTitle;
        this.layoutGravity = layoutGravity;
        this.isAllCaps = isAllCaps;
        this.setViewType(RvViewHolderType.TYPE_HEADER_TEXT_ITEM_MODEL);
    }


    public HeaderItemTextViewModel() {
        this.setViewType(RvViewHolderType.TYPE_HEADER_TEXT_ITEM_MODEL);
    }

    public String getTxtTitle() {
        return txtTitle;
    }

    public int getLayoutGravity() {
        return layoutGravity;
    }

    public void setLayoutGravity(int layoutGravity) {
        this.layoutGravity = layoutGravity;
    }
}
