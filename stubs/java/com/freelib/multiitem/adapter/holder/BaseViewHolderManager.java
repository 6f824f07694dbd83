// Stand-in for the MultiItem library's BaseViewHolderManager: binds one item class to its row layout.
package com.freelib.multiitem.adapter.holder;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolderManager<T> {

    protected abstract int getItemLayoutId();

    public abstract void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull T data);

    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    /** 行内的子 View，查过一次后缓存在 holder 里（static：原始类型的子类也拿到泛型返回值） */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V getView(@NonNull RecyclerView.ViewHolder holder, @IdRes int id) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder h = (BaseViewHolder) holder;
            View view = h.views.get(id);
            if (view == null) {
                view = h.itemView.findViewById(id);
                h.views.put(id, view);
            }
            return (V) view;
        }
        return (V) holder.itemView.findViewById(id);
    }
}
