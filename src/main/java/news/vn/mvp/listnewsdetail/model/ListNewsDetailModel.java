/*
 * Wraps one news response as a list row model; the fragment gives it view type 0.
 */
package news.vn.mvp.listnewsdetail.model;

import news.common.base.BaseRvViewModel;

public class ListNewsDetailModel extends BaseRvViewModel<NewsDetailResponse> {

    public ListNewsDetailModel(NewsDetailResponse newsSubPaperResponse) {
        setData(newsSubPaperResponse);
    }
}
