/*
 * Holds the presenters' Rx subscriptions: release disposes them, resume makes it ready to hold new
 * ones.
 */
package news.vn.mvp.base.usecase;

import io.reactivex.disposables.CompositeDisposable;

public class UseCaseRxHandler {
    private static UseCaseRxHandler instance;

    private CompositeDisposable disposables = new CompositeDisposable();

    public static UseCaseRxHandler getInstance() {
        if (instance == null)
            instance = new UseCaseRxHandler();
        return instance;
    }

    public void resume() {
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    public void release() {
        disposables.dispose();
    }
}
