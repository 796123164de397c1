/*
 * Wraps one newspaper menu id as use-case request values; the id is set in the constructor and
 * only read afterward.
 */
package news.vn.mvp.menusetting.model;

import news.vn.mvp.base.usecase.RequestValues;

public class NewspaperMenuRequest implements RequestValues {

    private String menuPaperId;

    public NewspaperMenuRequest(String menuPaperId) {
        this.menuPaperId = menuPaperId;
    }

    public String getMenuPaperId() {
        return menuPaperId;
    }
}
