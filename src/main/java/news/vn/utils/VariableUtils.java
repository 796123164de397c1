package news.vn.utils;

import java.util.ArrayList;

import news.vn.mvp.main.model.HeaderMenuResponse;

public class VariableUtils {
    /**
     * The header menus of the main screen's tabs, in tab order; empty until they have loaded.
     */
    public static ArrayList<HeaderMenuResponse> headerMenu = new ArrayList<>();
}
