/*
 * Starts the main screen against the news API stub and checks the loaded screen. Its tabs are the
 * header menus in order and its drawer rows are the left menus. The refresh button is shown and
 * the progress bar is hidden once both menus have come.
 */
package news.bbc.main;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends StubTestBase {

    @Test
    public void startShowsTabsOfHeaderMenusAndDrawerOfLeftMenus() {
        MainActivity activity = startMain();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);

        assertEquals(3, tabs.getTabCount());
        assertEquals("Top stories", tabs.getTabAt(0).getText());
        assertEquals("Videos", tabs.getTabAt(1).getText());
        assertEquals("My news", tabs.getTabAt(2).getText());

        RecyclerView drawerRows = activity.findViewById(R.id.nav_drawer_recycler_view);
        // Text id 0 makes rowTexts read each drawer row as a TextView itself.
        assertEquals(Arrays.asList("Home page", "World", "Business", "Technology"), rowTexts(drawerRows, 0));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_refresh).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.smooth_progress_bar).getVisibility());
    }
}
