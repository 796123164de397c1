/*
 * A header menu of a paper, one tab of the main screen. The API's type tells which list the tab
 * shows.
 */
package news.vn.mvp.main.model;

public class HeaderMenuResponse {
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_MY_NEWS = 2;

    private String id;
    private String title;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
