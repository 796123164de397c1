/*
 * Receives each typed DataResult that a data interactor broadcasts.
 */
package news.common.base;

public interface OnDataResultListener<T> {
	public void handeCallBackDataResult(DataResult<T> dataResult);
}
