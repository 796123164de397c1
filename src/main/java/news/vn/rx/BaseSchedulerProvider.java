/*
 * Supplies the RxJava schedulers for computation, I/O and UI work, each declared non-null.
 */
package news.vn.rx;

import android.support.annotation.NonNull;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    @NonNull
    Scheduler computation();

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();
}
