/*
 * Adapts a list of BaseRvViewModel items to a RecyclerView, where each item's own view type picks
 * its holder. The holder is built by the default factory first, then by the supplied factory, and
 * finally by a placeholder holder when neither recognises the type. The list is held by reference
 * and the data methods only change it, so callers must notify the adapter themselves after reset,
 * addData or setData.
 */
package news.common.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.news.common.R;

import java.util.ArrayList;
import java.util.List;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.common.base.BaseRvViewModel;
import news.common.base.DefaultViewHolderFactory;
import news.common.base.RvViewHolderType;
import news.common.base.viewholders.FakeNotFoundViewHolder;

public class BaseRvAdapter<D extends BaseRvViewModel> extends RecyclerView.Adapter<BaseRvViewHolder> {

    protected List<D> dataModels = new ArrayList<>();
    private BaseRvViewHolderFactory viewFactory;
    private DefaultViewHolderFactory defaultViewFactory;

    public BaseRvAdapter(List<D> dataModels, BaseRvViewHolderFactory factory) {
        // The caller's list is kept, not copied, so later addData and reset calls also change that
        // list.
        this.dataModels = dataModels;
        viewFactory = factory;
        // The default factory learns the adapter's item count through getDataSize. The supplied
        // factory must be non-null because getActivity is called on it here.
        defaultViewFactory = new DefaultViewHolderFactory(viewFactory.getActivity()) {
            @Override
            public int getDataSize() {
                return BaseRvAdapter.this.getItemCount();
            }
        };
    }

    @Override
    public BaseRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Order matters: a type handled by the default factory never reaches the supplied factory.
        BaseRvViewHolder viewHolder = defaultViewFactory.createViewHolder(parent, viewType);
        if (viewHolder == null) {
            viewHolder = viewFactory.createViewHolder(parent, viewType);
        }

        if (viewHolder == null) {
            // The placeholder means onCreateViewHolder never returns null to the RecyclerView,
            // even for an unknown view type.
            viewHolder = new FakeNotFoundViewHolder(parent, R.layout.fake_layout);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        holder.bind(dataModels.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions, such as -1 or size(), fall back to TYPE_NORMAL instead of
        // throwing.
        if (position > -1 && position < dataModels.size()) {
            return dataModels.get(position).getViewType();
        }
        return RvViewHolderType.TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return dataModels.size();
    }

    public void reset() {
        dataModels.clear();
    }

    public void addData(List<D> models) {
        dataModels.addAll(models);
    }

    public void addData(D model) {
        dataModels.add(model);
    }

    public void setData(List<D> models) {
        // Replaces the reference; the previous list is left untouched and no longer tracked.
        dataModels = models;
    }

    public D getItemAt(int position) {
        return dataModels.get(position);
    }

    public void setDefaultViewFactory(DefaultViewHolderFactory defaultViewFactory) {
        this.defaultViewFactory = defaultViewFactory;
    }
}
