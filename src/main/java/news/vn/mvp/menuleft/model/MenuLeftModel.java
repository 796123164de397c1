/*
 * Wraps one left menu response as a row model for the recycler adapters.
 */
package news.vn.mvp.menuleft.model;

import news.common.base.BaseRvViewModel;

public class MenuLeftModel extends BaseRvViewModel<MenuLeftResponse> {

    public MenuLeftModel(MenuLeftResponse menuLeftResponse) {
        setData(menuLeftResponse);
    }
}
