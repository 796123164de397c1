/*
 * Robolectric tests that render single rows through BaseRvAdapter and DefaultViewHolderFactory,
 * then read the bound views. Each case goes through the adapter's own path: view type lookup,
 * holder creation, then bind. The tests cover the default row types, the state row's empty,
 * add-place and error branches, and the fallback for unknown types. They also check that a row
 * that throws while rendering is hidden, and one menu holder bound directly from parsed JSON.
 */
package news.common.base.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.news.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import news.common.base.BaseRvViewHolder;
import news.common.base.BaseRvViewModel;
import news.common.base.DefaultViewHolderFactory;
import news.common.base.viewholders.FakeNotFoundViewHolder;
import news.common.base.viewholders.FakeViewHolder;
import news.common.base.viewholders.LoadMoreBottomViewHolder;
import news.common.base.viewholders.LoadingDataStateItemViewHolder;
import news.common.base.viewmodels.FakeViewModel;
import news.common.base.viewmodels.HeaderItemTextViewModel;
import news.common.base.viewmodels.LoadMoreBottomViewModel;
import news.common.base.viewmodels.LoadingDataStateViewModel;
import news.common.base.viewmodels.TextViewModel;
import news.vn.mvp.menusetting.model.NewspaperMenuResponse;
import news.vn.mvp.menusetting.viewholder.NewspaperMenuHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseRvAdapterTest {
    private FragmentActivity activity;
    private RecyclerView parent;

    /**
     * A fresh activity and a RecyclerView with a LinearLayoutManager per test give holders a real
     * parent to inflate against.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Copies the models into a resizable ArrayList, because Arrays.asList alone is fixed-size.
     * Only position 0 is created and bound, so callers pass the model under test first.
     */
    private BaseRvViewHolder render(BaseRvViewModel... models) {
        List<BaseRvViewModel> list = new ArrayList<>(Arrays.asList(models));
        BaseRvAdapter<BaseRvViewModel> adapter = new BaseRvAdapter<>(list, new DefaultViewHolderFactory(activity));
        BaseRvViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /**
     * Assumes the id exists in the row and is a TextView; otherwise the cast or the getText call
     * fails.
     */
    private static String text(BaseRvViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void defaultViewTypesRenderThroughTheirLayouts() {
        FakeViewModel fake = new FakeViewModel();
        // The fake model's data, 40, is expected to become pManItem's layout height.
        fake.setData(40);
        FakeViewHolder fakeHolder = (FakeViewHolder) render(fake);
        assertEquals(40, fakeHolder.pManItem.getLayoutParams().height);

        assertTrue(render(new LoadMoreBottomViewModel()) instanceof LoadMoreBottomViewHolder);
        // The header is expected upper-cased: "Latest" is bound as "LATEST".
        assertEquals("LATEST", text(render(new HeaderItemTextViewModel("Latest")), R.id.txtTitle));

        TextViewModel textModel = new TextViewModel();
        // The span holds raw markup; the bound text "Hello world" shows the tags are parsed away
        // rather than shown.
        textModel.textSpan = new SpannableStringBuilder("<b>Hello</b> world");
        assertEquals("Hello world", text(render(textModel), R.id.textView));
    }

    @Test
    public void loadingStateRowShowsEmptyAddNewPlaceOrErrorByCode() {
        // Code 404 selects the empty view, which shows the model's msg.
        LoadingDataStateViewModel notFound = new LoadingDataStateViewModel(404, null);
        notFound.msg = "Nothing here";
        LoadingDataStateItemViewHolder holder = (LoadingDataStateItemViewHolder) render(notFound);
        assertEquals(View.VISIBLE, holder.loadDataStateViewPresenter.getmEmptyView().getVisibility());
        assertEquals("Nothing here", text(holder, R.id.txvEmpty));

        // Code 200 with isShowAddNewPlace selects the add-new-place view.
        LoadingDataStateViewModel addPlace = new LoadingDataStateViewModel(200, null);
        addPlace.isShowAddNewPlace = true;
        holder = (LoadingDataStateItemViewHolder) render(addPlace);
        assertEquals(View.VISIBLE, holder.loadDataStateViewPresenter.getmEmptyAddNewPlaceView().getVisibility());

        // Code 200 without the flag falls back to the plain empty view.
        holder = (LoadingDataStateItemViewHolder) render(new LoadingDataStateViewModel(200, null));
        assertEquals(View.VISIBLE, holder.loadDataStateViewPresenter.getmEmptyView().getVisibility());

        // Code 500 selects the error view with title and message, and the empty view must be GONE.
        LoadingDataStateViewModel failed = new LoadingDataStateViewModel(500, null);
        failed.title = "Server error";
        failed.msg = "Try later";
        holder = (LoadingDataStateItemViewHolder) render(failed);
        assertEquals(View.VISIBLE, holder.loadDataStateViewPresenter.getmErrorView().getVisibility());
        assertEquals(View.GONE, holder.loadDataStateViewPresenter.getmEmptyView().getVisibility());
        assertEquals("Server error", text(holder, R.id.txtErrorTitle));
        assertEquals("Try later", text(holder, R.id.txtErrorMessage));
    }

    @Test
    public void unknownTypeFallsBackAndAThrowingRowIsHidden() {
        // View type 99 has no mapping in the factory, so the expected holder is
        // FakeNotFoundViewHolder.
        TextViewModel unknown = new TextViewModel();
        unknown.setViewType(99);
        assertTrue(render(unknown) instanceof FakeNotFoundViewHolder);

        // A fake row with no height throws while rendering.
        assertEquals(View.GONE, render(new FakeViewModel()).itemView.getVisibility());
    }

    @Test
    public void newspaperMenuHolderBindsItsMenu() {
        // Built directly rather than through the adapter; the menu is parsed with Gson so its
        // fields are filled just as from a server answer.
        NewspaperMenuHolder holder = NewspaperMenuHolder.newInstance(parent, 0);
        holder.bind(new Gson().fromJson("{\"newspaperMenuId\":\"7\",\"title\":\"Sport\"}", NewspaperMenuResponse.class));

        // title is expected in both card_title and card_summary, while the id goes to
        // card_subtitle.
        assertEquals("Sport", ((TextView) holder.itemView.findViewById(R.id.card_title)).getText().toString());
        assertEquals("7", ((TextView) holder.itemView.findViewById(R.id.card_subtitle)).getText().toString());
        assertEquals("Sport", ((TextView) holder.itemView.findViewById(R.id.card_summary)).getText().toString());
    }
}
