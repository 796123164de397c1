/*
 * Request values for a use case: the menu whose news list is asked for.
 */
package news.vn.mvp.listnewsdetail.model;

import news.vn.mvp.base.usecase.RequestValues;

public class ListNewsDetailRequest implements RequestValues {

    private String menu;

    public ListNewsDetailRequest(String menu) {
        this.menu = menu;
    }

    public String getMenu() {
        return menu;
    }
}
