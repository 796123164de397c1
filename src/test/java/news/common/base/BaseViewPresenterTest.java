/*
 * Robolectric tests that drive BaseViewPresenter through anonymous subclasses inflating
 * text_holder_layout. Each test builds a real FragmentActivity so the presenter has a context to
 * inflate with. The first test records each hook call into a shared list so that call order can be
 * asserted. The second test checks the empty-field shake helper and in-place view swapping.
 */
package news.common.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.news.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseViewPresenterTest {

    @Test
    public void createViewRunsItsStepsThenTellsItsListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> steps = new ArrayList<>();
        // Hooks only log their calls; initUI also logs whether the view it receives carries the id
        // R.id.textView, which ties it to the inflated layout.
        BaseViewPresenter presenter = new BaseViewPresenter(activity) {
            protected int layoutId() { return R.layout.text_holder_layout; }
            protected void initUI(View view) { steps.add("initUI " + (view.getId() == R.id.textView)); }
            protected void initEvents() { steps.add("initEvents"); }
            public void initData() { }
        };
        // The listener reads isUICreated when it fires, so "created true" shows the flag is
        // already set before listeners are told.
        presenter.setVpListener(() -> steps.add("created " + presenter.isUICreated()));

        View root = presenter.createView();

        // The expected order is initUI, then initEvents, then the listener; initData is not called
        // by createView.
        assertEquals(Arrays.asList("initUI true", "initEvents", "created true"), steps);
        assertSame(root, presenter.getViewRoot());
        // After createView the presenter is expected to report STATE_ON_START.
        assertEquals(BaseViewPresenter.STATE_ON_START, presenter.getCurrentLifeCycleState());
    }

    @Test
    public void checkAndShakeViewsShakesTheFirstEmptyFieldAndReplaceViewSwapsInPlace() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseViewPresenter presenter = new BaseViewPresenter(activity) {
            protected int layoutId() { return R.layout.text_holder_layout; }
            protected void initUI(View view) { }
            protected void initEvents() { }
            public void initData() { }
        };
        presenter.createView();
        TextView filled = new TextView(activity);
        filled.setText("name");
        TextView firstEmpty = new TextView(activity);
        TextView secondEmpty = new TextView(activity);

        // True means at least one view is empty; only the first empty view, firstEmpty, gets a
        // shake animation, and secondEmpty stays unanimated.
        assertTrue(presenter.checkAndShakeViews(filled, firstEmpty, secondEmpty));
        assertNotNull(firstEmpty.getAnimation());
        assertNull(secondEmpty.getAnimation());
        // With every passed view filled, nothing needs shaking and the result is false.
        assertFalse(presenter.checkAndShakeViews(filled));

        // Three children with the target in the middle, index 1, holding 30x40 params, so the
        // swap's position and params can both be checked.
        LinearLayout parent = new LinearLayout(activity);
        parent.addView(new View(activity));
        parent.addView(firstEmpty, new LinearLayout.LayoutParams(30, 40));
        parent.addView(new View(activity));
        // secondEmpty has no parent here; replaceView is expected to put it at firstEmpty's index,
        // give it firstEmpty's layout params (height 40), and detach firstEmpty.
        presenter.replaceView(firstEmpty, secondEmpty);
        assertEquals(3, parent.getChildCount());
        assertSame(secondEmpty, parent.getChildAt(1));
        assertEquals(40, secondEmpty.getLayoutParams().height);
        assertNull(firstEmpty.getParent());
    }
}
