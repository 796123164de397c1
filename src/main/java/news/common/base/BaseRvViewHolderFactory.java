/*
 * Holds the layout settings that BaseRvViewHolder's size helpers read (grid layout manager, row
 * and column counts, item padding, orientation) along with the activity used for launches.
 * Subclasses build holders for each view type in createViewHolder. Counts default to 1 and padding
 * to a dimension resource, so the size math works before any setter runs, but the layout manager
 * stays null until setLayoutManager is called.
 */
package news.common.base;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.news.common.R;

import news.common.base.utils.FUtils;

public abstract class BaseRvViewHolderFactory {
    /**
     * Must be set before any holder calls getWidthItem, which reads this manager's span size
     * lookup.
     */
    protected GridLayoutManager layoutManager;
    /**
     * Used as an integer divisor in the holder size math, so a value of 0 there throws
     * ArithmeticException; numberRow is used the same way.
     */
    private int numberColumn = 1;
    private int numberRow = 1;
    /**
     * Resolved from resources when the factory is built.
     */
    private int itemPadding = FUtils.getDimensionPixelOffset(R.dimen._8sdp);
    /**
     * True makes holders divide width by rows and height by columns; false does the reverse.
     */
    protected boolean isLayoutHorizontal = false;
    protected FragmentActivity activity;

    public BaseRvViewHolderFactory(FragmentActivity activity) {
        this.activity = activity;
    }

    public BaseRvViewHolderFactory(FragmentActivity activity, boolean isLayoutHorizontal) {
        this.isLayoutHorizontal = isLayoutHorizontal;
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public int getNumberColumn() {
        return numberColumn;
    }

    public void setNumberColumn(int numberColumn) {
        this.numberColumn = numberColumn;
    }

    public int getNumberRow() {
        return numberRow;
    }

    public void setNumberRow(int numberRow) {
        this.numberRow = numberRow;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    public boolean isLayoutHorizontal() {
        return isLayoutHorizontal;
    }

    public void setLayoutHorizontal(boolean layoutHorizontal) {
        isLayoutHorizontal = layoutHorizontal;
    }

    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Size of the data backed by this factory; 0 unless overridden.
     */
    public int getDataSize() {
        return 0;
    }

    /**
     * The raw BaseRvViewHolder return type leaves the holder's data type unchecked.
     */
    public abstract BaseRvViewHolder createViewHolder(ViewGroup parent, int viewType);
}
