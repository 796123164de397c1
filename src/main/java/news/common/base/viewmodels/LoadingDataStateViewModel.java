/*
 * Carries what LoadingDataStateItemViewHolder needs: a status code that picks the empty, add-place
 * or error view, text, a listener, and optional sizing and color.
 */
package news.common.base.viewmodels;

import news.common.base.BaseRvViewModel;
import news.common.base.RvViewHolderType;
import news.common.base.loaddatareviewstate.OnLoadDataViewStateListener;

public class LoadingDataStateViewModel extends BaseRvViewModel {

    public int code;
    public String title;
    public String msg;
    public OnLoadDataViewStateListener listener;


    /**
     * -1 in either field leaves the row's background or height unchanged.
     */
    public int backgroundColor = -1;
    public int viewHeight = -1;
    public boolean isShowAddNewPlace = false;
    public boolean isWrapcontent = false;

    public LoadingDataStateViewModel(int code, OnLoadDataViewStateListener listener) {
        this.code = code;
        this.listener = listener;
        setViewType(RvViewHolderType.TYPE_LOADING_VIEW_STATE_ITEM);
    }


}
