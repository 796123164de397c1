/*
 * Request value with no fields, for use cases that need no input.
 */
package news.vn.mvp.base.usecase;

public class EmptyRequest implements RequestValues {

    public EmptyRequest() {
    }
}
