/*
 * Default handler for uncaught exceptions: logs the crash, starts the given activity afresh in a
 * new, cleared task and ends this process.
 */
package news.vn.mvp.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = DefaultExceptionHandler.class.getSimpleName();

    private final Activity activity;
    private final Class<?> restartActivity;

    public DefaultExceptionHandler(Activity activity, Class<?> restartActivity) {
        this.activity = activity;
        this.restartActivity = restartActivity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "Uncaught exception in " + thread.getName(), ex);
        Intent intent = new Intent(activity, restartActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
