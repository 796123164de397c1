/*
 * How a list is laid out: its layout manager and its item decoration, which may be null.
 */
package news.vn.mvp.base.adapter;

import android.support.v7.widget.RecyclerView;

public class ConfigurationResource {
    private final RecyclerView.LayoutManager layoutManager;
    private final RecyclerView.ItemDecoration itemDecoration;

    public ConfigurationResource(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
        this.layoutManager = layoutManager;
        this.itemDecoration = itemDecoration;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }
}
