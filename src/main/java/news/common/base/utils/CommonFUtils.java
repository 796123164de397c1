package news.common.base.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class CommonFUtils {

    /**
     * True when the adapter's last item, less threshold items, is on screen. Only linear and grid
     * layout managers are read; every endListType is handled alike.
     */
    public static boolean isLastItemDisplaying(RecyclerView recyclerView, int threshold, int type) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        return lastVisible != RecyclerView.NO_POSITION && lastVisible >= adapter.getItemCount() - 1 - threshold;
    }
}
