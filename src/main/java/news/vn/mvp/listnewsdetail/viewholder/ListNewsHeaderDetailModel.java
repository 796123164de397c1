/*
 * Wraps a news response as the list's header row model; the fragment gives it view type 1 for the
 * first item.
 */
package news.vn.mvp.listnewsdetail.viewholder;

import news.common.base.BaseRvViewModel;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

public class ListNewsHeaderDetailModel extends BaseRvViewModel<NewsDetailResponse> {

    public ListNewsHeaderDetailModel(NewsDetailResponse newsSubPaperResponse) {
        setData(newsSubPaperResponse);
    }
}
