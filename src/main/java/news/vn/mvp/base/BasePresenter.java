/*
 * Lifecycle calls that every presenter of the MVP screens implements.
 */
package news.vn.mvp.base;

public interface BasePresenter {
    void start();

    void subscribe();

    void unsubscribe();
}
