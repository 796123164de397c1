/*
 * A left (drawer) menu of a paper: its id and the name its row shows.
 */
package news.vn.mvp.menuleft.model;

public class MenuLeftResponse {
    private String id;
    private String name;

    public MenuLeftResponse(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
