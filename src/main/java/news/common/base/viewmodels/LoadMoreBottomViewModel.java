/*
 * A marker model with no data that tags a row as the bottom load-more footer drawn by
 * LoadMoreBottomViewHolder.
 */
package news.common.base.viewmodels;

import news.common.base.BaseRvViewModel;
import news.common.base.RvViewHolderType;

public class LoadMoreBottomViewModel extends BaseRvViewModel {
    public LoadMoreBottomViewModel() {
        setViewType(RvViewHolderType.TYPE_BOTTOM_LOAD_MORE_ITEM);
    }
}
