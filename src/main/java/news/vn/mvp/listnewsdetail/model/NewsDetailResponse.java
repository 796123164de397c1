/*
 * A news or video item as the news API lists it.
 */
package news.vn.mvp.listnewsdetail.model;

public class NewsDetailResponse {
    private String newsId;
    private String title;
    private String description;
    private String datePost;
    private String icon;

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDatePost() {
        return datePost;
    }

    public String getIcon() {
        return icon;
    }
}
