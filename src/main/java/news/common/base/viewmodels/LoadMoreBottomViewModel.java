package news.common.base.viewmodels;

import news.common.base.BaseRvViewModel;

public class LoadMoreBottomViewModel extends BaseRvViewModel {
    public LoadMoreBottomViewModel() {
        setViewType(7);
    }
}
