/*
 * A recycler row holder that inflates the given layout and keeps a reference to its fake_view
 * child. Its bind step reads nothing from the model, so each row shows the layout exactly as
 * inflated.
 */
package news.common.base.viewholders;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.news.common.R;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.common.base.BaseRvViewModel;
import news.common.base.BaseViewListener;

public class FakeNotFoundViewHolder extends BaseRvViewHolder<BaseRvViewModel, BaseViewListener, BaseRvViewHolderFactory> {
    public View pManItem;

    public FakeNotFoundViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);
    }

    @Override
    protected void initView() {
        pManItem = findViewById(R.id.fake_view);
    }

    @Override
    protected void renderData(BaseRvViewModel data, int position) {
    }
}
