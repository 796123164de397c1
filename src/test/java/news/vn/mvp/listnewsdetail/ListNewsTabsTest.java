/*
 * Runs the app's three list tabs (news, video and my news) against the server that the inherited
 * stub field controls and checks what their lists show. It also covers how the my-news tab takes a
 * menu picked in MenuSettingActivity and keeps it in preferences, how a swipe with no menu id
 * reloads the menus, and what happens with no network, an empty answer or a failed request. The
 * helpers startMain, tabList, page, startNext, rowTexts, waitUntil and swipe come from
 * StubTestBase. Answers can come after the call that asks for them, so checks that follow a
 * request wait with waitUntil.
 */
package news.vn.mvp.listnewsdetail;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.news.vn.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import news.bbc.main.MainActivity;
import news.bbc.main.StubTestBase;
import news.common.base.adapter.BaseRvAdapter;
import news.vn.event.ReloadMyNewsEvent;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.model.ListNewsDetailRequest;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.mvp.listnewsdetail.viewholder.ListNewsHeaderViewHolder;
import news.vn.mvp.listnewsdetail.viewholder.ListNewsViewHolder;
import news.vn.mvp.menusetting.MenuSettingActivity;
import news.vn.mvp.newsdetail.NewsDetailActivity;
import news.vn.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListNewsTabsTest extends StubTestBase {

    @Test
    public void newsTabShowsFirstNewsAsHeaderCardAndTheRestAsRows() {
        // Tab 0 is the news tab: its first row is drawn with the header holder and each later row
        // with ListNewsViewHolder.
        RecyclerView list = tabList(startMain(), 0);

        assertEquals(Arrays.asList("Council approves new city park", "Rail strike called off after late talks",
                "Heatwave warning issued for the weekend"), rowTexts(list, R.id.card_title));
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof ListNewsHeaderViewHolder);
        assertTrue(list.getChildViewHolder(list.getChildAt(1)) instanceof ListNewsViewHolder);
        // A plain row puts the summary line in card_subtitle and the time text in card_summary.
        assertEquals("Top stories: rail strike called off after late talks.",
                ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.card_subtitle)).getText().toString());
        assertEquals("2026-12-10 08:10",
                ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.card_summary)).getText().toString());
    }

    @Test
    public void videoTabListsTheVideosOfItsMenu() {
        RecyclerView list = tabList(startMain(), 1);

        assertEquals(Arrays.asList("Highlights of the cup final", "Inside the new science museum",
                "How the storm hit the coast"), rowTexts(list, R.id.card_title));
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof ListNewsHeaderViewHolder);
    }

    @Test
    public void myNewsTabListsTheMenuPickedInThePicker() {
        MainActivity main = startMain();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        View myNews = page(main, 2);
        assertEquals(View.VISIBLE, myNews.findViewById(R.id.rl_cover_empty).getVisibility());

        myNews.findViewById(R.id.btn_floating_add).performClick();
        // The floating add button starts the menu picker, whose rows come from the server and so
        // are waited for.
        MenuSettingActivity picker = (MenuSettingActivity) startNext(main);
        RecyclerView menus = picker.findViewById(R.id.rv_menu_setting);
        waitUntil(() -> menus.getChildCount() > 0);
        assertEquals(Arrays.asList("World", "Business", "Technology"), rowTexts(menus, 0));
        // Row 1 is Business. Picking it finishes the picker, saves its id 103 under MY_NEWS_KEY,
        // hides the empty cover and lets the my-news tab fill its list from that menu.
        menus.getChildAt(1).performClick();

        assertTrue(picker.isFinishing());
        assertEquals("103", SharedPreferencesUtil.getStringPreferences("MY_NEWS_KEY", "", picker));
        assertEquals(View.GONE, myNews.findViewById(R.id.rl_cover_empty).getVisibility());
        RecyclerView list = myNews.findViewById(R.id.shimmer_recycler_view);
        // Until the answer arrives the list holds a different adapter, so the wait checks for
        // BaseRvAdapter as well as for rows.
        waitUntil(() -> list.getAdapter() instanceof BaseRvAdapter && list.getChildCount() > 0);
        assertEquals("Markets close higher on tech gains", rowTexts(list, R.id.card_title).get(0));
        list.getChildAt(0).performClick();
        // Tapping a row opens the detail screen with the my-news menu id in EXTRA_MENU_ID.
        assertEquals("103", shadowOf(main).getNextStartedActivity().getStringExtra(NewsDetailActivity.EXTRA_MENU_ID));

        // Started anew, the app lists the saved menu in the tab at once.
        RecyclerView again = tabList(startMain(), 2);
        assertEquals("Markets close higher on tech gains", rowTexts(again, R.id.card_title).get(0));
    }

    @Test
    public void swipeOnANewsTabWithNoMenuIdReloadsTheMenus() throws Exception {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        RecyclerView drawerRows = main.findViewById(R.id.nav_drawer_recycler_view);
        // The arguments of this news fragment hold only a page position, 9, so it has no menu id.
        ListNewsDetailFragment noMenu = new ListNewsDetailFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION_PAGE_KEY", 9);
        noMenu.setArguments(args);
        // commitNow builds the fragment's view at once, so its swipe layout can be found right
        // after.
        main.getSupportFragmentManager().beginTransaction().add(noMenu, "no menu").commitNow();
        // With the tabs and the drawer's adapter cleared, counts of 3 tabs and 4 drawer rows can
        // only come from menus loaded again after the swipe.
        tabs.removeAllTabs();
        drawerRows.setAdapter(null);

        swipe((SwipeRefreshLayout) noMenu.getView().findViewById(R.id.swipeContainer));

        waitUntil(() -> tabs.getTabCount() == 3 && drawerRows.getChildCount() == 4);
    }

    @Test
    public void withNoNetworkATabShowsCheckConnectionAndAsksNothing() {
        MainActivity main = startMain();
        // Robolectric's connectivity shadow with no active network makes the app see itself
        // offline.
        shadowOf(main.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        // The pages are built anew for the 'World' menu, with the network gone.
        main.onItemClick("102", "World");
        RecyclerView list = page(main, 0).findViewById(R.id.shimmer_recycler_view);

        assertEquals(main.getString(R.string.check_connect_internet), ShadowToast.getTextOfLatestToast());
        // The list never gets the BaseRvAdapter that an answered request would install.
        assertFalse(list.getAdapter() instanceof BaseRvAdapter);
    }

    @Test
    public void anEmptyAnswerEndsThePlaceholderRowsAndMyNewsShowsItsEmptyNotice() {
        MainActivity main = startMain();
        Bundle args = new Bundle();
        args.putInt("POSITION_PAGE_KEY", 9);
        ListMyNewsDetailFragment myNews = new ListMyNewsDetailFragment();
        // All three tab kinds get the same position-only arguments and are added under their class
        // names as tags.
        Fragment[] tabs = {new ListNewsDetailFragment(), new ListNewsVideoFragment(), myNews};
        for (Fragment tab : tabs) {
            tab.setArguments(args);
            main.getSupportFragmentManager().beginTransaction().add(tab, tab.getClass().getSimpleName()).commitNow();
        }
        // The event hands the my-news fragment menu 103 before the empty answer is given.
        myNews.onFoodyEvent(new ReloadMyNewsEvent("103"));

        for (Fragment tab : tabs) {
            ((IListNewsDetail.View) tab).getListNewsDetailSuccess(new ArrayList<>());
            RecyclerView list = tab.getView().findViewById(R.id.shimmer_recycler_view);
            assertEquals(0, list.getAdapter().getItemCount());
        }
        // Only the my-news tab has an empty cover, and the empty answer shows it.
        assertEquals(View.VISIBLE, myNews.getView().findViewById(R.id.rl_cover_empty).getVisibility());
    }

    @Test
    public void failedListRequestsHideTheProgressAndGiveTheViewTheirStatus() {
        List<String> seen = new ArrayList<>();
        // The presenter gets a null first argument and a view that records each callback as text.
        ListNewsDetailPresenter presenter = new ListNewsDetailPresenter(null, new IListNewsDetail.View() {
            public void setPresenter(IListNewsDetail.Presenter presenter) { }
            public void getListNewsDetailSuccess(ArrayList<NewsDetailResponse> list) { seen.add("list"); }
            public void getListNewsDetailFail(int error) { seen.add("fail " + error); }
            public void showLoadingProgress(boolean isLoading) { seen.add("progress " + isLoading); }
        }, UseCaseRxHandler.getInstance());

        for (String status : new String[]{"404", "0"}) {
            seen.clear();
            // Id 999 has no answer on the server, so both requests fail; each gives one fail and
            // one progress false, four events in all.
            presenter.getNewsDetailResponses(new ListNewsDetailRequest("999"));
            presenter.getListVideoByMenuId("999");
            waitUntil(() -> seen.size() == 4);
            // The two requests answer in no set order, so the events are sorted before comparing.
            // The status is 404 from the running server and 0 once it has stopped.
            Collections.sort(seen);
            assertEquals(Arrays.asList("fail " + status, "fail " + status, "progress false", "progress false"), seen);
            // Then the same requests with the server gone.
            stub.stop();
        }
    }
}
