/*
 * Checks BaseBackgroundAsyncTask with a task that doubles its argument and records each step it
 * sees. When isValidTask is true, the callback's onPreExecute runs first and
 * doInBackgroundOverride runs off the main thread. Then the onPostExecuteOverride hook and the
 * callback's onPostExecute get the result, in that order. When isValidTask is false, the test
 * expects none of them to run.
 */
package news.common.base;

import android.os.AsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static news.bbc.main.StubTestBase.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseBackgroundAsyncTaskTest {

    static class DoublingTask extends BaseBackgroundAsyncTask<Integer, Void, Integer> {
        /**
         * A synchronized list, because doInBackgroundOverride adds to it from a worker thread
         * while the other steps add on the main thread.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        final boolean valid;

        DoublingTask(boolean valid) {
            this.valid = valid;
            setCallBack(new OnAsyncTaskCallBack<Integer>() {
                @Override
                public void onPreExecute() {
                    calls.add("callback pre");
                }

                @Override
                public void onPostExecute(Integer result) {
                    calls.add("callback " + result);
                }
            });
        }

        @Override
        protected boolean isValidTask() {
            return valid;
        }

        @Override
        protected Integer doInBackgroundOverride(Integer... params) {
            // The entry reads false when the work runs on a thread other than the one of the main
            // looper.
            calls.add("background on main: " + (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()));
            // With 21 passed in, this gives 42, the value the hook and callback entries must show.
            return params[0] * 2;
        }

        @Override
        protected void onPostExecuteOverride(Integer result) {
            calls.add("hook " + result);
        }
    }

    @Test
    public void runsInTheBackgroundAndHandsTheResultToHookAndCallbackOnlyWhenValid() {
        DoublingTask task = new DoublingTask(true);
        task.executeTaskMultiMode(21);
        // waitUntil keeps running the main looper, where the post-execute steps are delivered,
        // until the task reports FINISHED.
        waitUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(Arrays.asList("callback pre", "background on main: false", "hook 42", "callback 42"), task.calls);

        DoublingTask invalid = new DoublingTask(false);
        invalid.executeTaskMultiMode(21);
        waitUntil(() -> invalid.getStatus() == AsyncTask.Status.FINISHED);
        // The invalid task still reaches FINISHED, yet the list must stay empty. Even the
        // pre-execute callback must not run, so validity is checked before any step is recorded.
        assertEquals(Collections.emptyList(), invalid.calls);
    }
}
