/*
 * Exercises MainActivity's drawer, refresh button and toolbar actions against the server behind
 * the inherited stub field. Drawer rows switch the first tab's menu and the title, and refresh
 * shows a progress bar until the left menu arrives. Each toolbar item is fired through
 * onOptionsItemSelected and checked by the toast, dialog, window flag, preference or started
 * intent it leaves. Started activities are read from Robolectric's shadows rather than launched,
 * and the last test sends an exception to the default uncaught handler to check the restart.
 */
package news.vn.mvp.main;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.news.vn.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import news.bbc.main.MainActivity;
import news.bbc.main.StubTestBase;
import news.vn.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseMainActivityTest extends StubTestBase {
    /**
     * Share must send this exact https store address; rate instead opens the market: scheme for
     * the same package.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=news.bbc.main";

    /**
     * Finds the item in the toolbar's menu and passes it straight to onOptionsItemSelected, as a
     * tap on it would.
     */
    private static void select(MainActivity main, int itemId) {
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(itemId);
        main.onOptionsItemSelected(item);
    }

    /**
     * Gives the title of the first row on tab 0, which the tests use to wait until a menu's answer
     * has replaced the list.
     */
    private static String firstTitle(MainActivity main) {
        RecyclerView list = tabList(main, 0);
        return ((TextView) list.getChildAt(0).findViewById(R.id.card_title)).getText().toString();
    }

    /**
     * Reads the message text of the dialog shown most recently.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void drawerRowShowsItsMenuOnTheFirstTabAndHomePageLoadsTheHeaderMenuAgain() {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        RecyclerView drawerRows = main.findViewById(R.id.nav_drawer_recycler_view);
        drawer.openDrawer(GravityCompat.START);

        // Row 1 is the World menu: choosing it closes the drawer, retitles the bar and reloads tab
        // 0 from that menu.
        drawerRows.getChildAt(1).performClick();
        waitUntil(() -> firstTitle(main).equals("Leaders meet for climate summit"));
        assertEquals("World", main.getSupportActionBar().getTitle());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Row 0, Home page, loads the header menu again.
        drawerRows.getChildAt(0).performClick();
        waitUntil(() -> firstTitle(main).equals("Council approves new city park"));
        assertEquals("Home page", main.getSupportActionBar().getTitle());
    }

    @Test
    public void anEmptyHeaderMenuLeavesNoTabsAndNoCrash() {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);

        // The empty header menu is fed in directly. The 100 ms idle runs any work posted to the
        // main looper before the tabs are counted.
        main.getHeaderMenuSuccess(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(0, tabs.getTabCount());
    }

    @Test
    public void refreshShowsTheProgressBarUntilTheLeftMenuHasCome() {
        MainActivity main = startMain();
        View refresh = main.findViewById(R.id.btn_refresh);
        View progress = main.findViewById(R.id.smooth_progress_bar);
        RecyclerView drawerRows = main.findViewById(R.id.nav_drawer_recycler_view);
        // With the adapter cleared, four rows can only appear once the left menu has come again.
        drawerRows.setAdapter(null);

        // While the request runs, the progress bar takes the refresh button's place; the two swap
        // back once the rows are shown.
        refresh.performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, refresh.getVisibility());

        waitUntil(() -> drawerRows.getChildCount() == 4);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, refresh.getVisibility());
    }

    @Test
    public void failedMenuAnswerShowsCheckConnectionAndTheRefreshButton() {
        MainActivity main = startMain();
        View refresh = main.findViewById(R.id.btn_refresh);
        // With the server stopped, the menu request fails.
        stub.stop();

        refresh.performClick();
        waitUntil(() -> refresh.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, main.findViewById(R.id.smooth_progress_bar).getVisibility());
        assertEquals(main.getString(R.string.check_connect_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepScreenOnTogglesTheFlagAndRetitlesTheItem() {
        MainActivity main = startMain();
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings);

        // Each selection flips the keep-screen-on window flag, stores the state under SCREEN_ON,
        // shows it in a toast and retitles the item to the opposite action.
        main.onOptionsItemSelected(item);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(SharedPreferencesUtil.getBooleanPreferences("SCREEN_ON", false, main));
        assertEquals(main.getString(R.string.msg_keep_screen_always_on), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.msg_keep_screen_always_off), item.getTitle());

        // The second selection undoes the first. The defaults passed to the preference read
        // (false, then true) are the opposite of the expected value, so each check proves a stored
        // value rather than a default.
        main.onOptionsItemSelected(item);
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertFalse(SharedPreferencesUtil.getBooleanPreferences("SCREEN_ON", true, main));
        assertEquals(main.getString(R.string.msg_keep_screen_always_off), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.msg_keep_screen_always_on), item.getTitle());
    }

    @Test
    public void sendErrorShowsTheReportDialogInTheButtonColour() {
        MainActivity main = startMain();
        select(main, R.id.action_send_error);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.msg_send_error), dialogMessage());
        // The positive button's text must use color_dialog_button.
        assertEquals(main.getResources().getColor(R.color.color_dialog_button),
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        MainActivity main = startMain();
        select(main, R.id.action_rate);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Rate opens a market: details page rather than the https address that share sends.
        assertEquals("market://details?id=news.bbc.main", intent.getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        MainActivity main = startMain();
        select(main, R.id.action_share);

        // Share goes through a chooser, with the ACTION_SEND intent held in its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void infoShowsTheAppsName() {
        MainActivity main = startMain();
        select(main, R.id.action_info);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The message opens with a quote mark, the word News and msg_info_app.
        assertTrue(dialogMessage().startsWith("'News " + main.getString(R.string.msg_info_app)));
    }

    @Test
    public void appRowLaunchesAnInstalledAppElseItsStorePage() {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Registers package com.other.news with an activity that has a MAIN/LAUNCHER filter, so
        // the package manager can give a launch intent for it.
        ShadowPackageManager packageManager = shadowOf(main.getPackageManager());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.other.news";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        packageManager.installPackage(installed);
        ComponentName launcher = new ComponentName(installed.packageName, "com.other.news.Main");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);

        drawer.openDrawer(GravityCompat.START);
        // For an installed package, the row starts that package's launcher activity and closes the
        // drawer.
        main.onItemViewClick("com.other.news", "");
        assertEquals(launcher, shadowOf(main).getNextStartedActivity().getComponent());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // For a package that isn't installed, the store page is opened, and this start is recorded
        // on the application rather than the activity.
        main.onItemViewClick("com.missing.news", "");
        assertEquals("market://details?id=com.missing.news",
                shadowOf(main.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void uncaughtExceptionStartsMainActivityAfreshAndEndsTheProcess() {
        MainActivity main = startMain();

        // Calls the default handler directly with a made-up exception.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom"));

        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Only these two flags are masked out, so other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The handler also kills its own process, which Robolectric records instead of carrying
        // out.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
