/*
 * Task callback whose onPreExecute hook defaults to doing nothing, so subclasses implement only
 * the result method.
 */
package news.common.base;

public abstract class OnAsyncTaskCallBack<Result> implements ITaskCallBack<Result> {

	public void onPreExecute() {

	}
}
