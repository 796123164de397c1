/*
 * Robolectric tests of the app against the news API stub: the stub serves on the port of the
 * app's api_base_url setting for each test, and the activities a test starts end with it.
 */
package news.bbc.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsapi.NewsApiStub;
import news.common.base.adapter.BaseRvAdapter;
import news.vn.utils.VariableUtils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1000dp")
public abstract class StubTestBase {
    protected NewsApiStub stub;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startStub() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        stub = new NewsApiStub(Uri.parse(baseUrl).getPort());
        VariableUtils.headerMenu = new ArrayList<>();
    }

    @After
    public void stopStub() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        stub.stop();
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Starts MainActivity as the launcher would and waits until both menus have come.
     */
    protected MainActivity startMain() {
        MainActivity activity = start(MainActivity.class, null);
        RecyclerView drawerRows = activity.findViewById(R.id.nav_drawer_recycler_view);
        waitUntil(() -> ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount() > 0 && drawerRows.getChildCount() > 0);
        // The screen selects its first tab a moment after the tabs are built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /**
     * The view of the main screen's page at position, once the pager has built it.
     */
    protected static View page(MainActivity activity, int position) {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.getView() != null && fragment.getArguments().getInt("POSITION_PAGE_KEY") == position) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        });
        return found[0].getView();
    }

    /**
     * The list of the main screen's tab at position, once its news have come.
     */
    protected static RecyclerView tabList(MainActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
        RecyclerView list = page(activity, position).findViewById(R.id.shimmer_recycler_view);
        waitUntil(() -> list.getAdapter() instanceof BaseRvAdapter && list.getChildCount() > 0);
        return list;
    }

    /**
     * Starts the activity that the given one asked for last.
     */
    protected Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, where Retrofit hands its answers, until the condition holds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /**
     * Pulls the list down, as a user's swipe would.
     */
    protected static void swipe(SwipeRefreshLayout swipeContainer) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeContainer)).onRefresh();
    }

    protected static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = textId == 0 ? (TextView) row : row.findViewById(textId);
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
