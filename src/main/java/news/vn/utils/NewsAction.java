/*
 * Opens the app's other screens.
 */
package news.vn.utils;

import android.app.Activity;
import android.content.Intent;

import news.vn.mvp.menusetting.MenuSettingActivity;
import news.vn.mvp.newsdetail.NewsDetailActivity;

public class NewsAction {

    public static void openNewsDetail(Activity activity, String newsId, String menuId) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra(NewsDetailActivity.EXTRA_NEWS_ID, newsId);
        intent.putExtra(NewsDetailActivity.EXTRA_MENU_ID, menuId);
        activity.startActivity(intent);
    }

    /**
     * Opens the menu picker; menuId is the menu that the asking tab shows now.
     */
    public static void openNewsMenu(Activity activity, String menuId) {
        activity.startActivity(new Intent(activity, MenuSettingActivity.class));
    }
}
