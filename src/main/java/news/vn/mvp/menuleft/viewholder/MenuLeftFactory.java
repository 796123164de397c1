/*
 * Rows of the drawer's left menus: the same MenuLeftViewHolder rows as the menu picker's.
 */
package news.vn.mvp.menuleft.viewholder;

import android.support.v4.app.FragmentActivity;

import news.vn.event.OnItemClickListener;
import news.vn.mvp.menusetting.viewholder.MenuSettingFactory;

public class MenuLeftFactory extends MenuSettingFactory {

    public MenuLeftFactory(FragmentActivity activity, OnItemClickListener onItemClickListener) {
        super(activity, onItemClickListener);
    }
}
