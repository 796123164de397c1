/*
 * Holds the running application and its settings, as NewsApplication registers them at start.
 * FUtils reads the application from here, so its helpers need no Context.
 */
package news.common.base.utils;

import news.common.base.IBaseApp;

/**
 * One shared holder, so every caller reads the same fields; each field stays null, zero or false
 * until its setter runs.
 */
public class ApplicationConfigs {
    private static ApplicationConfigs instance;

    private IBaseApp baseApplication;
    private String applicationId;
    private String appVersionName;
    private int appVersionCode;
    private String appName;
    private boolean isFoodyApp;

    /**
     * Created on the first call and returned by every later call.
     */
    public static ApplicationConfigs getInstance() {
        if (instance == null)
            instance = new ApplicationConfigs();
        return instance;
    }

    /**
     * Null until setBaseApplication runs; FUtils calls getApplication on this result, so its
     * helpers need the setter to have run first.
     */
    public IBaseApp getBaseApplication() {
        return baseApplication;
    }

    public void setBaseApplication(IBaseApp baseApplication) {
        this.baseApplication = baseApplication;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFoodyApp(boolean foodyApp) {
        isFoodyApp = foodyApp;
    }
}
