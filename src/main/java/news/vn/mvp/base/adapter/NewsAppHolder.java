/*
 * Row of another news app; its listener opens that app, or its store page when it is not
 * installed.
 */
package news.vn.mvp.base.adapter;

public class NewsAppHolder {

    public interface ActionItemViewListener {
        void onItemViewClick(String packageName, String messageError);
    }
}
