// Stand-in for the MultiItem library's OnItemClickListener: a click on a row of BaseItemAdapter.
package com.freelib.multiitem.listener;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;

public interface OnItemClickListener {
    void onItemClick(BaseViewHolder holder);
}
