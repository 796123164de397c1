/*
 * Contract for the news list screens: the presenter fetches a list for a menu id, and the view
 * receives the items, an error code or a loading flag.
 */
package news.vn.mvp.listnewsdetail;

import java.util.ArrayList;

import news.vn.mvp.base.BasePresenter;
import news.vn.mvp.base.BaseView;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailRequest;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

public interface IListNewsDetail {
    interface Presenter extends BasePresenter {
        void getNewsDetailResponses(ListNewsDetailRequest menu);
        public void getListVideoByMenuId(String menuId);
    }

    interface View extends BaseView<Presenter> {

        void getListNewsDetailSuccess(ArrayList<NewsDetailResponse> newsDetailResponse);

        /**
         * Receives an HTTP status code, or 0 when no response arrived.
         */
        void getListNewsDetailFail(int error);

        void showLoadingProgress(boolean isLoading);

    }
}
