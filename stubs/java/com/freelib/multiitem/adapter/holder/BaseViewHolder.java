// Stand-in for the MultiItem library's BaseViewHolder: a row view holder that knows its position.
package com.freelib.multiitem.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** 在列表中的位置 */
    public int getItemPosition() {
        int position = getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? getLayoutPosition() : position;
    }
}
