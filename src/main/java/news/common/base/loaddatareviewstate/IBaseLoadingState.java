/*
 * Declares the operations for switching a screen between loading, error, empty, require-login,
 * add-new-place and content states. It also declares setters that fill or hide the title, message
 * and retry parts of the error and empty panels. Callers pick one state at a time and may then
 * adjust its texts.
 */
package news.common.base.loaddatareviewstate;

public interface IBaseLoadingState {

    public void showLoadingView();
    public void showErrorView();
    public void showErrorView(String title, String message, int errorCode);
    public void showErrorView(String title, String message);
    public void showEmptyView();
    public void showEmptyView(String title, String message);
    public void showRequireLoginView();
    public void showRequireLoginViewIfNeed();
    public void showContentView();
    public void hiddenViewState();
    public void showMsgRequireLogin(boolean show);
    public void setEmptyTitle(String title);
    public void hiddenEmptyTitle();
    public void setErrorTitle(String title);
    public void hiddenErrorTitle();
    public void setErrorMessage(String message);
    public void hiddenErrorMessage();
    public void setEmptyMessage(String message);
    public void hiddenEmptyMessage();
    public void hiddenButtonRetry();
    public void showButtonRetry();
    public void showAddNewPlaceView();

}
