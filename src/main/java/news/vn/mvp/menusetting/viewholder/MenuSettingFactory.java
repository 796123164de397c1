/*
 * Creates the row view holders for the menu settings list. View type 0 yields a menu-left holder
 * that is given this factory and the click listener passed at construction.
 */
package news.vn.mvp.menusetting.viewholder;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.vn.event.OnItemClickListener;
import news.vn.mvp.menuleft.viewholder.MenuLeftViewHolder;

public class MenuSettingFactory extends BaseRvViewHolderFactory {

    private OnItemClickListener onItemClickListener;

    public MenuSettingFactory(FragmentActivity activity, OnItemClickListener onItemClickListener) {
        super(activity);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRvViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 is mapped. Every other type returns null, so the adapter using this
        // factory has to report 0 for each of its rows.
        switch (viewType) {
            case 0:
                return new MenuLeftViewHolder(parent, this, onItemClickListener);

            default:
                return null;
        }
    }

}
