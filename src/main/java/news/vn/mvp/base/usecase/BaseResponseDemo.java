/*
 * Response value that carries a list of NewsAppResponse items through the use-case layer; the list
 * stays null until the setter is called.
 */
package news.vn.mvp.base.usecase;

import java.util.ArrayList;

import news.vn.mvp.main.model.NewsAppResponse;

public class BaseResponseDemo implements ResponseValue {

    private ArrayList<NewsAppResponse> newsAppRespons;

    public BaseResponseDemo() {
    }

    public ArrayList<NewsAppResponse> getNewsAppRespons() {
        return newsAppRespons;
    }

    public void setNewsAppRespons(ArrayList<NewsAppResponse> newsAppRespons) {
        this.newsAppRespons = newsAppRespons;
    }

}
