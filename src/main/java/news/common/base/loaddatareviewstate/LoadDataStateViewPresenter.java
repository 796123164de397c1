/*
 * Shows one of five state panels (loading, error, empty, require-login and add-new-place) inside a
 * single frame, and forwards taps on them to a listener. Each show method makes the frame visible,
 * sets its own panel VISIBLE and the other four GONE, so through these methods at most one panel
 * is visible at a time. initUI binds the views, paints them white and starts in the loading state.
 * initEvents wires the clicks, which reach the listener only after setOnDataViewStateListener has
 * been called; each click carries the stored pos.
 */
package news.common.base.loaddatareviewstate;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.news.common.R;

import news.common.base.BaseViewPresenter;
import news.common.base.utils.FUtils;

public class LoadDataStateViewPresenter extends BaseViewPresenter implements IBaseLoadingStateView, View.OnClickListener {

    private TextView mErrorTitle, mErrorMessage, mEmptyMessage, mRequireLoginMessage, mBtnAddNewPlace;
    /**
     * These are the five state panels. Every show method, hidden and isHidden touch all five, so a
     * new panel must be added to each of them.
     */
    private View mErrorView, mEmptyView, mLoadingView, mRequireLoginView, mEmptyAddNewPlaceView;

    private OnLoadDataViewStateListener mOnDataViewStateListener;
    /**
     * This is the outer container of all panels. hiddenViewState hides it without touching the
     * panels, and every show method makes it visible again.
     */
    private FrameLayout llMainLoadingViewState;

    /**
     * Forwarded unchanged to every listener callback; it stays -1 until setPos is called.
     */
    private int pos = -1;

    public LoadDataStateViewPresenter(FragmentActivity activity, View view) {
        super(activity, view);
        createView(activity);
    }


    @Override
    public int layoutId() {
        return R.layout.loading_data_view_state_layout;
    }

    @Override
    public void initUI(View v) {

        llMainLoadingViewState = (FrameLayout) v.findViewById(R.id.ll_main_loading_view_state);

        mErrorView = findViewById(v,R.id.genericErrorView);
        mEmptyView = findViewById(v,R.id.llEmpty);
        mLoadingView = findViewById(v,R.id.genericLoadingBar);
        mRequireLoginView = findViewById(v, R.id.requireLoginScreen);
        mEmptyAddNewPlaceView = findViewById(v, R.id.ll_empty_add_new_place);

        mErrorTitle = (TextView) findViewById(v, R.id.txtErrorTitle);
        mErrorMessage = (TextView) findViewById(v, R.id.txtErrorMessage);
        mEmptyMessage = (TextView) findViewById(v, R.id.txvEmpty);
        mRequireLoginMessage = (TextView) findViewById(v, R.id.txtRequireLoginMessage);
        mBtnAddNewPlace = (TextView) findViewById(v, R.id.btn_add_new_place);

        // The root and each panel get an opaque white background; showContentView later switches
        // only the root to transparent.
        setBackgroundColor(FUtils.getColor(R.color.white));
        mErrorView.setBackgroundColor(FUtils.getColor(R.color.white));
        mEmptyView.setBackgroundColor(FUtils.getColor(R.color.white));
        mRequireLoginView.setBackgroundColor(FUtils.getColor(R.color.white));
        mEmptyAddNewPlaceView.setBackgroundColor(FUtils.getColor(R.color.white));

        // The presenter starts in the loading state, so the loading panel stays up until another
        // show method or showContentView is called.
        showLoadingView();

    }

    @Override
    public void initEvents() {
        // Only these four views dispatch clicks; the loading panel has no click handler.
        mErrorView.setOnClickListener(this);
        mEmptyView.setOnClickListener(this);
        mRequireLoginView.setOnClickListener(this);
        mBtnAddNewPlace.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; while no listener is set, every tap is ignored.
        int id = v.getId();
        if (id == R.id.genericErrorView) {
            if (mOnDataViewStateListener != null) {
                mOnDataViewStateListener.onErrorViewClicked(pos);
            }
        } else if (id == R.id.llEmpty) {
            if (mOnDataViewStateListener != null) {
                mOnDataViewStateListener.onEmptyViewClicked(pos);
            }
        } else if (id == R.id.requireLoginScreen) {
            if (mOnDataViewStateListener != null) {
                mOnDataViewStateListener.onRequiredLoginViewClicked(pos);
            }
        } else if (id == R.id.btn_add_new_place) {
            if (mOnDataViewStateListener != null) {
                mOnDataViewStateListener.onAddNewPlace(pos);
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void hiddenViewState() {
        // Hides only the outer frame; the child panels keep their visibility, so isHidden may
        // still return false afterwards.
        llMainLoadingViewState.setVisibility(View.GONE);
    }

    @Override
    public void showContentView() {
        // Clears all five panels but keeps the frame visible with a transparent background instead
        // of white.
        hidden();
        llMainLoadingViewState.setVisibility(View.VISIBLE);
        setBackgroundColor(FUtils.getColor(R.color.transparent));
    }

    @Override
    public void showAddNewPlaceView() {
        showEmptyAddNewPlaceView();
    }

    @Override
    public void showRequireLoginViewIfNeed() {
        showRequireLoginView();
    }

    @Override
    public void showMsgRequireLogin(boolean show) {
        if(show) {
            mRequireLoginMessage.setVisibility(View.VISIBLE);
        }
        else
        {
            mRequireLoginMessage.setVisibility(View.GONE);
        }
    }


    /**
     * Disabled views do not fire onClick, so this stops listener callbacks from the four clickable
     * views without hiding them.
     */
    public void setEnabled(boolean enabled) {
        mErrorView.setEnabled(enabled);
        mEmptyView.setEnabled(enabled);
        mRequireLoginView.setEnabled(enabled);
        mBtnAddNewPlace.setEnabled(enabled);
    }

    /**
     * Unlike the show methods, this leaves the frame's visibility and background untouched.
     */
    public void hidden()
    {
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mRequireLoginView.setVisibility(View.GONE);
        mEmptyAddNewPlaceView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        // A null title hides the error title, and a null message leaves whatever message text was
        // set before.
        showErrorView(null, null);
    }

    @Override
    public void showErrorView(String title, String message) {
        llMainLoadingViewState.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mRequireLoginView.setVisibility(View.GONE);
        mEmptyAddNewPlaceView.setVisibility(View.GONE);

        setErrorTitle(title);
        setErrorMessage(message);
    }

    @Override
    public void showErrorView(String title, String message, int errorCode) {
        llMainLoadingViewState.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mRequireLoginView.setVisibility(View.GONE);
        mEmptyAddNewPlaceView.setVisibility(View.GONE);
        setErrorTitle(title);
        setErrorMessage(message);
    }


    @Override
    public void showEmptyView() {
        showEmptyView(null, null);
    }

    @Override
    public void showEmptyView(String title, String message) {
        llMainLoadingViewState.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mRequireLoginView.setVisibility(View.GONE);
        mEmptyAddNewPlaceView.setVisibility(View.GONE);
        setEmptyTitle(title);
        setEmptyMessage(message);
        // Retry rows are hidden in both the empty and the error panel, so a later showErrorView
        // shows no retry row until showButtonRetry is called.
        hiddenButtonRetry();
    }

    @Override
    public void showLoadingView() {
        llMainLoadingViewState.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mRequireLoginView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyAddNewPlaceView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyAddNewPlaceView() {
        llMainLoadingViewState.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mRequireLoginView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mEmptyAddNewPlaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRequireLoginView() {
        llMainLoadingViewState.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mRequireLoginView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mEmptyAddNewPlaceView.setVisibility(View.GONE);
    }


    public void setErrorTitle(String errorTitle) {

        // TextUtils.isEmpty treats null and "" alike, and either one hides the title; any other
        // text is set and shown. For example, showErrorView() passes null, so the title becomes
        // GONE.
        if (!TextUtils.isEmpty(errorTitle)) {
            mErrorTitle.setText(errorTitle);
            mErrorTitle.setVisibility(View.VISIBLE);
        }
        else
        {
            mErrorTitle.setVisibility(View.GONE);
        }
    }

    public void hiddenErrorTitle() {
        mErrorTitle.setVisibility(View.GONE);
    }

    public void setErrorMessage(String errorMessage) {
        // A null or empty value keeps the previous text. Visibility is not changed here, so a
        // message hidden by hiddenErrorMessage stays hidden.
        if (!TextUtils.isEmpty(errorMessage))
            mErrorMessage.setText(errorMessage);
    }

    public void hiddenErrorMessage() {
        mErrorMessage.setVisibility(View.GONE);
    }

    public void setEmptyTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mEmptyMessage.setText(title);
        }
    }

    public void hiddenEmptyTitle() {
        mEmptyMessage.setVisibility(View.GONE);
    }

    public void setEmptyMessage(String message) {
        if (!TextUtils.isEmpty(message)) mEmptyMessage.setText(message);
    }

    public void hiddenEmptyMessage() {
        mEmptyMessage.setVisibility(View.GONE);
    }

    public void hiddenButtonRetry() {
        // Both panels must contain a view with id llRetry; if the lookup returns null, the call
        // throws.
        mErrorView.findViewById(R.id.llRetry).setVisibility(View.GONE);
        mEmptyView.findViewById(R.id.llRetry).setVisibility(View.GONE);
    }

    public void showButtonRetry() {
        mErrorView.findViewById(R.id.llRetry).setVisibility(View.VISIBLE);
        mEmptyView.findViewById(R.id.llRetry).setVisibility(View.VISIBLE);
    }


    public View getmErrorView() {
        return mErrorView;
    }

    public View getmEmptyView() {
        return mEmptyView;
    }

    public View getmLoadingView() {
        return mLoadingView;
    }

    public View getmRequireLoginView() {
        return mRequireLoginView;
    }

    public View getmEmptyAddNewPlaceView() {
        return mEmptyAddNewPlaceView;
    }

    public void showIconViewEmpty(boolean isShow) {
        // The icon lookup is null-checked, so if the panel layout has no icViewError view this
        // method does nothing.
        if (mEmptyView.findViewById(R.id.icViewError) != null) {
            if (isShow)
                mEmptyView.findViewById(R.id.icViewError).setVisibility(View.VISIBLE);
            else
                mEmptyView.findViewById(R.id.icViewError).setVisibility(View.GONE);
        }
    }

    public void showIconViewError(boolean isShow) {
        // This applies the same null guard as showIconViewEmpty, here to the error panel.
        if (mErrorView.findViewById(R.id.icViewError) != null) {
            if (isShow)
                mErrorView.findViewById(R.id.icViewError).setVisibility(View.VISIBLE);
            else
                mErrorView.findViewById(R.id.icViewError).setVisibility(View.GONE);
        }
    }

    public void showIconViewAddNewPlace(boolean isShow) {
        // This applies the same null guard, here to the add-new-place panel.
        if (mEmptyAddNewPlaceView.findViewById(R.id.icViewError) != null) {
            if (isShow)
                mEmptyAddNewPlaceView.findViewById(R.id.icViewError).setVisibility(View.VISIBLE);
            else
                mEmptyAddNewPlaceView.findViewById(R.id.icViewError).setVisibility(View.GONE);
        }
    }


    @Override
    public boolean isHidden() {
        // Returns true only when all five panels are GONE. An INVISIBLE panel counts as shown, and
        // the outer frame's visibility is ignored.
        return ((mErrorView.getVisibility() == View.GONE)
                && (mEmptyView.getVisibility() == View.GONE)
                && (mRequireLoginView.getVisibility() == View.GONE)
                && (mLoadingView.getVisibility() == View.GONE)
                && (mEmptyAddNewPlaceView.getVisibility() == View.GONE));
    }

    public void setDefaultTextColor(int color) {
        mErrorTitle.setTextColor(color);
        mErrorMessage.setTextColor(color);
        mEmptyMessage.setTextColor(color);
        mEmptyMessage.setTextColor(color);
    }

    @Override
    public void setOnDataViewStateListener(OnLoadDataViewStateListener mOnDataViewStateListener) {
        this.mOnDataViewStateListener = mOnDataViewStateListener;
    }

    @Override
    public int getViewHeight() {
        // Returns the layout-params constant MATCH_PARENT (-1), not a pixel height.
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    public void setPos(int pos) {
        // The value is read at click time, so it must be set before the tap; it is not captured
        // when the listener is registered.
        this.pos = pos;
    }
}
