/*
 * Main screen. It builds the drawer, toolbar, tab strip and pager, then, if the network is
 * available, asks the base activity to load the header and left menus for Constants.menuPaperId
 * while a progress bar shows. It registers with the shared event manager, so a ReloadMenuEvent
 * reloads both menus, and a refresh button reloads the left menu. A static reference to the last
 * created instance lets NewsApplication reach it.
 */
package news.bbc.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.pellavio.eventmanager.DefaultEventManager;
import com.pellavio.eventmanager.FoodyEvent;

import io.reactivex.disposables.CompositeDisposable;

import news.vn.event.ReloadMenuEvent;
import news.vn.mvp.base.DefaultExceptionHandler;
import news.vn.mvp.base.adapter.ViewPagerAdapter;
import news.vn.mvp.main.BaseMainActivity;
import news.vn.mvp.menuleft.viewholder.MenuLeftFactory;
import news.vn.utils.CommonFunctions;

public class MainActivity extends BaseMainActivity {

    /**
     * Holds the most recently created activity and is set in onCreate; the lint warning about a
     * leaked context is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    protected static BaseMainActivity mThis;

    /**
     * Returns null until the first onCreate has run, and NewsApplication.getMainActivity returns
     * exactly this value.
     */
    public static Activity getInstance() {
        return mThis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = getApplicationContext();
        // Becomes the default handler for uncaught exceptions on every thread that has no handler
        // of its own, replacing any earlier default.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this, MainActivity.class));

        activity = this;
        // Set early in onCreate, so NewsApplication.getMainActivity can return this activity while
        // it is still being built.
        mThis = this;

        menuLeftFactory = new MenuLeftFactory(this, this);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The drawer is opened here and closed again further down in this method, after menu
        // loading has been started.
        drawer.openDrawer(Gravity.START);
        setSupportActionBar(toolbar);
        disableNavigationViewScrollbars(navigationView);
        rvNewspaperMenu = (RecyclerView) findViewById(R.id.nav_drawer_recycler_view);
        btnRefresh = (ImageView) findViewById(R.id.btn_refresh);
        smoothProgressBar = ((ProgressBar) findViewById(R.id.smooth_progress_bar));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewspaperMenu.setLayoutManager(linearLayoutManager);
        colorActionBtn = getResources().getColor(R.color.color_dialog_button);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The pager adapter is attached before any menu request starts.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        mCompositeDisposable = new CompositeDisposable();
        // Without network, no menus are requested here; the refresh button is the way to retry.
        if (CommonFunctions.networkEnabled(getApplicationContext())) {
            getHeaderMenu(Constants.menuPaperId);
            getMenuLeft(Constants.menuPaperId);
            showSmoothProgressBar(true);
        }
        drawer.closeDrawer(Gravity.START);
        viewPager.setCurrentItem(0);

        // Refresh reloads only the left menu, not the header menu, and swaps the button for the
        // progress bar.
        btnRefresh.setOnClickListener((v) -> {
            getMenuLeft(Constants.menuPaperId);
            showSmoothProgressBar(true);
        });
        // Registration comes after every view is set up, so a ReloadMenuEvent delivered
        // synchronously by the manager finds the views ready.
        DefaultEventManager.getInstance().register(this);
    }

    @Override
    public void onFoodyEvent(FoodyEvent event) {
        // Base handling runs first; then a ReloadMenuEvent, or any subclass of it, reloads both
        // the header and left menus.
        super.onFoodyEvent(event);
        if(ReloadMenuEvent.class.isInstance(event)){
            getHeaderMenu(Constants.menuPaperId);
            getMenuLeft(Constants.menuPaperId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void showSmoothProgressBar(boolean isShow) {
        // Does nothing if the layout has no bar with this id; otherwise exactly one of the
        // progress bar and the refresh button is visible.
        if (findViewById(R.id.smooth_progress_bar) != null) {
            if (isShow) {
                smoothProgressBar.setVisibility(View.VISIBLE);
                btnRefresh.setVisibility(View.GONE);
            } else {
                smoothProgressBar.setVisibility(View.GONE);
                btnRefresh.setVisibility(View.VISIBLE);
            }
        }
    }
}
