/*
 * A Robolectric test of BaseDataInteractor's shared bookkeeping: listener broadcast, the canLoad
 * paging check, reset, and the not-found message. The anonymous subclass does nothing on request,
 * so only the base class's state is exercised.
 */
package news.common.base.interactor;

import com.news.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import news.common.base.DataResult;
import news.common.base.OnDataResultListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseDataInteractorTest {

    @Test
    public void broadcastsToEveryListenerAndLoadsWhileResultsRemain() {
        BaseDataInteractor<String> interactor = new BaseDataInteractor<String>() {
            @Override
            public void onRequestData() {
            }
        };
        List<DataResult> received = new ArrayList<>();
        OnDataResultListener listener = received::add;
        interactor.addOnDataResultListener(listener);
        // The same listener is registered three times, once alone and twice through the list;
        // three deliveries show duplicates are kept.
        interactor.addListOnDataResultListener(Arrays.asList(listener, listener));
        DataResult<String> result = new DataResult<>();
        interactor.broadCastDataResultListeners(result);
        assertEquals(3, received.size());
        assertSame(result, received.get(2));

        // With total 10, result count 5 and next id "5", more can be loaded; raising the result
        // count to 10 stops it.
        interactor.setCurrentTotalCount(10);
        interactor.setResultCount(5);
        interactor.setNextItemId("5");
        assertTrue(interactor.canLoad());
        interactor.setResultCount(10);
        assertFalse(interactor.canLoad());
        interactor.setResultCount(5);
        // reset is expected to block loading even with the result count back at 5, and to set the
        // next id to "0".
        interactor.reset();
        assertFalse(interactor.canLoad());
        assertEquals("0", interactor.getNextItemId());

        // The not-found message comes from the TEXT_EMPTY string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.TEXT_EMPTY), interactor.getNotFoundContentMsg());
    }
}
