/*
 * Callbacks for taps on the error, empty, require-login and add-new-place views, each given the
 * caller-set position.
 */
package news.common.base.loaddatareviewstate;

public interface OnLoadDataViewStateListener {
    public void onErrorViewClicked(int pos);
    public void onEmptyViewClicked(int pos);
    public void onRequiredLoginViewClicked(int pos);
    public void onAddNewPlace(int pos);
}
