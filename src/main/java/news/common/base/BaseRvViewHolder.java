/*
 * RecyclerView holder base that either inflates its item view or receives one, calls initView
 * while being constructed, and renders through bind. bind skips null data, writes the position
 * onto view models, and hides the item if rendering throws. The size helpers split the parent's
 * measured size among the factory's rows or columns, scale the result by the span size and
 * subtract a share of the padding. Activity launches and lookups go through the holder factory and
 * are skipped when it or its activity is missing.
 */
package news.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import news.common.base.utils.FLog;

public abstract class BaseRvViewHolder<D, E extends BaseViewListener, F extends BaseRvViewHolderFactory> extends RecyclerView.ViewHolder {
    /**
     * Listener for item actions; isEventAlive reports whether one has been set.
     */
    protected E event;
    protected F holderFactory;
    /**
     * Taken from the parent's measured size at construction; it stays zero if the parent had not
     * been measured or a constructor without a parent was used.
     */
    protected int parentWidth;
    protected int parentHeight;

    public BaseRvViewHolder(View itemView) {
        super(itemView);
        // initView runs inside the base constructor, so a subclass's own field initializers have
        // not run yet when it is called.
        initView();
    }

    public BaseRvViewHolder(View itemView, F viewHolderFactory) {
        super(itemView);
        this.holderFactory = viewHolderFactory;
        initView();
    }

    public BaseRvViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // Passes a null factory; the size and activity helpers need one to be set later through
        // setHolderFactory.
        this(parent, layoutId, null);
    }

    public BaseRvViewHolder(ViewGroup parent, @LayoutRes int layoutId, F holderFactory) {
        // Inflated without being attached to the parent, because RecyclerView adds the view
        // itself.
        super(getInflateView(parent, layoutId));
        this.holderFactory = holderFactory;
        this.parentWidth = parent.getMeasuredWidth();
        this.parentHeight = parent.getMeasuredHeight();
        initView();
    }

    public void setEvent(E event) {
        this.event = event;
    }

    public E getEvent() {
        return event;
    }

    public F getViewFactory() {
        return holderFactory;
    }

    protected abstract void initView();
    public void setHolderFactory(F holderFactory) {
        this.holderFactory = holderFactory;
    }

    /**
     * Unlike the other constructors, this one never calls initView.
     */
    public BaseRvViewHolder(View itemView, int parentWidth, int parentHeight) {
        super(itemView);
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }

    /**
     * Needs a factory with a GridLayoutManager. Example for a vertical grid: parentWidth 1080, 3
     * columns, span 1, padding 24 gives 1080/3*1 - (int)(24*4/3.0) = 360 - 32 = 328.
     */
    protected int getWidthItem(){
        if (getViewFactory().isLayoutHorizontal()) {
            int spanSize = getViewFactory().getLayoutManager().getSpanSizeLookup().getSpanSize(getAdapterPosition());
            // The integer division happens before the span multiply, so any remainder from the
            // division is lost.
            return ((parentWidth / getViewFactory().getNumberRow()) * spanSize) - (int) ((getViewFactory().getItemPadding() * (getViewFactory().getNumberRow() + 1)) / (getViewFactory().getNumberRow() * 1.0));
        } else {
            int spanSize = getViewFactory().getLayoutManager().getSpanSizeLookup().getSpanSize(getAdapterPosition());
            return ((parentWidth / getViewFactory().getNumberColumn()) * spanSize) - (int) ((getViewFactory().getItemPadding() * (getViewFactory().getNumberColumn() + 1)) / (getViewFactory().getNumberColumn() * 1.0));
        }
    }

    /**
     * Height ignores span size. Example for a vertical grid: parentHeight 600, 2 rows, padding 24
     * gives 300 - (int)(24*3/2.0) = 300 - 36 = 264.
     */
    protected int getHeightItem(){
        if (getViewFactory().isLayoutHorizontal()) {
            return (parentHeight / getViewFactory().getNumberColumn()) - (int) ((getViewFactory().getItemPadding() * (getViewFactory().getNumberColumn() + 1)) / (getViewFactory().getNumberColumn() * 1.0));
        } else {
            return (parentHeight / getViewFactory().getNumberRow()) - (int) ((getViewFactory().getItemPadding() * (getViewFactory().getNumberRow() + 1)) / (getViewFactory().getNumberRow() * 1.0));
        }
    }

    protected boolean isEventAlive() {
        return event != null;
    }

    private static View getInflateView(ViewGroup parent, @LayoutRes int id) {
        return LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
    }

    public final void bind(D data, int position) {
        if (data == null) {
            // Null data returns early, leaving the view showing whatever was bound to it before.
            return;
        }

        // The position is written onto the model before rendering, so renderData can read it from
        // the model.
        if(BaseRvViewModel.class.isInstance(data)) {
            ((BaseRvViewModel)data).setPosition(position);
        }

        itemView.setVisibility(View.VISIBLE);
        // Any exception from renderData is logged and the item is hidden, so one bad item does not
        // crash the whole list.
        try {
            renderData(data, position);
        } catch (Exception ex) {
            FLog.e(Log.getStackTraceString(ex));
            itemView.setVisibility(View.GONE);
        }
    }

    protected abstract void renderData(@NonNull D data, int position);

    public void startActivity(Intent intent) {
        this.startActivity(intent, null);
    }

    public void startActivity(Intent intent, @Nullable Bundle options) {
        if (options != null) {
            // A request code of -1 means no result is expected, which per Android behaves like a
            // plain startActivity.
            this.startActivityForResult(intent, -1, options);
        } else {
            this.startActivityForResult(intent, -1);
        }
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode, null);
    }

    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Does nothing if there is no factory or no activity.
        if(getViewFactory() != null && getViewFactory().getActivity() != null) {
            getViewFactory().getActivity().startActivityForResult(intent, requestCode, options);
        }
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public <V extends View> V findViewById(@IdRes int id) {
        // Unchecked cast: if the found view has a different type, the ClassCastException shows up
        // where the caller uses it.
        return (V) itemView.findViewById(id);
    }

    public FragmentActivity getActivity() {
        return getViewFactory() != null ? getViewFactory().getActivity() : null;
    }

}
