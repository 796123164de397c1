/*
 * Binds the first news item of the list to the larger header layout. initView looks up the title,
 * subtitle, summary and image views once, and renderData fills them from the model's response and
 * wires a click on the whole row to the listener.
 */
package news.vn.mvp.listnewsdetail.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.news.vn.R;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewHolderFactory;
import news.vn.event.OnItemClickListener;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;

public class ListNewsHeaderViewHolder extends BaseRvViewHolder<ListNewsHeaderDetailModel, OnItemClickListener, BaseRvViewHolderFactory> {
    private TextView mTitleView, mDescView, mSummaryView;
    private ImageView mThumbnailView;
    private OnItemClickListener onItemClickListener;

    public ListNewsHeaderViewHolder(ViewGroup parent, BaseRvViewHolderFactory factory, OnItemClickListener onItemClickListener) {
        super(parent, R.layout.layout_list_news_details_header_item_holder, factory);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void initView() {
        mTitleView = (TextView) findViewById(R.id.card_title);
        mDescView = (TextView) findViewById(R.id.card_subtitle);
        mSummaryView = (TextView) findViewById(R.id.card_summary);
        mThumbnailView = (ImageView) findViewById(R.id.card_image);
    }

    @Override
    protected void renderData(@NonNull ListNewsHeaderDetailModel model, int position) {
        NewsDetailResponse data = model.getData();
        // With no data nothing is set, so a reused view keeps the text, image and click handler of
        // the item it showed before.
        if (data != null) {
            mTitleView.setText(data.getTitle());
            mDescView.setText(data.getDescription());
            // The summary view shows the post date.
            mSummaryView.setText(data.getDatePost());
            // Glide loads the icon into the thumbnail asynchronously, tied to the item view's
            // context.
            Glide.with(itemView.getContext())
                    .load(data.getIcon())
                    .into(mThumbnailView);
            // The lambda captures this item's data, so the listener gets the id and title of the
            // row as bound at this position.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(data.getNewsId(), data.getTitle());
            });
        }
    }
}
