/*
 * Application class that records itself as a static instance when created, then registers itself
 * and fixed settings with ApplicationConfigs. It answers IBaseApp queries by returning its cache
 * directory, MainActivity's static instance, and null for the store URL.
 */
package news.bbc.main;

import android.app.Activity;
import android.app.Application;
import android.os.StrictMode;

import java.io.File;

import news.common.base.BaseCustomApp;
import news.common.base.utils.ApplicationConfigs;
import news.common.base.IBaseApp;

public class NewsApplication extends BaseCustomApp implements IBaseApp {
    private static NewsApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
            // Installs a VM policy built with no detections enabled, replacing whatever VM policy
            // was set before.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Set before setUpApplication runs, because that method reads it back through getInstance.
        if (instance == null)
            instance = this;
        setUpApplication();
    }

    @Override
    public Application getApplication() {
        // Fills the static instance if it is still null, so getInstance works even when this runs
        // before onCreate.
        if (instance == null)
            instance = this;
        return this;
    }

    @Override
    public File getFolderCache() {
        // Relies on the static instance having been set by onCreate or getApplication.
        return getInstance().getCacheDir();
    }


    @Override
    public void detectNetworkStatus() {

    }

    @Override
    public Activity getMainActivity() {
        // Null until MainActivity has run its onCreate.
        return MainActivity.getInstance();
    }

    public static NewsApplication getInstance() {
        return instance;
    }

    @Override
    public String getAppStoreUrl() {
        return null;
    }

    public void setUpApplication(){
        ApplicationConfigs.getInstance().setBaseApplication(getInstance());
        ApplicationConfigs.getInstance().setApplicationId("com.news.vn");
        ApplicationConfigs.getInstance().setAppVersionName("");
        ApplicationConfigs.getInstance().setAppVersionCode(-1);
        ApplicationConfigs.getInstance().setAppName(getApplication().getResources().getString(R.string.app_name));
        ApplicationConfigs.getInstance().setFoodyApp(false);
    }

}
