package news.common.base.viewmodels;

import news.common.base.BaseRvViewModel;

public class FakeViewModel extends BaseRvViewModel<Integer> {

    public FakeViewModel() {
        setViewType(5);
    }
}
