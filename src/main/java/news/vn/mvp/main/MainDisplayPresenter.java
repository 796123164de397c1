/*
 * Loads the main screen's header and left menus of a paper from the news API and hands them to
 * the view.
 */
package news.vn.mvp.main;

import android.support.annotation.NonNull;
import android.util.Log;

import java.util.ArrayList;

import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.mvp.menuleft.model.MenuLeftResponse;
import news.vn.rest.ApiClient;
import news.vn.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request builds a Retrofit service and enqueues its call; both callbacks first hide the
 * progress indicator and then report to the view.
 */
public class MainDisplayPresenter implements IMainDisplay.Presenter {

    private static final String TAG = MainDisplayPresenter.class.toString();

    IMainDisplay.View mMainView;

    public MainDisplayPresenter(@NonNull IMainDisplay.View mainView) {
        this.mMainView = mainView;
        // Registers itself on the view during construction, so the view holds this presenter as
        // soon as the constructor returns; callers then use it through the view's field.
        this.mMainView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getNewspaperHeaderMenuById(String menuId) {
        // A new service proxy is created on every call, and the call runs asynchronously.
        Call<ArrayList<HeaderMenuResponse>> call = ApiClient.getClient().create(ApiInterface.class).getHeaderMenuByNewspaperId(menuId);
        call.enqueue(new Callback<ArrayList<HeaderMenuResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<HeaderMenuResponse>> call, Response<ArrayList<HeaderMenuResponse>> response) {
                mMainView.showLoadingProgress(false);
                // A null body, as Retrofit gives for a non-2xx answer such as a 404, goes to the
                // fail callback with the HTTP status message.
                if (response.body() != null) {
                    mMainView.getHeaderMenuSuccess(response.body());
                } else {
                    mMainView.getHeaderMenuFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<HeaderMenuResponse>> call, Throwable t) {
                // Network or conversion failures are logged first and then reported to the view
                // with the throwable's text.
                Log.e(TAG, t.toString());
                mMainView.showLoadingProgress(false);
                mMainView.getHeaderMenuFail(t.toString());
            }
        });
    }

    @Override
    public void getMenuLeftByNewspaperId(String newspapperId) {
        // Follows the same flow as the header request but reports to the left-menu callbacks.
        Call<ArrayList<MenuLeftResponse>> call = ApiClient.getClient().create(ApiInterface.class).getMenuLeftByNewspaperId(newspapperId);
        call.enqueue(new Callback<ArrayList<MenuLeftResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<MenuLeftResponse>> call, Response<ArrayList<MenuLeftResponse>> response) {
                mMainView.showLoadingProgress(false);
                if (response.body() != null) {
                    mMainView.getMenuLeftSuccess(response.body());
                } else {
                    mMainView.getMenuLeftFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MenuLeftResponse>> call, Throwable t) {
                Log.e(TAG, t.toString());
                mMainView.showLoadingProgress(false);
                mMainView.getMenuLeftFail(t.toString());
            }
        });
    }

    /**
     * Left empty: this presenter keeps no subscriptions to add or release.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
