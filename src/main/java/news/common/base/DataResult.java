/*
 * Result handed by a data interactor to its OnDataResultListeners.
 */
package news.common.base;

public class DataResult<T> {
}
