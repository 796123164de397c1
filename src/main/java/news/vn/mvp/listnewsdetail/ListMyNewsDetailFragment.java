/*
 * Shows the news list for the menu id stored under MY_NEWS_KEY, or for the id carried by a later
 * ReloadMyNewsEvent. The id is sent through a lazily created ListNewsDetailPresenter, and the
 * returned items are rebuilt into a header-plus-rows adapter. The fragment registers with the
 * event bus in onCreate and unregisters in onDestroy. The empty-state cover is hidden when a load
 * starts and shown again when the result is empty. Pulling to refresh reloads the current id and
 * also publishes a ReloadMenuEvent.
 */
package news.vn.mvp.listnewsdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pellavio.eventmanager.DefaultEventManager;
import com.pellavio.eventmanager.FoodyEvent;
import com.pellavio.eventmanager.FoodyEventHandler;
import com.news.vn.R;

import java.util.ArrayList;
import java.util.List;

import news.common.base.adapter.BaseRvAdapter;
import news.common.base.utils.ValidUtil;
import news.vn.event.OnItemClickListener;
import news.vn.event.ReloadMenuEvent;
import news.vn.event.ReloadMyNewsEvent;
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
import news.vn.utils.SharedPreferencesUtil;
import news.vn.utils.VariableUtils;

public class ListMyNewsDetailFragment extends Fragment implements IListNewsDetail.View, OnItemClickListener,
        FoodyEventHandler {
    public static final String EXTRA_TYPE = "type";
    IListNewsDetail.Presenter mPresenter;
    private int positionFragment;
    private ShimmerRecyclerView shimmerRecycler;
    private ListNewsDetailFactory listNewsDetailFactory;
    private SwipeRefreshLayout swipeContainer;
    /**
     * Current menu id; an empty string means there is nothing to load, and getListNews then skips
     * the request.
     */
    private String menuId = "";
    private TextView rlCoverEmpty;
    private FloatingActionButton btnFloatingAction;

    @Override
    public void onFoodyEvent(FoodyEvent event) {
        // Only ReloadMyNewsEvent is handled, and other events on the bus are ignored. The event's
        // id replaces menuId, so later refreshes, item clicks and the add button use it too.
        if (ReloadMyNewsEvent.class.isInstance(event)) {
            menuId = ((ReloadMyNewsEvent) event).getWhat();
            getListNews(menuId);
            // rlCoverEmpty is null until onCreateView has run, so an event that arrives earlier
            // only starts the request.
            if (rlCoverEmpty != null) {
                rlCoverEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null; a missing POSITION_PAGE_KEY reads as 0, the first page.
        positionFragment = getArguments().getInt("POSITION_PAGE_KEY");
        listNewsDetailFactory = new ListNewsDetailFactory(getActivity(), this);

        // Paired with unregister in onDestroy, so events reach the fragment across view recreation
        // until the fragment itself is destroyed.
        DefaultEventManager.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_list_my_news_detail, container, false);
        initData(view);
        return view;
    }

    public void initData(View view) {
        rlCoverEmpty = view.findViewById(R.id.rl_cover_empty);
        btnFloatingAction = view.findViewById(R.id.btn_floating_add);
        swipeContainer = view.findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(() -> swipeRefresh());
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The layout configuration comes from the host activity's intent extra "type", which
        // defaults to 0.
        ConfigurationResource configuration = BaseUtils.getDemoConfiguration(getActivity().getIntent().getIntExtra(EXTRA_TYPE, 0),getContext());
        RecyclerView.LayoutManager layoutManager = configuration.getLayoutManager();
        shimmerRecycler = view.findViewById(R.id.shimmer_recycler_view);
        if (configuration.getItemDecoration() != null) {
            shimmerRecycler.addItemDecoration(configuration.getItemDecoration());
        }
        shimmerRecycler.setLayoutManager(layoutManager);
        // Guards against a page position past the end of the loaded header menu; menuId then stays
        // empty.
        if (VariableUtils.headerMenu.size() > positionFragment) {
            menuId = VariableUtils.headerMenu.get(positionFragment).getId();
        }

       // The lambda reads the menuId field at click time, so it opens the menu screen with the id
       // current then: the stored preference, or a later event's id.
       btnFloatingAction.setOnClickListener(v -> NewsAction.openNewsMenu(getActivity(),menuId));

        // Overwrites the header-menu id. When nothing is stored, the default "" skips loading and
        // leaves the cover as the layout sets it.
        menuId = SharedPreferencesUtil.getStringPreferences("MY_NEWS_KEY","",getContext());
        if (!menuId.equals("")) {
            getListNews(menuId);
            if (rlCoverEmpty != null) {
                rlCoverEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getListNewsDetailSuccess(ArrayList<NewsDetailResponse> newsDetailResponse) {
        swipeContainer.setRefreshing(false);
        loadData(newsDetailResponse);
    }


    @Override
    public void getListNewsDetailFail(int error) {
        // Only stops the spinner; the error code is not used, and the current list and cover stay
        // as they are.
        swipeContainer.setRefreshing(false);
    }


    @Override
    public void onItemClick(String newsId, String title) {
        // Opens the detail screen with the clicked news id and the current menuId; the title is
        // not passed on.
        NewsAction.openNewsDetail(getActivity(),newsId,menuId);
    }

    @Override
    public void setPresenter(IListNewsDetail.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingProgress(boolean isLoading) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DefaultEventManager.getInstance().unregister(this);
    }

    /**
     * Builds the presenter on first use; its constructor calls setPresenter(this), which also
     * fills mPresenter.
     */
    private IListNewsDetail.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new ListNewsDetailPresenter(getActivity(), this, UseCaseRxHandler.getInstance());
        }
        return mPresenter;
    }


    private void loadData(ArrayList<NewsDetailResponse> list) {
        // A new list and adapter are built on each load, replacing what was shown rather than
        // appending.
        List mItemList = new ArrayList<>();
        if (!ValidUtil.isListEmpty(list)) {
            // index serves only as a first-item flag and is bumped once, after the header.
            // Example: three responses give a header model with view type 1, then two row models
            // with view type 0.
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
        BaseRvAdapter adapter = new BaseRvAdapter(mItemList,listNewsDetailFactory);
        adapter.notifyDataSetChanged();
        shimmerRecycler.setAdapter(adapter);
        shimmerRecycler.hideShimmerAdapter();
        // A null or empty result shows the empty cover, and any item hides it.
        showCoverEmpty(ValidUtil.isListEmpty(list));
    }

    private void getListNews(String menuId) {
        // An empty id sends nothing. Without a network, a toast replaces the request, so no
        // success or fail callback follows.
        if (!menuId.equalsIgnoreCase("")) {
            if (CommonFunctions.networkEnabled(getContext())) {
                getPresenter().getNewsDetailResponses(new ListNewsDetailRequest(menuId));
            } else {
                Toast.makeText(getContext(), getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void swipeRefresh() {
        getListNews(menuId);
        // Publishes ReloadMenuEvent on every refresh, even when menuId is empty.
        DefaultEventManager.getInstance().publishEvent(new ReloadMenuEvent(menuId));
        // Clears the spinner at once instead of waiting for the response; the success and fail
        // callbacks clear it again.
        swipeContainer.setRefreshing(false);
    }

    private void showCoverEmpty(boolean isShow) {
        rlCoverEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
