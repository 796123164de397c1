/*
 * Shows a loading, empty or error state row by delegating to a LoadDataStateViewPresenter built on
 * the layout's ll_main_loading_view_state frame. initView creates the presenter, using the
 * activity from the factory given to the constructor. renderData sizes the row and hands the
 * model's listener and the position to the presenter. It then picks the state view from the
 * model's code and finally applies an optional background color and fixed height.
 */
package news.common.base.viewholders;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.news.common.R;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.common.base.BaseViewListener;
import news.common.base.loaddatareviewstate.LoadDataStateViewPresenter;
import news.common.base.viewmodels.LoadingDataStateViewModel;

public class LoadingDataStateItemViewHolder extends BaseRvViewHolder<LoadingDataStateViewModel, BaseViewListener, BaseRvViewHolderFactory> {

    public LoadDataStateViewPresenter loadDataStateViewPresenter;


    public LoadingDataStateItemViewHolder(ViewGroup parent, @LayoutRes int layout, BaseRvViewHolderFactory viewHolderFactory) {
        super(parent, layout, viewHolderFactory);
    }

    @Override
    protected void initView() {
        FrameLayout llMainLoadingViewState = (FrameLayout) findViewById(R.id.ll_main_loading_view_state);
        if (llMainLoadingViewState != null) {
            // Without the frame, the presenter stays null and every bind returns at once.
            loadDataStateViewPresenter = new LoadDataStateViewPresenter(getViewFactory().getActivity(), llMainLoadingViewState);
        }
    }

    @Override
    protected void renderData(LoadingDataStateViewModel data, int position) {
        if (loadDataStateViewPresenter == null) return;
        // Width always fills the parent; only the height switches between wrap and match.
        if (data.isWrapcontent) {
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        loadDataStateViewPresenter.setOnDataViewStateListener(data.listener);
        loadDataStateViewPresenter.setPos(position);
        // With code 200, isShowAddNewPlace selects the add-place view, and otherwise the empty
        // view is shown. Code 404 also shows the empty view. Any other code, e.g. 500, shows the
        // error view.
        if (200 == data.code) {
            if (data.isShowAddNewPlace) {
                loadDataStateViewPresenter.showAddNewPlaceView();
            } else {
                loadDataStateViewPresenter.showEmptyView(data.title, data.msg);
            }
        } else if (404 == data.code) {
            loadDataStateViewPresenter.showEmptyView(data.title, data.msg);
        } else {
            loadDataStateViewPresenter.showErrorView(data.title, data.msg);
        }

        int backgroundColor = data.backgroundColor;
        // -1 is the model's default and keeps the current background.
        if (backgroundColor != -1) {
            itemView.setBackgroundColor(backgroundColor);
        }


        try {
            // This runs after the wrap/match choice, so a set viewHeight overrides it; any
            // exception here is swallowed.
            if (data.viewHeight != -1) {
                itemView.getLayoutParams().height = data.viewHeight;
            }
        } catch (Exception e) {
        }
    }
}
