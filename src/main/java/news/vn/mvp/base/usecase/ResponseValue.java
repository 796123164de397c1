package news.vn.mvp.base.usecase;

/**
 * Marker interface for {@link UseCase} response values.
 *
 */
public interface ResponseValue {
}
