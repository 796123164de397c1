/*
 * News detail screen: the article body and its related items, each row opening its own article.
 * An item of a video tab (its menu is a video header menu) shows the video's body and the videos
 * of that menu.
 */
package news.vn.mvp.newsdetail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.news.vn.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import news.common.base.BaseRvViewModel;
import news.common.base.adapter.BaseRvAdapter;
import news.vn.event.OnItemClickListener;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailModel;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.mvp.listnewsdetail.viewholder.ListNewsDetailFactory;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.utils.NewsAction;
import news.vn.utils.VariableUtils;

import okhttp3.ResponseBody;

/**
 * The activity is the presenter's view and also the click listener of the related rows.
 */
public class NewsDetailActivity extends AppCompatActivity implements INewsDetail.View, OnItemClickListener {
    /**
     * Intent extra keys: the article's id and the id of the menu it was opened from.
     */
    public static final String EXTRA_NEWS_ID = "NEWS_ID";
    public static final String EXTRA_MENU_ID = "MENU_ID";
    private static final String TAG = NewsDetailActivity.class.getSimpleName();

    private INewsDetail.Presenter mPresenter;
    private ProgressBar progressBar;
    private TextView txtNewsBody;
    private RecyclerView rvNewsRelative;
    /**
     * Kept from the intent so that related rows open their articles under the same menu and stay
     * in the same video or news mode.
     */
    private String menuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        progressBar = findViewById(R.id.progress_bar);
        txtNewsBody = findViewById(R.id.txt_news_body);
        rvNewsRelative = findViewById(R.id.rv_news_relative);
        rvNewsRelative.setLayoutManager(new LinearLayoutManager(this));

        // A missing extra gives null; a null menuId equals no header menu id, so the news path is
        // taken.
        String newsId = getIntent().getStringExtra(EXTRA_NEWS_ID);
        menuId = getIntent().getStringExtra(EXTRA_MENU_ID);
        // The presenter calls setPresenter while it is constructed, so mPresenter is set before
        // the requests below; it shares the one UseCaseRxHandler instance.
        new NewsDetailPresenter(this, this, UseCaseRxHandler.getInstance());
        // The progress bar is shown once for both requests.
        showLoadingProgress(true);
        // Example: if a header menu has id "5" and TYPE_VIDEO, menuId "5" asks for the video's
        // body and the videos of menu 5; any other id asks for the article and its related news.
        if (isVideoMenu(menuId)) {
            mPresenter.getVideoByNewsID(newsId);
            mPresenter.getVideoByMenuRelated(menuId);
        } else {
            mPresenter.getNewsDetailResponses(newsId);
            mPresenter.getListNewsRelative(newsId);
        }
    }

    private static boolean isVideoMenu(String menuId) {
        // Linear scan of the current header menus; true only for a TYPE_VIDEO menu whose id equals
        // menuId.
        for (HeaderMenuResponse headerMenu : VariableUtils.headerMenu) {
            if (headerMenu.getType() == HeaderMenuResponse.TYPE_VIDEO && headerMenu.getId().equals(menuId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(INewsDetail.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getNewsDetailSuccess(ResponseBody newsDetailResponse) {
        try {
            // ResponseBody.string reads the whole body in one pass; a read failure is logged and
            // shown as the same connection toast.
            txtNewsBody.setText(Html.fromHtml(newsDetailResponse.string()));
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            getNewsDetailFail(0);
        }
    }

    @Override
    public void showLoadingProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getNewsDetailFail(int erroCode) {
        // The error code is not shown; every failure gives the same connection hint.
        Toast.makeText(this, getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getListNewsRelativeSuccess(ArrayList<NewsDetailResponse> list) {
        // Each related item becomes a row of view type 0, in list order, and the new adapter
        // replaces any earlier one.
        List<BaseRvViewModel> listViewModel = new ArrayList<>();
        for (NewsDetailResponse response : list) {
            ListNewsDetailModel model = new ListNewsDetailModel(response);
            model.setViewType(0);
            listViewModel.add(model);
        }
        rvNewsRelative.setAdapter(new BaseRvAdapter<>(listViewModel, new ListNewsDetailFactory(this, this)));
    }

    @Override
    public void getListNewsRelativeFail(int erroCode) {
        // A failed related list shows the detail failure toast, so two failed requests show two
        // toasts.
        getNewsDetailFail(erroCode);
    }

    @Override
    public void onItemClick(String newsId, String title) {
        // Passes the tapped item's id, together with this screen's menuId, to
        // NewsAction.openNewsDetail, so a video item keeps the video mode.
        NewsAction.openNewsDetail(this, newsId, menuId);
    }
}
