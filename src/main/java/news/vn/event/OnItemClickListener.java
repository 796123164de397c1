/*
 * Listener that a row calls on a tap, with its item's id and title.
 */
package news.vn.event;

import news.common.base.BaseViewListener;

public interface OnItemClickListener extends BaseViewListener {
    void onItemClick(String id, String title);
}
