/*
 * Provides the shared behavior of the app's main screen: the options menu, the left drawer of
 * newspapers and the tab pager of one newspaper's header menu. Data comes in through the
 * presenter, created on first use, which calls back getHeaderMenuSuccess or getMenuLeftSuccess.
 * The first rebuilds the tabs and publishes the menu list to VariableUtils.headerMenu for the page
 * fragments, and the second fills the drawer list. Choosing a drawer entry either reuses the
 * loaded header menu under a new id or reloads the home one. The view, context and activity fields
 * are never assigned in this class, so a subclass must set them before any callback runs.
 */
package news.vn.mvp.main;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pellavio.eventmanager.DefaultEventManager;
import com.pellavio.eventmanager.FoodyEvent;
import com.pellavio.eventmanager.FoodyEventHandler;
import com.news.vn.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import news.common.base.BaseRvViewModel;
import news.common.base.adapter.BaseRvAdapter;
import news.common.base.utils.ValidUtil;
import news.vn.event.OnItemClickListener;
import news.vn.mvp.base.adapter.NewsAppHolder;
import news.vn.mvp.base.adapter.ViewPagerAdapter;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.mvp.menuleft.model.MenuLeftModel;
import news.vn.mvp.menuleft.model.MenuLeftResponse;
import news.vn.mvp.menuleft.viewholder.MenuLeftFactory;
import news.vn.utils.CommonFunctions;
import news.bbc.main.Constants;
import news.vn.utils.DialogHelper;
import news.vn.utils.SharedPreferencesUtil;
import news.vn.utils.VariableUtils;

public class BaseMainActivity extends AppCompatActivity
        implements IMainDisplay.View, NewsAppHolder.ActionItemViewListener, OnItemClickListener, FoodyEventHandler {
    /*VIEWPAGER AND TABLAYOUT*/
    protected ViewPagerAdapter pagerAdapter;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected CompositeDisposable mCompositeDisposable;

    protected IMainDisplay.Presenter mPresenter;

    /**
     * Button color passed to every dialog this class shows.
     */
    protected int colorActionBtn;
    /**
     * Last header menu received; onItemClick edits and reuses it when switching newspapers.
     */
    protected ArrayList<HeaderMenuResponse> headerMenuResponse;
    protected ImageView btnRefresh;
    protected Context context;
    protected Activity activity;

    /*MENU LEFT*/
    protected DrawerLayout drawer;

    /*Recycle menu left*/
    protected RecyclerView rvNewspaperMenu;
    protected MenuLeftFactory menuLeftFactory;

    protected ProgressBar smoothProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Create menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    // Event item click on action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The preference holds the current state, and the click applies the opposite. Worked
            // example: a stored false turns the screen-on flag on, shows the always-on message and
            // retitles the item with the always-off text, which names the next toggle.
            boolean screenOn = SharedPreferencesUtil.getBooleanPreferences("SCREEN_ON", false, context);
            keepScreenOn(!screenOn);
            String message = getString(R.string.msg_keep_screen_always_on);
            if (screenOn) {
                message = getString(R.string.msg_keep_screen_always_off);
            }
            item.setTitle(getString(screenOn ? R.string.msg_keep_screen_always_on : R.string.msg_keep_screen_always_off));
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.action_send_error) {
            DialogHelper.showBasicDialog(this,
                    getString(R.string.report),
                    getString(R.string.msg_send_error), colorActionBtn);

        } else if (id == R.id.action_rate) {
            //link market
            CommonFunctions.launchMarket(this, getPackageName());

        } else if (id == R.id.action_share) {
            CommonFunctions.onShareTextClick(this);

        } else if (id == R.id.action_info) {
            // Show dialog information
            showDialogInformation();
        }

        // Every item, handled or not, also goes through the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getHeaderMenuSuccess(ArrayList<HeaderMenuResponse> listModel) {
        // A null list is ignored and the current tabs stay.
        if (listModel != null) {
            headerMenuResponse = listModel;
            addTabLayoutByNewsPaperId(listModel);
        }
    }

    @Override
    public void getHeaderMenuFail(String message) {
        Toast.makeText(getApplicationContext(), getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getMenuLeftSuccess(ArrayList<MenuLeftResponse> listModel) {
        List<BaseRvViewModel> listViewModel = new ArrayList<>();
        // An empty or null list gives an empty drawer with no home entry. Otherwise a home entry
        // carrying Constants.menuPaperId is put first, so two newspapers yield three rows, all of
        // view type 0.
        if (!ValidUtil.isListEmpty(listModel)) {
            //home page
            MenuLeftResponse homePageResponse = new MenuLeftResponse(getResources().getString(R.string.home_page));
            homePageResponse.setId(Constants.menuPaperId);
            MenuLeftModel menuLeftModel = new MenuLeftModel(homePageResponse);
            menuLeftModel.setViewType(0);
            listViewModel.add(menuLeftModel);

            //sub Paper
            for (MenuLeftResponse menuLeft : listModel) {
                MenuLeftModel subPaperModel = new MenuLeftModel(menuLeft);
                subPaperModel.setViewType(0);
                listViewModel.add(subPaperModel);
            }
        }

        // A new adapter replaces the drawer's old one on every load.
        BaseRvAdapter<BaseRvViewModel> rvAdapter = new BaseRvAdapter<>(listViewModel, menuLeftFactory);
        rvAdapter.notifyDataSetChanged();
        rvNewspaperMenu.setAdapter(rvAdapter);
    }

    @Override
    public void getMenuLeftFail(String message) {
        showSmoothProgressBar(false);
        Toast.makeText(getApplicationContext(), getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingProgress(boolean isLoading) {
        showSmoothProgressBar(isLoading);
    }

    @Override
    public void setPresenter(IMainDisplay.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onItemViewClick(String packageName, String messageError) {
        // Opens the installed app for this package, or its store page when it is not installed;
        // messageError is not used.
        if (CommonFunctions.isPackageInstalled(context, packageName)) {
            CommonFunctions.launchAnotherApplication(activity, packageName);
        } else {
            CommonFunctions.launchMarket(context, packageName);
        }
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onItemClick(String menuId, String name) {
        // Reuse the loaded header menu for another newspaper, otherwise load the home page header menu
        if (headerMenuResponse != null && !menuId.equalsIgnoreCase(Constants.menuPaperId)) {
            // Only the first entry's id changes, and the tab titles stay those of the loaded menu.
            // Because VariableUtils.headerMenu refers to this same list, page 0 reads the new id
            // when it builds its view.
            headerMenuResponse.get(0).setId(menuId);
            addTabLayoutByNewsPaperId(headerMenuResponse);
        } else {
            getHeaderMenu(Constants.menuPaperId);
        }
        drawer.closeDrawer(GravityCompat.START);
        // The action bar takes the tapped entry's name whichever branch ran.
        getSupportActionBar().setTitle(name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending Rx subscriptions and stops event delivery, so nothing reaches this
        // activity after it is destroyed.
        mCompositeDisposable.clear();

        //un register event
        DefaultEventManager.getInstance().unregister(this);
    }

    @Override
    public void onFoodyEvent(FoodyEvent event) {

    }

    /**
     * Created on first use unless setPresenter has supplied one.
     */
    protected IMainDisplay.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MainDisplayPresenter(this);
        }
        return mPresenter;
    }

    /**
     * Publishes the list as shared state first, since each page fragment reads its menu id from
     * VariableUtils.headerMenu by its tab position. The tabs and the pager page count are then
     * rebuilt to the same size, so a five-entry menu gives five tabs and five pages.
     */
    protected void addTabLayoutByNewsPaperId(ArrayList<HeaderMenuResponse> headerMenu) {
        VariableUtils.headerMenu = headerMenu;
        tabLayout.removeAllTabs();
        for (int i = 0; i < headerMenu.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(headerMenu.get(i).getTitle()));
        }

        pagerAdapter.setN(headerMenu.size());
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        // Old listeners are cleared before new ones are added, so repeated rebuilds do not stack
        // several listeners that each move the pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Selects the first tab 100 ms later through a Handler on this thread. getTabAt returns
        // null when the menu is empty, hence the check.
        new Handler().postDelayed(() -> {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }, 100);
    }

    private void keepScreenOn(boolean isChecked) {
        if (isChecked) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Persists the new state so the next toggle reads it back.
        SharedPreferencesUtil.savePreferences("SCREEN_ON", isChecked, context);
    }

    protected void disableNavigationViewScrollbars(@Nullable NavigationView navigationView) {
        if (navigationView != null) {
            // Takes the first child of the navigation view as its menu list and hides that list's
            // vertical scrollbar.
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    protected void showSmoothProgressBar(boolean show) {

    }

    public void getHeaderMenu(String newspaperId) {
        getPresenter().getNewspaperHeaderMenuById(newspaperId);
    }

    protected void getMenuLeft(String newspaperId) {
        getPresenter().getMenuLeftByNewspaperId(newspaperId);
    }

    protected void showDialogInformation() {
        String title = getResources().getString(R.string.information);
        String message = "'" + getApplicationName(context) + " " + getString(R.string.msg_info_app);

        DialogHelper.showBasicDismissDialogWithCallbacks(activity, title, message, colorActionBtn, (dialog, which) -> dialog.dismiss());
    }

    private String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A zero label resource means the label was set as plain text, so nonLocalizedLabel is
        // used instead of a string lookup.
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }
}
