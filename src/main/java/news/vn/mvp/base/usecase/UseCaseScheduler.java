package news.vn.mvp.base.usecase;

public interface UseCaseScheduler {

    void clear();

    /**
     * Runs the use case and returns its response.
     *
     * @param useCase to be executed
     */
    <Q extends RequestValues, P extends ResponseValue> P doAction(UseCase<Q, P> useCase);

    /**
     * Runs the use case and reports the result to the callback.
     *
     * @param useCase  to be executed
     * @param callback to notify the use case execution result
     */
    <Q extends RequestValues, P extends ResponseValue> void subscribeRetrofit(final UseCase<Q, P> useCase,
                                                                              final UseCase.UseCaseCallback<P> callback);

    void subscribe();

    void unsubscribe();

}
