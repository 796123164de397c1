package news.vn.mvp;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import news.vn.mvp.base.adapter.ConfigurationResource;

public class BaseUtils {

    /**
     * The list configuration of a list type: type 0, the only one the lists pass, is a vertical
     * list with no item decoration.
     */
    public static ConfigurationResource getDemoConfiguration(int type, Context context) {
        return new ConfigurationResource(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false), null);
    }
}
