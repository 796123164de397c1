/*
 * A use case that takes request values Q and answers with response values P; UseCaseScheduler
 * runs it and reports to its callback.
 */
package news.vn.mvp.base.usecase;

public abstract class UseCase<Q extends RequestValues, P extends ResponseValue> {

    public interface UseCaseCallback<R> {
    }
}
