/*
 * Shows the news list for one page of the header menu. The page position from the fragment
 * arguments picks a menu id from VariableUtils.headerMenu, and initData requests that list at once
 * through a lazily created ListNewsDetailPresenter. The result is turned into a header-plus-rows
 * adapter. Pulling to refresh reloads the same id, or publishes a ReloadMenuEvent instead when no
 * id was found.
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

import news.common.base.adapter.BaseRvAdapter;
import news.common.base.utils.ValidUtil;
import news.vn.event.OnItemClickListener;
import news.vn.event.ReloadMenuEvent;
import news.vn.mvp.BaseUtils;
import news.vn.mvp.base.adapter.ConfigurationResource;
import news.vn.mvp.base.adapter.ShimmerRecyclerView;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailModel;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailRequest;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.mvp.listnewsdetail.viewholder.ListNewsDetailFactory;
import news.vn.mvp.listnewsdetail.viewholder.ListNewsHeaderDetailModel;
import news.vn.utils.CommonFunctions;
import news.vn.utils.NewsAction;
import news.vn.utils.VariableUtils;

public class ListNewsDetailFragment extends Fragment implements IListNewsDetail.View, OnItemClickListener {
    public static final String EXTRA_TYPE = "type";
    IListNewsDetail.Presenter mPresenter;
    private int positionFragment;
    private ShimmerRecyclerView shimmerRecycler;
    private ListNewsDetailFactory listNewsDetailFactory;
    private SwipeRefreshLayout swipeContainer;
    private String menuId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set; a missing POSITION_PAGE_KEY reads as page 0.
        positionFragment = getArguments().getInt("POSITION_PAGE_KEY");
        listNewsDetailFactory = new ListNewsDetailFactory(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_list_news_detail, container, false);
        initData(view);
        return view;
    }

    public void initData(View view) {
        swipeContainer = view.findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(() -> swipeRefresh());
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The layout configuration comes from the activity intent's "type" extra, which defaults
        // to 0.
        ConfigurationResource configuration = BaseUtils.getDemoConfiguration(getActivity().getIntent().getIntExtra(EXTRA_TYPE, 0),getContext());
        RecyclerView.LayoutManager layoutManager = configuration.getLayoutManager();
        shimmerRecycler = view.findViewById(R.id.shimmer_recycler_view);
        if (configuration.getItemDecoration() != null) {
            shimmerRecycler.addItemDecoration(configuration.getItemDecoration());
        }
        shimmerRecycler.setLayoutManager(layoutManager);
        // If the header menu has no entry for this page, menuId stays empty and the load below
        // does nothing.
        if (VariableUtils.headerMenu.size() > positionFragment) {
            menuId = VariableUtils.headerMenu.get(positionFragment).getId();
        }
        // Runs on every view creation, so coming back to a page whose view was destroyed fetches
        // the list again.
        getListNews(menuId);
    }

    @Override
    public void getListNewsDetailSuccess(ArrayList<NewsDetailResponse> newsDetailResponse) {
        swipeContainer.setRefreshing(false);
        loadData(newsDetailResponse);
    }


    @Override
    public void getListNewsDetailFail(int error) {
        // Only stops the spinner; the list keeps its previous contents and the error code is
        // unused.
        swipeContainer.setRefreshing(false);
    }


    @Override
    public void onItemClick(String newsId, String title) {
        // Opens the detail screen with the item's news id and this page's menuId.
        NewsAction.openNewsDetail(getActivity(),newsId,menuId);
    }

    @Override
    public void setPresenter(IListNewsDetail.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingProgress(boolean isLoading) {

    }


    /**
     * Created on the first request; the presenter's constructor calls setPresenter(this), which
     * also assigns mPresenter.
     */
    private IListNewsDetail.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new ListNewsDetailPresenter(getActivity(), this, UseCaseRxHandler.getInstance());
        }
        return mPresenter;
    }


    private void loadData(ArrayList<NewsDetailResponse> list) {
        List mItemList = new ArrayList<>();
        if (!ValidUtil.isListEmpty(list)) {
            // index marks only the first item. Example: for responses A, B and C, the adapter gets
            // A as a header (view type 1) and B and C as rows (view type 0); a null or empty list
            // yields an empty adapter.
            int index = 1;
            // The first item is shown as a header, the rest as normal rows
            for (NewsDetailResponse response : list) {
                if (index == 1) {
                    ListNewsHeaderDetailModel model = new ListNewsHeaderDetailModel(response);
                    model.setViewType(1);
                    mItemList.add(model);
                    index++;
                } else {
                    ListNewsDetailModel model = new ListNewsDetailModel(response);
                    model.setViewType(0);
                    mItemList.add(model);
                }
            }
        }
        // A fresh adapter per load replaces the previous items rather than appending to them.
        BaseRvAdapter adapter = new BaseRvAdapter(mItemList,listNewsDetailFactory);
        adapter.notifyDataSetChanged();
        shimmerRecycler.setAdapter(adapter);
        shimmerRecycler.hideShimmerAdapter();
    }

    private void getListNews(String menuId) {
        // Skips the request for an empty id. With no network only a toast is shown, and no view
        // callback follows.
        if (!menuId.equalsIgnoreCase("")) {
            if (CommonFunctions.networkEnabled(getContext())) {
                getPresenter().getNewsDetailResponses(new ListNewsDetailRequest(menuId));
            } else {
                Toast.makeText(getContext(), getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void swipeRefresh() {
        // With an id, the list reloads. Without one, a ReloadMenuEvent carrying the empty id is
        // published instead.
        if (!menuId.equals("")){
            getListNews(menuId);
        }else {
            DefaultEventManager.getInstance().publishEvent(new ReloadMenuEvent(menuId));
        }
        // The spinner is cleared immediately, not when the response arrives.
        swipeContainer.setRefreshing(false);
    }
}
