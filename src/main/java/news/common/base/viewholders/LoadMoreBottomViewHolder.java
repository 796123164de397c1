/*
 * A footer row for lists that load more items. On creation, it finds a progress bar and a
 * fake_view image. Binding reads nothing from the model, so the row shows whatever the layout
 * itself defines.
 */
package news.common.base.viewholders;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.news.common.R;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.common.base.BaseViewListener;
import news.common.base.viewmodels.LoadMoreBottomViewModel;

public class LoadMoreBottomViewHolder extends BaseRvViewHolder<LoadMoreBottomViewModel, BaseViewListener, BaseRvViewHolderFactory> {
    public ProgressBar pProgressBar;
    public ImageView fakeView;

    public LoadMoreBottomViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);
    }

    @Override
    protected void initView() {
        pProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        fakeView = (ImageView) findViewById(R.id.fake_view);

    }

    /**
     * No model fields are read, and the progress bar is not toggled here.
     */
    @Override
    protected void renderData(LoadMoreBottomViewModel data, int position) {

    }
}
