/*
 * Abstract multidex Application that turns on AppCompat vector drawables from resources once, when
 * the class loads. It gives empty or null defaults for the IBaseApp analytics and URL methods, so
 * subclasses override only the ones they need.
 */
package news.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

public abstract class BaseCustomApp extends MultiDexApplication implements IBaseApp{
    static {
        // Static initializer runs when the class loads, before any activity inflates vector
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null unless a subclass overrides it.
     */
    protected String getTrackingUrl() {
        return null;
    }

    @Override
    public void sendViewGoogleAnalytic(String screenName) {

    }

    @Override
    public void sendEventGoogleAnalytics(String category, String action, String restaurantId, String param) {

    }

    @Override
    public void sendEventGoogleAnalytics(String category, String action, String restaurantId, boolean isFirst) {

    }

    @Override
    public void sendFoodyTrackingEvent(String category, String action, String restaurantId, boolean param) {
        TextUtils.isEmpty(getTrackingUrl());
    }

    @Override
    public void sendFacebookAnalytic(Activity activity, String eventName, Bundle params) {
    }

    @Override
    public String getDomainShare() {
        // Null default: callers must cope with no share domain, and likewise with no app schema
        // below.
        return null;
    }

    @Override
    public String getWebsiteUrl() {
        return "https://www.foody.vn";
    }

    @Override
    public String getSchemaApp() {
        return null;
    }
}
