/*
 * A newspaper menu entry: its id and title, read through getters only.
 */
package news.vn.mvp.menusetting.model;

public class NewspaperMenuResponse {
    private String newspaperMenuId;
    private String title;

    public String getNewspaperMenuId() {
        return newspaperMenuId;
    }

    public String getTitle() {
        return title;
    }
}
