/*
 * Checks that LoadDataStateViewPresenter shows one state view at a time among loading, error,
 * empty, require-login and add-new-place. It also checks that the presenter fills in the error and
 * empty texts it is given and reports taps on those views with the position set through setPos.
 * The presenter is built with an activity and a null second argument and inflates its own root,
 * which the test searches for the text views; hidden() flips isHidden.
 */
package news.common.base.loaddatareviewstate;

import android.support.v4.app.FragmentActivity;
import android.view.View;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoadDataStateViewPresenterTest {

    @Test
    public void showsOneStateViewAtATimeAndReportsClicksWithThePosition() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadDataStateViewPresenter presenter = new LoadDataStateViewPresenter(activity, null);
        View root = presenter.getViewRoot();
        assertEquals(View.VISIBLE, presenter.getmLoadingView().getVisibility());
        assertEquals(View.GONE, presenter.getmErrorView().getVisibility());

        presenter.showErrorView("Server error", "Try later");
        assertEquals(View.VISIBLE, presenter.getmErrorView().getVisibility());
        assertEquals(View.GONE, presenter.getmLoadingView().getVisibility());
        assertEquals("Server error", ((TextView) root.findViewById(R.id.txtErrorTitle)).getText().toString());
        assertEquals("Try later", ((TextView) root.findViewById(R.id.txtErrorMessage)).getText().toString());
        // A null title hides the title view rather than showing empty text.
        presenter.showErrorView(null, null);
        assertEquals(View.GONE, root.findViewById(R.id.txtErrorTitle).getVisibility());

        // The retry row shown here belongs to the error view; the empty view has its own llRetry,
        // which stays gone after showEmptyView.
        presenter.showButtonRetry();
        assertEquals(View.VISIBLE, presenter.getmErrorView().findViewById(R.id.llRetry).getVisibility());
        presenter.showEmptyView("Empty", null);
        assertEquals(View.VISIBLE, presenter.getmEmptyView().getVisibility());
        assertEquals(View.GONE, presenter.getmErrorView().getVisibility());
        assertEquals(View.GONE, presenter.getmEmptyView().findViewById(R.id.llRetry).getVisibility());
        assertEquals("Empty", ((TextView) root.findViewById(R.id.txvEmpty)).getText().toString());

        presenter.showRequireLoginView();
        assertEquals(View.VISIBLE, presenter.getmRequireLoginView().getVisibility());
        presenter.showAddNewPlaceView();
        assertEquals(View.VISIBLE, presenter.getmEmptyAddNewPlaceView().getVisibility());
        assertEquals(View.GONE, presenter.getmRequireLoginView().getVisibility());
        assertFalse(presenter.isHidden());
        presenter.hidden();
        assertTrue(presenter.isHidden());

        List<String> clicks = new ArrayList<>();
        presenter.setOnDataViewStateListener(new OnLoadDataViewStateListener() {
            public void onErrorViewClicked(int pos) { clicks.add("error " + pos); }
            public void onEmptyViewClicked(int pos) { clicks.add("empty " + pos); }
            public void onRequiredLoginViewClicked(int pos) { clicks.add("login " + pos); }
            public void onAddNewPlace(int pos) { clicks.add("add " + pos); }
        });
        // The position is set after the listener and still shows in every event, so it is read
        // when a view is tapped; taps still reach the listener after hidden().
        presenter.setPos(3);
        presenter.getmErrorView().performClick();
        presenter.getmEmptyView().performClick();
        presenter.getmRequireLoginView().performClick();
        // For add-new-place it is the button inside the view that is tapped, not the whole view.
        root.findViewById(R.id.btn_add_new_place).performClick();
        assertEquals(Arrays.asList("error 3", "empty 3", "login 3", "add 3"), clicks);
    }
}
