/*
 * List item model; BaseRvViewHolder.bind writes its position before rendering, so getPosition
 * holds the position from the most recent bind. All fields except data are package-private, so
 * classes in this package can reach them directly without the accessors.
 */
package news.common.base;

import java.io.Serializable;

/**
 * Base data for items in a RecyclerView: holds the data, its view type
 * and the view type it is bound to.
 */
public abstract class BaseRvViewModel<D> implements Serializable {
    /**
     * A fixed id keeps serialized forms compatible while the fields stay unchanged; data must
     * itself be Serializable for serialization to succeed.
     */
    private static final long serialVersionUID = -4105211890010099061L;
    protected D data;
    /**
     * Defaults to 1, while bindToViewType and position default to 0.
     */
    int viewType = RvViewHolderType.TYPE_NORMAL;
    int bindToViewType;
    int position;
    boolean isExpaned;

    public D getData() {
        return data;
    }

    public void setData(D object) {
        data = object;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public int getBindToViewType() {
        return bindToViewType;
    }

    public void setBindToViewType(int bindToViewType) {
        this.bindToViewType = bindToViewType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isExpaned() {
        return isExpaned;
    }

    public void setExpaned(boolean expaned) {
        isExpaned = expaned;
    }
}
