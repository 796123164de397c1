/*
 * AsyncTask base whose final lifecycle methods time each phase with a TimeLog, then call an
 * overridable hook and then an optional callback. Subclasses implement doInBackgroundOverride and
 * can block every phase through isValidTask. executeTaskMultiMode starts the timer and runs the
 * task on the shared thread pool, so several tasks can run in parallel.
 */
package news.common.base;

import android.os.AsyncTask;
import android.text.TextUtils;

public abstract class BaseBackgroundAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    /**
     * Named after the concrete subclass; started in executeTaskMultiMode and closed at the end of
     * onPostExecute.
     */
    private final TimeLog timeLog;
    protected OnAsyncTaskCallBack<Result> onAsyncTaskCallBack;
    private boolean needDestroy;

    public BaseBackgroundAsyncTask() {
        //noinspection unchecked
        Class clazz = getClass();
        // An anonymous subclass has an empty simple name, so the full class name is used instead.
        String taskName = TextUtils.isEmpty(clazz.getSimpleName()) ? clazz.getName() : clazz.getSimpleName();
        timeLog = new TimeLog(taskName);
        needDestroy = false;
    }

    public BaseBackgroundAsyncTask(OnAsyncTaskCallBack<Result> onAsyncTaskCallBack) {
        this();
        this.onAsyncTaskCallBack = onAsyncTaskCallBack;
    }

    /**
     * Only this path starts timeLog; calling execute directly skips that start. Returns this so
     * calls can be chained.
     */
    public final BaseBackgroundAsyncTask<Params, Progress, Result> executeTaskMultiMode(Params... params) {
        timeLog.start();
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        return this;
    }

    @Override
    protected final void onPreExecute() {
        timeLog.endPart("begin onPreExecute");
        super.onPreExecute();
        // When isValidTask is false, neither the hook nor the callback runs, but the timing
        // entries are still logged.
        if (isValidTask()) {
            onPreExecuteOverride();
            if (onAsyncTaskCallBack != null) {
                onAsyncTaskCallBack.onPreExecute();
            }
        }
        timeLog.endPart("end onPreExecute");
    }

    @Override
    protected final Result doInBackground(Params... params) {
        timeLog.endPart("begin doInBackground");
        // Stays null and is passed on to onPostExecute when the task is not valid.
        Result result = null;
        if (isValidTask()) {
            result = doInBackgroundOverride(params);
        }
        timeLog.endPart("end doInBackground");
        return result;
    }

    @Override
    public final void onPostExecute(Result result) {
        timeLog.endPart("begin onPostExecute");
        super.onPostExecute(result);
        // Validity is checked again on the UI thread, so if isValidTask turns false during
        // background work, the result is not delivered.
        if (isValidTask()) {
            onPostExecuteOverride(result);
            if (onAsyncTaskCallBack != null) {
                onAsyncTaskCallBack.onPostExecute(result);
            }
        }
        // end, rather than endPart, finishes the log for this run.
        timeLog.end("end onPostExecute");
    }

    /**
     * Always true here; subclasses override it to suppress hooks and callbacks.
     */
    protected boolean isValidTask() {
        return true;
    }

    protected abstract Result doInBackgroundOverride(Params... params);

    protected void onPreExecuteOverride() {
        //optional
    }

    protected void onPostExecuteOverride(Result result) {
        //optional
    }

    /**
     * Replaces any callback given to the constructor; set it before execution so onPreExecute can
     * see it.
     */
    public BaseBackgroundAsyncTask<Params, Progress, Result> setCallBack(OnAsyncTaskCallBack<Result> onAsyncTaskCallBack) {
        this.onAsyncTaskCallBack = onAsyncTaskCallBack;
        return this;
    }

    public boolean isNeedDestroy() {
        return needDestroy;
    }

    public void setNeedDestroy(boolean needDestroy) {
        this.needDestroy = needDestroy;
    }
}
