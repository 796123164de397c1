/*
 * A spacer row holder whose model carries one integer. On each bind, that number becomes the pixel
 * height of the fake_view child's layout params.
 */
package news.common.base.viewholders;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.news.common.R;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.common.base.BaseViewListener;
import news.common.base.viewmodels.FakeViewModel;

public class FakeViewHolder extends BaseRvViewHolder<FakeViewModel, BaseViewListener, BaseRvViewHolderFactory> {
    public View pManItem;

    public FakeViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);
    }

    @Override
    protected void initView() {
        pManItem = findViewById(R.id.fake_view);
    }

    @Override
    protected void renderData(FakeViewModel data, int position) {
        ViewGroup.LayoutParams layoutParams = pManItem.getLayoutParams();
        // The height is written into the existing params object, and getData() must be non-null
        // because intValue() unboxes it.
        layoutParams.height = data.getData().intValue();
    }
}
