/*
 * Callback that receives the result of a background task after it finishes.
 */
package news.common.base;

public interface ITaskCallBack<Result> {
	public void onPostExecute(Result result);
}
