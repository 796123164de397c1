/*
 * Checks that ErrorType and MessageType turn a code into text through resource(context): a known
 * error code gives its text, and 4005 carries the code in parentheses. An unknown code such as
 * 1234 gives the generic text, and a message id of 0 gives the loading text.
 */
package news.vn.mvp.base.usecase;

import android.content.Context;

import com.news.vn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageTypesTest {

    @Test
    public void errorAndMessageTypesGiveTheirTextOrTheFallback() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("Invalid data (4005)", ErrorType.getError(4005).resource(context));
        assertEquals("No network", ErrorType.getError(6002).resource(context));
        assertEquals("Something went wrong", ErrorType.getError(1234).resource(context));
        assertEquals("Rated 2 stars", MessageType.getError(R.string.msg_rating_2_star).resource(context));
        assertEquals("Loading…", MessageType.getError(0).resource(context));
    }
}
