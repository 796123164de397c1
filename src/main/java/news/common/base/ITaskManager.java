/*
 * Runs background tasks either one at a time or concurrently, and is released with destroy.
 */
package news.common.base;

public interface ITaskManager {
	public <P> void executeTaskSingleMode(BaseBackgroundAsyncTask<P, ?, ?> task, P... params);

	public <P> void executeTaskMultiMode(BaseBackgroundAsyncTask<P, ?, ?> task, P... params);

	public void destroy();
}
