/*
 * Contract for application-wide services: the main activity and Application instance, a cache
 * folder, network status detection, the store, share, website and app-scheme addresses, and
 * analytics events sent to Google Analytics, Facebook and an in-app tracker. Implementations
 * decide threading, using the onMainThread flag where the method takes one.
 */
package news.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.io.File;

public interface IBaseApp {

	public Activity getMainActivity();

	public File getFolderCache();

	public void detectNetworkStatus();

	public String getAppStoreUrl();

	public String getDomainShare();

	public String getWebsiteUrl();

	public String getSchemaApp();

	public Application getApplication();

	public void sendEventGoogleAnalytics(String category, String action, String label,
			boolean onMainThread);

	public void sendEventGoogleAnalytics(String category, String action, String label, String value);
	
	public void sendFoodyTrackingEvent(String screenName, String eventCategory, String eventAction, boolean onMainThread);

	public void sendViewGoogleAnalytic(String screenName);

	public void sendFacebookAnalytic(Activity ac, String event, Bundle bundle);
}
