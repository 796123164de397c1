/*
 * Contract for a data source that loads first pages or further pages, optionally by offset and
 * limit, can reset its state, and pushes each DataResult to its registered listeners.
 */
package news.common.base;

import java.util.List;

public interface IBaseDataInteractor {
	public void onRequestData();

	public void onRequestData(int offset, int limit);

	public void onRequestLoadMore();

	public void onRequestLoadMore(int offset, int limit);

	public void reset();

	public void addListOnDataResultListener(List<OnDataResultListener> listeners);

	public void addOnDataResultListener(OnDataResultListener listener);

	public void broadCastDataResultListeners(DataResult dataResult);
}
