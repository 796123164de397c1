/*
 * Opens NewsDetailActivity from rows of the news and video tabs and from its own related list, and
 * checks the article body, the related items and the spinner, using the server behind the
 * inherited stub field. openFromRow taps a row, takes the activity that tap started and waits
 * until both the body and the related list have content, since the two come from separate
 * requests. The last test drives NewsDetailPresenter alone with a recording view to check the
 * failure path.
 */
package news.vn.mvp.newsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.news.vn.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import news.bbc.main.MainActivity;
import news.bbc.main.StubTestBase;
import news.vn.mvp.base.usecase.UseCaseRxHandler;
import news.vn.mvp.listnewsdetail.model.NewsDetailResponse;
import news.vn.utils.NewsAction;

import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NewsDetailActivityTest extends StubTestBase {

    /**
     * Taps the row of the tab's list and waits for the detail screen it opens to show its answers.
     */
    private NewsDetailActivity openFromRow(MainActivity main, RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        NewsDetailActivity detail = (NewsDetailActivity) startNext(main);
        waitUntil(() -> body(detail).length() > 0 && related(detail).getChildCount() > 0);
        return detail;
    }

    private static String body(NewsDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.txt_news_body)).getText().toString();
    }

    private static RecyclerView related(NewsDetailActivity detail) {
        return detail.findViewById(R.id.rv_news_relative);
    }

    @Test
    public void newsRowOpensItsArticleAndRelatedItems() {
        MainActivity main = startMain();
        // Row 1 of tab 0 is the rail-strike story.
        NewsDetailActivity detail = openFromRow(main, tabList(main, 0), 1);

        assertTrue(body(detail).startsWith("Rail strike called off after late talks"));
        assertEquals(View.GONE, detail.findViewById(R.id.progress_bar).getVisibility());
        // The related list holds the menu's other stories, without the one opened.
        assertEquals(Arrays.asList("Council approves new city park", "Heatwave warning issued for the weekend"),
                rowTexts(related(detail), R.id.card_title));
    }

    @Test
    public void videoRowOpensTheVideoAndTheVideosOfItsMenu() {
        MainActivity main = startMain();
        // Row 2 of the video tab is the storm video.
        NewsDetailActivity detail = openFromRow(main, tabList(main, 1), 2);

        assertTrue(body(detail).contains("Video of how the storm hit the coast."));
        // For a video, the related list holds all three videos of the menu, the opened one
        // included.
        assertEquals(Arrays.asList("Highlights of the cup final", "Inside the new science museum",
                "How the storm hit the coast"), rowTexts(related(detail), R.id.card_title));
    }

    @Test
    public void relatedRowOpensThatArticle() {
        MainActivity main = startMain();
        NewsDetailActivity detail = openFromRow(main, tabList(main, 0), 0);

        // Article 0's related list is the rail strike and then the heatwave, so row 1 opens the
        // heatwave story.
        related(detail).getChildAt(1).performClick();
        NewsDetailActivity next = (NewsDetailActivity) startNext(detail);
        waitUntil(() -> body(next).length() > 0);

        assertTrue(body(next).startsWith("Heatwave warning issued for the weekend"));
    }

    @Test
    public void unknownNewsShowsCheckConnectionAndStaysUsable() {
        MainActivity main = startMain();
        // Id 999 has no answer on the server; 101 is the menu id passed along with it.
        NewsAction.openNewsDetail(main, "999", "101");
        NewsDetailActivity detail = (NewsDetailActivity) startNext(main);
        waitUntil(() -> ShadowToast.shownToastCount() > 0);

        assertEquals(detail.getString(R.string.check_connect_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("", body(detail));
        // The failure leaves an empty body and a hidden spinner but keeps the screen open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void failedRequestsHideTheSpinnerAndGiveTheViewTheirStatus() {
        List<String> seen = new ArrayList<>();
        NewsDetailPresenter presenter = new NewsDetailPresenter(null, new INewsDetail.View() {
            public void setPresenter(INewsDetail.Presenter presenter) { }
            public void getNewsDetailSuccess(ResponseBody body) { seen.add("body"); }
            public void showLoadingProgress(boolean show) { seen.add("progress " + show); }
            public void getNewsDetailFail(int code) { seen.add("fail " + code); }
            public void getListNewsRelativeSuccess(ArrayList<NewsDetailResponse> list) { seen.add("list"); }
            public void getListNewsRelativeFail(int code) { seen.add("list fail " + code); }
        }, UseCaseRxHandler.getInstance());

        for (String status : new String[]{"404", "0"}) {
            seen.clear();
            // There are four requests for the unknown id 999, and each ends with one failure and
            // one progress false, so eight events in all.
            presenter.getNewsDetailResponses("999");
            presenter.getListNewsRelative("999");
            presenter.getVideoByNewsID("999");
            presenter.getVideoByMenuRelated("999");
            waitUntil(() -> seen.size() == 8);
            // Answers come in no set order; sorting the text puts the two fail entries first, then
            // the two list fail entries, then the four progress entries.
            Collections.sort(seen);
            // The status is 404 from the running server, then 0 once it has been stopped.
            assertEquals(Arrays.asList("fail " + status, "fail " + status, "list fail " + status, "list fail " + status,
                    "progress false", "progress false", "progress false", "progress false"), seen);
            // Then the same requests with the server gone.
            stub.stop();
        }
    }
}
