package news.common.base.listener;

import android.view.View;

/**
 * <pre>
 * Description: Click Item RecyclerView Listener
 * </pre>
 */
public interface OnItemRvClickedListener<D> {
    /**
     * On item recycler view clicked.
     *
     * @param view the clicked view
     * @param position the position
     * @param dataModel the data model
     */
    void onItemClicked(View view, int position, D dataModel);
}
