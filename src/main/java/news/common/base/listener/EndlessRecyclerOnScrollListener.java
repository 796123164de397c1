/*
 * Listens to scrolling on a RecyclerView with a linear or grid layout manager and drives three
 * kinds of callbacks. onScrolled adds up scroll distance to report onScrollUp or onScrollDown once
 * past a 70 px threshold, and requests the next page through onLoadMore when the first visible
 * position nears the end. onScrollStateChanged reports visible positions when scrolling stops and
 * fires onEndList once per arming. setLayoutManager must be called before any scroll event, since
 * both handlers use the layout manager without a null check; it also resets the paging state.
 */
package news.common.base.listener;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import news.common.base.utils.CommonFUtils;
import news.common.base.utils.FLog;

public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = "EndlessRecyclerOnScrollListener";
    /**
     * The Hide threshold.
     */
    private static final int HIDE_THRESHOLD = 70;
    /**
     * The constant TO_BOTTOM.
     */
    private static final int TO_BOTTOM = 1;
    /**
     * The constant TO_TOP.
     */
    private static final int TO_TOP = 2;


    /**
     * Distance scrolled in the direction that would flip mControlsVisible; cleared each time it
     * flips.
     */
    private int mScrolledDistance = 0;
    private boolean mControlsVisible = true;
    /**
     * The M total item count.
     */
    private int mTotalItemCount;
    private int mPreviousTotal = 0;
    /**
     * Starts true, so no page is requested until the first growth in item count is seen.
     */
    private boolean isLoading = true;
    /**
     * The M first visible item.
     */
    private int mFirstVisibleItem;
    private int mVisibleItemCount;
    private static final int VISIBLE_THRESHOLD = 5;
    private int mVisibleThreshold = VISIBLE_THRESHOLD;
    /**
     * reset sets this to 0, so after setLayoutManager the first onLoadMore receives page 1.
     */
    private int mCurrentPage = 1;
    private int endListThreshold = 0;
    private int endListType = -1;

    /**
     * Starts true, so onEndList stays disarmed until reset or needFireEndListEventAgain clears it.
     */
    private boolean hasFireEndListEvent = true;

    private LinearLayoutManager mLayoutManager;

    /**
     * Holds 0 until the first show/hide change, and while it is 0 neither idle callback fires.
     */
    private int scrollingDirection;

    /**
     * The M recycler view on scroll listener.
     */
    private RecyclerViewOnScrollListener mRecyclerViewOnScrollListener;
    RecyclerViewOnScrollIdleListener recyclerViewOnScrollIdleListener;

    /**
     * Sets recycler view on scroll idle listener.
     *
     * @param l the listener
     */
    public void setRecyclerViewOnScrollIdleListener(RecyclerViewOnScrollIdleListener l) {
        recyclerViewOnScrollIdleListener = l;
    }

    /**
     * Interface Recycler view on scroll idle listener.
     */
    public interface RecyclerViewOnScrollIdleListener {
        void onScrollToTopIdle(int firstVisibleItem, int firstCompletelyVisibleItemPosition, int lastVisibleItemPosition, int lastCompletelyVisibleItemPosition);

        void onScrollToBottomIdle(int firstVisibleItem, int firstCompletelyVisibleItemPosition, int lastVisibleItemPosition, int lastCompletelyVisibleItemPosition);
    }

    /**
     * Need fire end list event again.
     */
    public void needFireEndListEventAgain() {
        // Re-arms onEndList for the next time the last item is displayed.
        hasFireEndListEvent = false;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            FLog.d("SCROLL_STATE_IDLE");
            // Only the direction of the last show/hide change is reported: TO_TOP follows
            // onScrollUp, and TO_BOTTOM follows onScrollDown.
            if (recyclerViewOnScrollIdleListener != null && scrollingDirection == TO_TOP) {
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                int firstCompletelyVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                int lastCompletelyVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                recyclerViewOnScrollIdleListener.onScrollToTopIdle(firstVisibleItemPosition, firstCompletelyVisibleItem, lastVisibleItemPosition, lastCompletelyVisibleItem);
            }
        }
        if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
            FLog.d("SCROLL_STATE_DRAGGING");
        }
        if (RecyclerView.SCROLL_STATE_IDLE == newState) {
            if (recyclerViewOnScrollIdleListener != null && scrollingDirection == TO_BOTTOM) {
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                int firstCompletelyVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                int lastCompletelyVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                recyclerViewOnScrollIdleListener.onScrollToBottomIdle(firstVisibleItemPosition, firstCompletelyVisibleItem, lastVisibleItemPosition, lastCompletelyVisibleItem);
            }
        }
        if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
            FLog.d("SCROLL_STATE_SETTLING");
        }

        // Fires at most once per arming and calls the listener given to setLayoutManager without a
        // null check, so that listener must be set. The threshold and type come from the setters
        // and default to 0 and -1.
        if (!hasFireEndListEvent && CommonFUtils.isLastItemDisplaying(recyclerView, endListThreshold, endListType)) {
            hasFireEndListEvent = true;
            mRecyclerViewOnScrollListener.onEndList();
        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        mFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();


        // Reaching the top always shows the controls, whatever distance has built up.
        if (mFirstVisibleItem == 0) {
            if (!mControlsVisible) {
                mControlsVisible = true;
                scrollingDirection = TO_BOTTOM;
                if (mRecyclerViewOnScrollListener != null) {
                    mRecyclerViewOnScrollListener.onScrollDown();
                }
            }
        } else if (mScrolledDistance > HIDE_THRESHOLD && mControlsVisible) {
            // The distance is checked before this call's dy is added. With dy of 30 on each call,
            // the sums run 30, 60, 90, and onScrollUp fires on the fourth call.
            scrollingDirection = TO_TOP;
            if (mRecyclerViewOnScrollListener != null) {
                mRecyclerViewOnScrollListener.onScrollUp();
            }
            mControlsVisible = false;
            mScrolledDistance = 0;
        } else if (mScrolledDistance < -HIDE_THRESHOLD && !mControlsVisible) {
            scrollingDirection = TO_BOTTOM;
            if (mRecyclerViewOnScrollListener != null) {
                mRecyclerViewOnScrollListener.onScrollDown();
            }
            mControlsVisible = true;
            mScrolledDistance = 0;
        }

        // Only movement against the current state counts: down-scrolls (dy > 0) while visible and
        // up-scrolls while hidden. Reversing direction does not subtract.
        if (mControlsVisible && dy > 0 || !mControlsVisible && dy < 0) {
            mScrolledDistance += dy;
        }


        // The number of laid-out child views serves as the visible item count.
        mVisibleItemCount = recyclerView.getChildCount();
        mTotalItemCount = mLayoutManager.getItemCount();
        // A load counts as finished only when the total exceeds the last recorded total by at
        // least two. From 20, a total of 21 keeps isLoading set, while 22 clears it.
        if (isLoading && (mTotalItemCount - 1) > mPreviousTotal) {
            isLoading = false;
            mPreviousTotal = mTotalItemCount;
        }
        // With 20 items, 6 visible, first visible 10 and threshold 5, the check is 14 <= 15. The
        // page advances, onLoadMore fires, and isLoading then blocks further requests until the
        // count grows again.
        if (!isLoading && (mTotalItemCount - mVisibleItemCount)
                <= (mFirstVisibleItem + mVisibleThreshold)) {
            mCurrentPage++;

            if (mRecyclerViewOnScrollListener != null) {
                mRecyclerViewOnScrollListener.onLoadMore(mCurrentPage);
            }
            isLoading = true;
        }
    }


    /**
     * Resets the loading and end list state.
     */
    public void reset() {
        // Loading stays blocked until the item count reaches 2 or more.
        isLoading = true;
        mPreviousTotal = 0;
        mCurrentPage = 0;
        // Arms onEndList.
        hasFireEndListEvent = false;
    }

    /**
     * Sets end list type.
     *
     * @param type the type
     */
    public void setEndListType(int type) {
        this.endListType = type;
    }

    /**
     * Sets end list threshold.
     *
     * @param threshold the threshold
     */
    public void setEndListThreshold(int threshold) {
        this.endListThreshold = threshold;
    }

    /**
     * Sets-layout manager.
     *
     * @param layoutManager              the linear layout-manager
     * @param scrollRecyclerViewListener the scroll recycler view listener
     */
    public void setLayoutManager(LinearLayoutManager layoutManager, RecyclerViewOnScrollListener scrollRecyclerViewListener) {
        // This overload leaves mVisibleThreshold unchanged, so a threshold scaled by an earlier
        // grid manager is kept.
        reset();
        this.mLayoutManager = layoutManager;
        this.mRecyclerViewOnScrollListener = scrollRecyclerViewListener;
    }

    /**
     * Sets-layout manager.
     *
     * @param layoutManager              the grid layout-manager
     * @param scrollRecyclerViewListener the scroll recycler view listener
     */
    public void setLayoutManager(GridLayoutManager layoutManager, RecyclerViewOnScrollListener scrollRecyclerViewListener) {
        reset();
        this.mLayoutManager = layoutManager;
        // Scales the look-ahead by the span count, so 3 spans gives 15 positions, because each
        // grid row holds several items.
        mVisibleThreshold = VISIBLE_THRESHOLD * layoutManager.getSpanCount();
        this.mRecyclerViewOnScrollListener = scrollRecyclerViewListener;
    }


    /**
     * Interface Recycler view on scroll listener.
     */
    public interface RecyclerViewOnScrollListener {

        void onScrollUp();

        void onScrollDown();

        void onLoadMore(int currentPage);

        void onEndList();
    }
}
