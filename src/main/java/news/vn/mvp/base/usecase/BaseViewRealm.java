/*
 * Contract for a view that is handed its presenter of type T.
 */
package news.vn.mvp.base.usecase;

public interface BaseViewRealm<T> {
    void setPresenterRealm(T presenter);
}
