/*
 * Message dialogs with one OK button in the given colour.
 */
package news.vn.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogHelper {

    public static void showBasicDialog(Activity activity, String title, String message, int buttonColor) {
        // A null listener makes OK only dismiss the dialog.
        showBasicDismissDialogWithCallbacks(activity, title, message, buttonColor, null);
    }

    public static void showBasicDismissDialogWithCallbacks(Activity activity, String title, String message, int buttonColor,
                                                           DialogInterface.OnClickListener onClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .show();
        // The button is only reachable once the dialog has been shown, so its colour is set after
        // show(); doing it before would find no button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonColor);
    }
}
