/*
 * Raw click from the adapter: the list shown and the position clicked.
 */
package com.dratetro.footer.interfaces;

import java.util.List;

public interface OnFooterItemContainerClickListener {

    /**
     * @param position 被点击的位置
     */
    void onItemClick(List<IFooterItem> list, int position);
}
