/*
 * Envelope type of the Rx services' answers, holding data of type T; the app reads none of its
 * fields.
 */
package news.vn.mvp.base.usecase;

public class BaseResponse<T> implements ResponseValue {
}
