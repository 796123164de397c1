/*
 * View side of MVP: receives its presenter of type T.
 */
package news.vn.mvp.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
