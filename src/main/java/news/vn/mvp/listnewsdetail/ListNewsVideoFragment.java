/*
 * Shows one tab's list of video news. The tab position from the fragment arguments picks a menu id
 * out of the shared header menu, and the presenter is asked for that menu's items. Its success
 * callback turns them into a recycler list whose first entry uses a header layout. Pull-to-refresh
 * repeats the request and publishes a reload event for the same menu id, and tapping any row opens
 * the news detail screen for that item within this menu. No request is made while the menu id is
 * empty, and the refresh spinner is stopped on both success and failure.
 */
package news.vn.mvp.listnewsdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pellavio.eventmanager.DefaultEventManager;
import com.news.vn.R;

import java.util.ArrayList;
import java.util.List;

import news.common.base.BaseRvViewModel;
import news.common.base.adapter.BaseRvAdapter;
import news.common.base.utils.ValidUtil;
import news.vn.event.OnItemClickListener;
import news.vn.event.ReloadMenuEvent;
import news.vn.mvp.BaseUtils;
import news.vn.mvp.base.adapter.ConfigurationResource;
import news.vn.mvp.base.adapter.ShimmerRecyclerView;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailModel;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.mvp.listnewsdetail.viewholder.ListNewsDetailFactory;
import news.vn.mvp.listnewsdetail.viewholder.ListNewsHeaderDetailModel;
import news.vn.utils.CommonFunctions;
import news.vn.utils.NewsAction;
import news.vn.utils.VariableUtils;

public class ListNewsVideoFragment extends Fragment
        implements IListNewsDetail.View, OnItemClickListener {
    /**
     * Intent extra read from the hosting activity, not from the fragment arguments, to pick the
     * list layout configuration; when it is absent the value is 0.
     */
    public static final String EXTRA_TYPE = "type";
    private SwipeRefreshLayout swipeContainer;
    private ShimmerRecyclerView shimmerRecycler;
    IListNewsDetail.Presenter mPresenter;

    private ListNewsDetailFactory listNewsDetailFactory;

    /**
     * Stays empty when the header menu has no entry at positionFragment, and an empty id
     * suppresses every request.
     */
    private String menuId = "";
    /**
     * Index of this page in the tab pager, used to look up this fragment's entry in
     * VariableUtils.headerMenu.
     */
    private int positionFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here so that initData can resolve the menu id after the view is inflated.
        positionFragment = getArguments().getInt("POSITION_PAGE_KEY");
        listNewsDetailFactory = new ListNewsDetailFactory(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_list_news_detail, container, false);
        initData(rootView);
        return rootView;
    }

    public void initData(View rootView) {
        swipeContainer = rootView.findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(this::swipeRefresh);
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        ConfigurationResource demoConfiguration = BaseUtils.getDemoConfiguration(
                getActivity().getIntent().getIntExtra(EXTRA_TYPE, 0), getContext());
        RecyclerView.LayoutManager layoutManager = demoConfiguration.getLayoutManager();
        shimmerRecycler = rootView.findViewById(R.id.shimmer_recycler_view);
        if (demoConfiguration.getItemDecoration() != null) {
            shimmerRecycler.addItemDecoration(demoConfiguration.getItemDecoration());
        }

        shimmerRecycler.setLayoutManager(layoutManager);

        // The header menu list is shared static state that the main activity fills when it builds
        // its tabs. The size check leaves menuId empty when this page index lies past its end, for
        // example position 3 with a three-entry menu.
        if (VariableUtils.headerMenu.size() > positionFragment) {
            menuId = VariableUtils.headerMenu.get(positionFragment).getId();
        }

        // The first load runs as soon as the view is built, and its result arrives through
        // getListNewsDetailSuccess or getListNewsDetailFail.
        getListNews(menuId);
    }

    @Override
    public void getListNewsDetailSuccess(ArrayList<NewsDetailResponse> listNewsDetailResponses) {
        swipeContainer.setRefreshing(false);
        loadData(listNewsDetailResponses);
    }

    @Override
    public void getListNewsDetailFail(int typeErrorConnection) {
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void onItemClick(String newsId, String title) {
        // The clicked item's title is not used; the detail screen gets the item id and this page's
        // menu id.
        NewsAction.openNewsDetail(getActivity(), newsId, menuId);
    }

    @Override
    public void showLoadingProgress(boolean isLoading) {

    }

    @Override
    public void setPresenter(IListNewsDetail.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Creates the presenter on first request unless setPresenter has already supplied one.
     */
    private IListNewsDetail.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new ListNewsDetailPresenter(this.getActivity(), this, UseCaseRxHandler.getInstance());
        }
        return mPresenter;
    }

    /**
     * Rebuilds the whole list on each successful load, and a new adapter replaces the old one
     * instead of updating it. Worked example: three responses become one header model of view type
     * 1 followed by two detail models of view type 0, which ListNewsDetailFactory maps to the
     * header and regular view holders. A null or empty response gives an empty adapter, and the
     * shimmer placeholder is hidden either way.
     */
    private void loadData(ArrayList<NewsDetailResponse> listNewsDetailResponses) {
        List<BaseRvViewModel> listViewModel = new ArrayList<>();
        if (!ValidUtil.isListEmpty(listNewsDetailResponses)) {
            // The first item is shown as the header
            int i = 1;
            for (NewsDetailResponse newsSubPaperResponse : listNewsDetailResponses) {
                if (i == 1) {
                    ListNewsHeaderDetailModel listNewsHeaderModel = new ListNewsHeaderDetailModel(newsSubPaperResponse);
                    listNewsHeaderModel.setViewType(1);
                    listViewModel.add(listNewsHeaderModel);
                    i++;
                } else {
                    ListNewsDetailModel listNewsModel = new ListNewsDetailModel(newsSubPaperResponse);
                    listNewsModel.setViewType(0);
                    listViewModel.add(listNewsModel);
                }
            }
        }
        BaseRvAdapter<BaseRvViewModel> rvAdapter = new BaseRvAdapter<>(listViewModel, listNewsDetailFactory);
        rvAdapter.notifyDataSetChanged();
        shimmerRecycler.setAdapter(rvAdapter);
        shimmerRecycler.hideShimmerAdapter();
    }

    private void getListNews(String menuId) {
        // Without a network the user gets a toast and no request is made, so no success or fail
        // callback follows.
        if (!menuId.equalsIgnoreCase("")) {
            if (CommonFunctions.networkEnabled(getContext())) {
                getPresenter().getListVideoByMenuId(menuId);
            } else {
                Toast.makeText(getContext(), getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void swipeRefresh() {
        getListNews(menuId);
        // Listeners for the reload event receive this same menu id.
        DefaultEventManager.getInstance().publishEvent(new ReloadMenuEvent(menuId));
        // The spinner is stopped right away rather than waiting for the reload result.
        swipeContainer.setRefreshing(false);
    }
}
