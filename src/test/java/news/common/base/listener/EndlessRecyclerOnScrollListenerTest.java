/*
 * Drives a real RecyclerView through scrolls under Robolectric and records each callback that
 * EndlessRecyclerOnScrollListener passes to its RecyclerViewOnScrollListener, in order. The
 * listener gets the layout manager through setLayoutManager and is then added to the list, so
 * scrollBy reaches it; idle state changes are fed to it directly. The expected lists show three
 * things: a direction is reported once until it changes, a page is asked for only after a deep
 * scroll, and the end is reported once even when idle comes twice.
 */
package news.common.base.listener;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerOnScrollListenerTest {

    @Test
    public void reportsScrollDirectionsTheNextPageAndTheEndOfTheListOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 40;
            }
        });
        // With 40 rows of 50 px, the content is 2000 px tall in a 500 px list, so about ten rows
        // show and the largest scroll offset is 1500. Laying the list out by hand gives scrollBy
        // rows to move.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 500);

        List<String> events = new ArrayList<>();
        EndlessRecyclerOnScrollListener listener = new EndlessRecyclerOnScrollListener();
        listener.setLayoutManager(layoutManager, new EndlessRecyclerOnScrollListener.RecyclerViewOnScrollListener() {
            public void onScrollUp() { events.add("up"); }
            public void onScrollDown() { events.add("down"); }
            public void onLoadMore(int currentPage) { events.add("page " + currentPage); }
            public void onEndList() { events.add("end"); }
        });
        list.addOnScrollListener(listener);

        list.scrollBy(0, 100);
        list.scrollBy(0, 10);
        // A positive dy is reported as up, and the second scroll in the same direction adds
        // nothing.
        assertEquals(Arrays.asList("up"), events);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(Arrays.asList("up"), events);

        // The offset is now 100 + 10 + 1290 = 1400, which puts row 28 at the top, close to the
        // last of the 40 rows; at this depth page 1 is reported.
        list.scrollBy(0, 1290);
        assertEquals(Arrays.asList("up", "page 1"), events);
        // The scroll stops at offset 1500, the bottom; the end comes only from the idle calls and
        // only once.
        list.scrollBy(0, 10000);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(Arrays.asList("up", "page 1", "end"), events);

        // Scrolling back toward the top is a change of direction, so down is reported.
        list.scrollBy(0, -10000);
        assertEquals(Arrays.asList("up", "page 1", "end", "down"), events);
    }
}
