/*
 * Inflates and binds one newspaper menu card in a RecyclerView. The static factory inflates the
 * card layout without attaching it to the parent, because the RecyclerView attaches rows itself.
 * The private constructor looks up the card views once, and bind copies fields of a menu response
 * into them on each reuse.
 */
package news.vn.mvp.menusetting.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.vn.R;

import news.vn.mvp.menusetting.model.NewspaperMenuResponse;

public class NewspaperMenuHolder extends RecyclerView.ViewHolder {

    private TextView mTitleView, mDescView, mSummaryView;
    private ImageView mThumbnailView;

    /**
     * The viewType argument is not used; every call inflates the same card layout.
     */
    public static NewspaperMenuHolder newInstance(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_newspaper_menu_holder, parent, false);

        return new NewspaperMenuHolder(itemView);
    }

    private NewspaperMenuHolder(View itemView) {
        super(itemView);

        mTitleView = (TextView) itemView.findViewById(R.id.card_title);
        mDescView = (TextView) itemView.findViewById(R.id.card_subtitle);
        mSummaryView = (TextView) itemView.findViewById(R.id.card_summary);
        mThumbnailView = (ImageView) itemView.findViewById(R.id.card_image);
    }

    public void bind(NewspaperMenuResponse menu) {
        // The subtitle shows the menu id, and both title and summary show the title. The thumbnail
        // view is looked up but not set here.
        mDescView.setText(menu.getNewspaperMenuId());
        mTitleView.setText(menu.getTitle());
        mSummaryView.setText(menu.getTitle());
    }

}
