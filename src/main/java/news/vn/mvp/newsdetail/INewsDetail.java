/*
 * Contract between the news detail screen and its presenter. The presenter exposes fetches keyed
 * by id, and the view receives their results through paired success and fail callbacks; each fail
 * callback takes an integer error code.
 */
package news.vn.mvp.newsdetail;

import java.util.ArrayList;

import news.vn.mvp.base.BasePresenter;
import news.vn.mvp.base.BaseView;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

import okhttp3.ResponseBody;

public interface INewsDetail {
    interface View extends BaseView<Presenter> {
        /**
         * Receives the raw response body, so the view does its own parsing.
         */
        void getNewsDetailSuccess(ResponseBody newsDetailResponse);

        void showLoadingProgress(boolean show);

        /**
         * The presenter passes the HTTP status here, or 0 when no response arrived.
         */
        void getNewsDetailFail(int erroCode);

        void getListNewsRelativeSuccess(ArrayList<NewsDetailResponse> list);

        void getListNewsRelativeFail(int erroCode);
    }

    interface Presenter extends BasePresenter {

        void getNewsDetailResponses(String id);

        void getListNewsRelative(String id);

        void getVideoByNewsID(String id);

        void getVideoByMenuRelated(String menuId);

    }
}
