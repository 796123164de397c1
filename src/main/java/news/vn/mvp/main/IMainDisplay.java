/*
 * Pairs the main screen's contracts. The Presenter takes header-menu and drawer-menu requests by
 * id, and the View receives each result either as a success callback with the list or as a fail
 * callback with an error message, along with loading-state updates.
 */
package news.vn.mvp.main;

import java.util.ArrayList;

import news.vn.mvp.base.BasePresenter;
import news.vn.mvp.base.BaseView;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.mvp.menuleft.model.MenuLeftResponse;

public class IMainDisplay {
    public interface View extends BaseView<Presenter> {
        void getHeaderMenuSuccess(ArrayList<HeaderMenuResponse> list);

        void getHeaderMenuFail(String errorMessage);

        void getMenuLeftSuccess(ArrayList<MenuLeftResponse> menuLeftResponses);

        void getMenuLeftFail(String errorMessage);

        void showLoadingProgress(boolean isLoading);
    }


    public interface Presenter extends BasePresenter {
        void getNewspaperHeaderMenuById(String menuId);

        void getMenuLeftByNewspaperId(String newspapperId);
    }
}
