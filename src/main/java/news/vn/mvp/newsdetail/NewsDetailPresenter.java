/*
 * Presents the news detail screen by issuing Retrofit calls and forwarding their results to the
 * view. Each fetch method builds an ApiInterface from ApiClient and enqueues the call
 * asynchronously. On completion it hides the loading progress, then reports success or failure.
 * Single-item fetches (article detail, video by news id) report through the news detail callbacks,
 * and list fetches (relative news, videos by menu) report through the relative-list callbacks. The
 * Rx use-case handler is touched only by subscribe and unsubscribe.
 */
package news.vn.mvp.newsdetail;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.util.ArrayList;

import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.rest.ApiClient;
import news.vn.rest.ApiInterface;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailPresenter implements INewsDetail.Presenter {


    /**
     * Class.toString adds a "class " prefix to the fully qualified name, so log lines carry that
     * whole string as the tag.
     */
    private static final String TAG = NewsDetailPresenter.class.toString();
    UseCaseRxHandler mUseCaseRxHandler;
    INewsDetail.View mNewsDetailView;

    FragmentActivity activity;

    public NewsDetailPresenter(FragmentActivity activity, @NonNull INewsDetail.View mNewsDetailView, UseCaseRxHandler mUseCaseRxHandler) {
        this.mUseCaseRxHandler = mUseCaseRxHandler;
        this.mNewsDetailView = mNewsDetailView;
        // The presenter registers itself with the view during construction, so the view has its
        // presenter as soon as this object exists.
        mNewsDetailView.setPresenter(this);
        this.activity = activity;
    }

    @Override
    public void getNewsDetailResponses(String id) {
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getNewsDetail(id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Progress is hidden before branching, so every completed response ends the
                // loading state whether it succeeds or not.
                mNewsDetailView.showLoadingProgress(false);
                // Retrofit gives a null body for non-2xx statuses. A 404, for example, therefore
                // reaches the fail callback with code 404.
                if (response != null && response.body() != null)
                    mNewsDetailView.getNewsDetailSuccess(response.body());
                else {
                    mNewsDetailView.getNewsDetailFail(response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, t.toString());
                mNewsDetailView.showLoadingProgress(false);
                // Network or conversion failures have no HTTP status, so 0 stands as the error
                // code.
                mNewsDetailView.getNewsDetailFail(0);
            }
        });

    }

    @Override
    public void getListNewsRelative(String id) {
        Call<ArrayList<NewsDetailResponse>> call = ApiClient.getClient().create(ApiInterface.class).getListNewsRelative(id);
        call.enqueue(new Callback<ArrayList<NewsDetailResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<NewsDetailResponse>> call, Response<ArrayList<NewsDetailResponse>> response) {
                mNewsDetailView.showLoadingProgress(false);
                // Same split as the detail call: a non-null list counts as success even when it is
                // empty, and a 500 reaches the fail callback as 500.
                if (response != null && response.body() != null)
                    mNewsDetailView.getListNewsRelativeSuccess(response.body());
                else
                    mNewsDetailView.getListNewsRelativeFail(response.code());
            }

            @Override
            public void onFailure(Call<ArrayList<NewsDetailResponse>> call, Throwable t) {
                Log.e(TAG, t.toString());
                mNewsDetailView.showLoadingProgress(false);
                mNewsDetailView.getListNewsRelativeFail(0);
            }
        });

    }

    @Override
    public void subscribe() {
        // Resumes the use-case handler; unsubscribe releases it again.
        mUseCaseRxHandler.resume();
    }

    @Override
    public void start() {

    }

    @Override
    public void getVideoByNewsID(String id) {
        // Shares the detail callbacks with getNewsDetailResponses, so the view cannot tell a video
        // body from an article body by callback alone.
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getVideoByNewsID(id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mNewsDetailView.showLoadingProgress(false);
                if (response != null && response.body() != null)
                    mNewsDetailView.getNewsDetailSuccess(response.body());
                else {
                    mNewsDetailView.getNewsDetailFail(response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, t.toString());
                mNewsDetailView.showLoadingProgress(false);
                mNewsDetailView.getNewsDetailFail(0);
            }
        });
    }

    @Override
    public void getVideoByMenuRelated(String id) {
        // The id fills the menuId path segment of getVideoByMenu, and the results go to the
        // relative-list callbacks.
        Call<ArrayList<NewsDetailResponse>> call = ApiClient.getClient().create(ApiInterface.class).getVideoByMenu(id);
        call.enqueue(new Callback<ArrayList<NewsDetailResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<NewsDetailResponse>> call, Response<ArrayList<NewsDetailResponse>> response) {
                mNewsDetailView.showLoadingProgress(false);
                if (response != null && response.body() != null)
                    mNewsDetailView.getListNewsRelativeSuccess(response.body());
                else
                    mNewsDetailView.getListNewsRelativeFail(response.code());
            }

            @Override
            public void onFailure(Call<ArrayList<NewsDetailResponse>> call, Throwable t) {
                Log.e(TAG, t.toString());
                mNewsDetailView.showLoadingProgress(false);
                mNewsDetailView.getListNewsRelativeFail(0);
            }
        });
    }

    @Override
    public void unsubscribe() {
        // Releases the use-case handler that subscribe resumed.
        mUseCaseRxHandler.release();
    }
}
