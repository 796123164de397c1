/*
 * Builds the recycler view holders for the shared item types, each holder paired with its own
 * layout resource. The loading-state holder also receives the factory itself. Any view type not
 * listed falls through to the default case and yields null, so callers or subclasses must handle
 * other types.
 */
package news.common.base;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.news.common.R;

import news.common.base.viewholders.FakeViewHolder;
import news.common.base.viewholders.HeaderItemTextViewHolder;
import news.common.base.viewholders.LoadMoreBottomViewHolder;
import news.common.base.viewholders.LoadingDataStateItemViewHolder;
import news.common.base.viewholders.TextviewHolder;

public class DefaultViewHolderFactory extends BaseRvViewHolderFactory {

	public DefaultViewHolderFactory(FragmentActivity activity) {
		super(activity);
	}

	@Override
	public BaseRvViewHolder createViewHolder(ViewGroup parent, int viewType) {
		BaseRvViewHolder vh = null;
		switch (viewType) {
		case RvViewHolderType.TYPE_FAKE_ITEM:
			vh = new FakeViewHolder(parent, R.layout.fake_layout);
			break;
		case RvViewHolderType.TYPE_LOADING_VIEW_STATE_ITEM:
			vh = new LoadingDataStateItemViewHolder(parent,
					R.layout.loading_view_state_wrap_content_layout, this);
			break;
		case RvViewHolderType.TYPE_BOTTOM_LOAD_MORE_ITEM:
			vh = new LoadMoreBottomViewHolder(parent,
					R.layout.item_loading_bottom_layout);
			break;
		case RvViewHolderType.TYPE_HEADER_TEXT_ITEM_MODEL:
			vh = new HeaderItemTextViewHolder(parent,
					R.layout.simple_item_header_text_view_layout);
			break;
		case RvViewHolderType.TYPE_TEXT_VIEW_MODEL:
			vh = new TextviewHolder(parent, R.layout.text_holder_layout);
			break;
		// Unknown types return null rather than throwing.
		default:
			break;
		}

		return vh;
	}

}
