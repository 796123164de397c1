/*
 * Gives data loaders a shared base that holds paging counters and loading flags, which subclasses
 * update as their requests complete. It also keeps a list of result listeners, which
 * broadCastDataResultListeners calls in the order they were added. canLoad compares two of the
 * counters to decide whether another page exists, and reset returns the counters to their start.
 * The request hooks are empty here, left for subclasses to fill in.
 */
package news.common.base.interactor;

import android.support.annotation.CallSuper;

import com.news.common.R;

import java.util.ArrayList;
import java.util.List;

import news.common.base.DataResult;
import news.common.base.IBaseDataInteractor;
import news.common.base.ITaskManager;
import news.common.base.OnDataResultListener;
import news.common.base.utils.FUtils;

public abstract class BaseDataInteractor<D> implements IBaseDataInteractor {

    protected boolean isLoadMore;
    /**
     * Starts true, so the first load counts as a reload.
     */
    protected boolean isReload = true;
    protected boolean isLoading;
    protected boolean isRefresh;

    protected int totalCount = 0;
    /**
     * canLoad compares this value against resultCount.
     */
    protected int currentTotalCount = 0;
    protected int resultCount = 0; // từ 0 -> n
    protected String nextItemId = "0";

    /**
     * Read once, when the interactor is constructed.
     */
    protected String notFoundContentMsg = FUtils.getString(R.string.TEXT_EMPTY);

    protected List<OnDataResultListener> dataResultListeners = new ArrayList<>();
    protected ITaskManager taskManager;


    /**
     * Overrides must call this so the counters and nextItemId return to their start values; the
     * loading, refresh and reload flags are left as they are.
     */
    @Override
    @CallSuper
    public void reset() {
        nextItemId = "0";
        resultCount = 0;
        totalCount = 0;
        currentTotalCount = 0;
    }

    @Override
    public void onRequestLoadMore() {

    }

    @Override
    public void onRequestData(int what, int page) {

    }

    @Override
    public void onRequestLoadMore(int what, int page) {

    }


    @Override
    public void addOnDataResultListener(OnDataResultListener listener) {
        // Duplicates are not filtered, so a listener added twice is called twice per broadcast.
        dataResultListeners.add(listener);
    }

    @Override
    public void addListOnDataResultListener(List<OnDataResultListener> listeners) {
        dataResultListeners.addAll(listeners);
    }

    @Override
    public void broadCastDataResultListeners(DataResult data) {
        if (dataResultListeners != null) {
            // Listeners run synchronously on the caller's thread. A listener that adds another
            // listener during its callback makes the ArrayList iterator throw
            // ConcurrentModificationException.
            for (OnDataResultListener listener : dataResultListeners) {
                listener.handeCallBackDataResult(data);
            }
        }
    }

    public boolean canLoad() {
        // True only while the current total exceeds the result count: 50 and 20 gives true, and 50
        // and 50 gives false. After reset both are 0, so it is false.
        return getCurrentTotalCount() > getResultCount();
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
        // Turning refresh on also turns reload on; turning it off leaves reload as it was.
        if (isRefresh) {
            isReload = refresh;
        }
    }

    public boolean isReload() {
        return isReload;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrentTotalCount() {
        return currentTotalCount;
    }

    public void setCurrentTotalCount(int currentTotalCount) {
        this.currentTotalCount = currentTotalCount;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public String getNextItemId() {
        return nextItemId;
    }

    public void setNextItemId(String nextItemId) {
        this.nextItemId = nextItemId;
    }

    public String getNotFoundContentMsg() {
        return notFoundContentMsg;
    }

    public void setNotFoundContentMsg(String notFoundContentMsg) {
        this.notFoundContentMsg = notFoundContentMsg;
    }
}
