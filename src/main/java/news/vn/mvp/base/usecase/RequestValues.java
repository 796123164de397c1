package news.vn.mvp.base.usecase;

/**
 * Marker interface for {@link UseCase} request values.
 *
 */
public interface RequestValues {
}
