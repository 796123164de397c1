/*
 * Fetches news lists over Retrofit and reports them to an IListNewsDetail.View. Each request
 * builds an ApiInterface from ApiClient and enqueues the call. On completion it turns off the
 * loading state and passes either the body or an error code to the view. The UseCaseRxHandler
 * given at construction is used only by subscribe and unsubscribe, which resume and release it.
 */
package news.vn.mvp.listnewsdetail;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.util.ArrayList;

import news.vn.event.OnItemClickListener;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailRequest;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.rest.ApiClient;
import news.vn.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListNewsDetailPresenter implements IListNewsDetail.Presenter, OnItemClickListener {

    private static final String TAG = ListNewsDetailPresenter.class.toString();

    IListNewsDetail.View mListNewsDetailView;

    UseCaseRxHandler mUseCaseRxHandler;

    FragmentActivity activity;


    public ListNewsDetailPresenter(FragmentActivity activity, @NonNull IListNewsDetail.View newsView, UseCaseRxHandler mUseCaseRxHandler) {
        this.mUseCaseRxHandler = mUseCaseRxHandler;
        this.mListNewsDetailView = newsView;
        // Registers itself on the view, so the view's presenter field points here as soon as
        // construction ends.
        this.mListNewsDetailView.setPresenter(this);
        this.activity = activity;
    }

    @Override
    public void start() {

    }

    @Override
    public void getNewsDetailResponses(ListNewsDetailRequest menu) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // The request's menu value selects the list. The call is enqueued to run asynchronously,
        // and this method returns at once.
        Call<ArrayList<NewsDetailResponse>> call = apiService.getListNewsDetail(menu.getMenu());
        call.enqueue(new Callback<ArrayList<NewsDetailResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<NewsDetailResponse>> call, Response<ArrayList<NewsDetailResponse>> response) {
                mListNewsDetailView.showLoadingProgress(false);
                // Retrofit leaves the body null for non-2xx responses, so those go to the fail
                // path with their HTTP status; for example, a 404 reports 404.
                if (response.body() != null) {
                    mListNewsDetailView.getListNewsDetailSuccess(response.body());
                } else {
                    mListNewsDetailView.getListNewsDetailFail(response.code());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<NewsDetailResponse>> call, Throwable t) {
                // A network or conversion failure has no HTTP status, so 0 is reported.
                Log.e(TAG, t.toString());
                mListNewsDetailView.showLoadingProgress(false);
                mListNewsDetailView.getListNewsDetailFail(0);
            }
        });
    }

    @Override
    public void getListVideoByMenuId(String menuId) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // Same handling as getNewsDetailResponses but on a different endpoint. Results arrive
        // through the same view methods, so the view cannot tell which request they answer.
        Call<ArrayList<NewsDetailResponse>> call = apiService.getVideoByMenu(menuId);
        call.enqueue(new Callback<ArrayList<NewsDetailResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<NewsDetailResponse>> call, Response<ArrayList<NewsDetailResponse>> response) {
                mListNewsDetailView.showLoadingProgress(false);
                if (response.body() != null) {
                    mListNewsDetailView.getListNewsDetailSuccess(response.body());
                } else {
                    mListNewsDetailView.getListNewsDetailFail(response.code());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<NewsDetailResponse>> call, Throwable t) {
                Log.e(TAG, t.toString());
                mListNewsDetailView.showLoadingProgress(false);
                mListNewsDetailView.getListNewsDetailFail(0);
            }
        });
    }

    @Override
    public void subscribe() {
        // Delegates to the handler passed to the constructor; the fragments pass
        // UseCaseRxHandler.getInstance().
        this.mUseCaseRxHandler
                .resume();
    }

    @Override
    public void unsubscribe() {
        this.mUseCaseRxHandler
                .release();
    }


    @Override
    public void onItemClick(String newsId, String title) {

    }


}
