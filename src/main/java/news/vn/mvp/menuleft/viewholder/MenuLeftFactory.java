package news.vn.mvp.menuleft.viewholder;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.vn.event.OnItemClickListener;

public class MenuLeftFactory extends BaseRvViewHolderFactory {

    private OnItemClickListener onItemClickListener;

    public MenuLeftFactory(FragmentActivity activity, OnItemClickListener onItemClickListener) {
        super(activity);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRvViewHolder createViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new MenuLeftViewHolder(parent, this, onItemClickListener);
        }
        return null;
    }
}
