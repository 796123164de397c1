/*
 * Adds listener registration, hiding all state panels, an add-new-place panel and a query for
 * whether everything is hidden.
 */
package news.common.base.loaddatareviewstate;

public interface IBaseLoadingStateView extends IBaseLoadingState {

    public void setOnDataViewStateListener(OnLoadDataViewStateListener mOnDataViewStateListener);
    public void hidden();
    public void showEmptyAddNewPlaceView();
    public boolean isHidden();

}
