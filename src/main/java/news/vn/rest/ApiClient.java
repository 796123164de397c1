/*
 * The one Retrofit client of the news API; its base URL is the api_base_url string setting. Its
 * answers are handed to the main thread, where the views are.
 */
package news.vn.rest;

import android.os.Handler;
import android.os.Looper;

import com.news.vn.R;

import news.common.base.utils.FUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(FUtils.getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
