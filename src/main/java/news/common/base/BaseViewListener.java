/*
 * Empty marker type that bounds the listener type parameter of BaseRvViewHolder.
 */
package news.common.base;

public interface BaseViewListener {
}
