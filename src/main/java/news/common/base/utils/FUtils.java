/*
 * Resource, size, keyboard and view helpers. They take no Context: resources come from the
 * application that ApplicationConfigs holds.
 */
package news.common.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class FUtils {

    /**
     * Each call goes back through ApplicationConfigs, so it uses whichever application was set
     * last; before setBaseApplication this ends in a NullPointerException.
     */
    private static Context getContext() {
        return ApplicationConfigs.getInstance().getBaseApplication().getApplication();
    }

    private static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int getDimensionPixelOffset(int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Scales by the display density and rounds to the nearest pixel: 10 dip at density 1.5 gives
     * 15, and 3 dip gives 4.5, which rounds to 5.
     */
    public static int convertDipToPixels(int dip) {
        return Math.round(dip * getResources().getDisplayMetrics().density);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view the decor view's window token is used, so the keyboard is still
        // asked to close for this window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Puts newView in oldView's place in its parent, with oldView's layout params.
     */
    public static void replaceView(View oldView, View newView) {
        ViewGroup parent = (ViewGroup) oldView.getParent();
        // A detached oldView leaves both views as they are.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(oldView);
        // Removing and then adding at the same index keeps the sibling order; newView must have no
        // parent yet, or addView throws an IllegalStateException.
        parent.removeViewAt(index);
        parent.addView(newView, index, oldView.getLayoutParams());
    }
}
