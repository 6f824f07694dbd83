// Stand-in for the MultiItem library's BaseItemAdapter: a RecyclerView adapter with one registered manager per item class.
package com.freelib.multiitem.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.freelib.multiitem.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BaseItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<BaseViewHolderManager> managers = new ArrayList<>();
    private List<Object> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public <T> void register(@NonNull Class<T> itemClass, @NonNull BaseViewHolderManager manager) {
        int index = itemClasses.indexOf(itemClass);
        if (index >= 0) {
            managers.set(index, manager);
        } else {
            itemClasses.add(itemClass);
            managers.add(manager);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** 设置数据（保留传入的列表本身） */
    @SuppressWarnings("unchecked")
    public void setDataItems(List<?> list) {
        items = list == null ? new ArrayList<>() : (List<Object>) list;
        notifyDataSetChanged();
    }

    /** 删除一项 */
    public void removeDataItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> type = items.get(position).getClass();
        for (int i = 0; i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isAssignableFrom(type)) {
                return i;
            }
        }
        throw new IllegalStateException("no manager registered for " + type.getName());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = managers.get(viewType).onCreateViewHolder(parent);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null && holder.getItemPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(holder);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        managers.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
