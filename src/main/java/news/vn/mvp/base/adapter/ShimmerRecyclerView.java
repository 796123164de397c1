/*
 * RecyclerView that shows plain placeholder rows while its list loads. setAdapter only keeps the
 * real adapter; hideShimmerAdapter puts it in place of the placeholders.
 */
package news.vn.mvp.base.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.vn.R;

public class ShimmerRecyclerView extends RecyclerView {
    /**
     * Number of placeholder rows shown while loading.
     */
    private static final int PLACEHOLDER_ROWS = 6;

    /**
     * The adapter last passed to setAdapter, stored while the placeholders show; it may be null.
     */
    private Adapter actualAdapter;
    /**
     * True from construction until hideShimmerAdapter; it decides whether setAdapter reaches
     * RecyclerView at once.
     */
    private boolean isShimmerShowing;

    public ShimmerRecyclerView(Context context) {
        this(context, null);
    }

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isShimmerShowing = true;
        // Calling super skips this class's override, so the placeholders are attached and
        // actualAdapter stays null.
        super.setAdapter(new PlaceholderAdapter());
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        actualAdapter = adapter;
        // While the placeholders show, the adapter is only stored; after hideShimmerAdapter it is
        // attached at once.
        if (!isShimmerShowing) {
            super.setAdapter(adapter);
        }
    }

    public void hideShimmerAdapter() {
        isShimmerShowing = false;
        // Attaches whatever setAdapter stored last; if it was never called, the list ends up with
        // a null adapter and shows nothing. Nothing in this class sets the flag back to true.
        super.setAdapter(actualAdapter);
    }

    private static class PlaceholderAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_shimmer_placeholder_item, parent, false);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(view) {
            };
        }

        /**
         * Placeholder rows stay as inflated, with nothing bound.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    }
}
