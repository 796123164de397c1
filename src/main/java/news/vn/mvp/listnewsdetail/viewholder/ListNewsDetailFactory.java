/*
 * Builds list view holders by view type. Type 1 gets the header layout holder and type 0 gets the
 * regular row holder. Both receive the same click listener, so taps on either layout reach the
 * listener given to the constructor.
 */
package news.vn.mvp.listnewsdetail.viewholder;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.vn.event.OnItemClickListener;

public class ListNewsDetailFactory extends BaseRvViewHolderFactory {
    private OnItemClickListener onItemClickListener;

    public ListNewsDetailFactory(FragmentActivity activity, OnItemClickListener onItemClickListener) {
        super(activity);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRvViewHolder createViewHolder(ViewGroup viewHolder, int viewType) {
        if (viewType == 1) {
            return new ListNewsHeaderViewHolder(viewHolder, this, onItemClickListener);
        } else if (viewType == 0) {
            return new ListNewsViewHolder(viewHolder, this, onItemClickListener);
        }
        return null;
    }
}
