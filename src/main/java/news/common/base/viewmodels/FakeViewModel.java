/*
 * Model for spacer rows; its Integer data is the row height in pixels that FakeViewHolder applies.
 */
package news.common.base.viewmodels;

import news.common.base.BaseRvViewModel;
import news.common.base.RvViewHolderType;

public class FakeViewModel extends BaseRvViewModel<Integer> {

    public FakeViewModel() {
        setViewType(RvViewHolderType.TYPE_FAKE_ITEM);
    }
}
