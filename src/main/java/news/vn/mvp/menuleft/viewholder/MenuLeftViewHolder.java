/*
 * Drawer menu row: it shows the menu's name and, on a tap, passes the menu's id and name to the
 * listener it was built with.
 */
package news.vn.mvp.menuleft.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.news.vn.R;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.vn.event.OnItemClickListener;
import news.vn.mvp.menuleft.model.MenuLeftModel;
import news.vn.mvp.menuleft.model.MenuLeftResponse;

public class MenuLeftViewHolder extends BaseRvViewHolder<MenuLeftModel, OnItemClickListener, BaseRvViewHolderFactory> {
    private TextView mNameView;
    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public MenuLeftViewHolder(ViewGroup parent, BaseRvViewHolderFactory factory, OnItemClickListener onItemClickListener) {
        super(parent, R.layout.layout_menu_left_item_holder, factory);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void initView() {
        mNameView = (TextView) findViewById(R.id.txt_menu_name);
    }

    @Override
    protected void renderData(@NonNull MenuLeftModel model, int position) {
        MenuLeftResponse data = model.getData();
        mNameView.setText(data.getName());
        // The click listener is set again on each bind, so a recycled row reports the item it
        // shows now and not an earlier one.
        itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(data.getId(), data.getName());
        });
    }
}
