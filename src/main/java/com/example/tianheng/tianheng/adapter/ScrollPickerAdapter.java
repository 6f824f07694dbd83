/*
 * A RecyclerView adapter for a scrolling picker, set up only through the nested builder: the
 * builder fills the item list, pads it with null rows at both ends so the first and last real
 * items can reach the selection slot, then attaches a scroll listener to the picker view. Rows are
 * inflated and bound by a PickerItemRenderer, which defaults to DialogPickerItem, and
 * PickerItemStyle queries are passed on to it. When scrolling stops, the listener reads the row in
 * the selection slot as a DialogBean and reports its address text and codes to
 * OnItemSelectedListener.
 */
package com.example.tianheng.tianheng.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.tianheng.tianheng.picker.DialogPickerItem;
import com.example.tianheng.tianheng.picker.PickerItemRenderer;
import com.example.tianheng.tianheng.picker.PickerItemStyle;
import com.example.tianheng.tianheng.model.DialogBean;
import com.example.tianheng.tianheng.util.DialogDataHelp;
import com.example.tianheng.tianheng.view.ScrollPickerView;

import java.util.ArrayList;
import java.util.List;

public class ScrollPickerAdapter<T> extends RecyclerView.Adapter implements PickerItemStyle {
    /**
     * 选项默认总的数量
     */
    private int visibleCount = 3;
    /**
     * 选项第一个和最后一个位置空着，默认前后空出
     */
    private int padding;
    /**
     * Packed ARGB int from Color.parseColor in the builder; stays 0 if setSelectedColor is never
     * called.
     */
    private int selectedColor;
    /**
     * 上下文环境
     */
    private Context context;
    /**
     * 选项 内容项的渲染
     */
    private PickerItemRenderer itemRenderer;

    /**
     * Running maxima of row size seen in applySelectedState; they only grow, so no row is later
     * given a smaller minimum size.
     */
    private int maxItemHeight = 0;
    private int maxItemWidth = 0;
    /**
     * After build this also holds the null padding rows, so bindItem and the scroll listener
     * receive null for those positions.
     */
    private List<T> items;
    private OnItemSelectedListener itemSelectedListener;
    private OnViewSelectedListener viewSelectedListener;

    /**
     * Private so that instances come only from ScrollPickerBuilder, which writes the fields below
     * directly.
     */
    private ScrollPickerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Filled in lazily on the first inflation when the builder set no renderer; the style
        // getters below read itemRenderer and rely on it being set by then.
        if (itemRenderer == null) {
            itemRenderer = new DialogPickerItem();
        }
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(itemRenderer.getLayoutId(), parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The position indexes the padded list, so the renderer must accept a null item.
        itemRenderer.bindItem(holder.rootView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row style is the renderer's, as in applySelectedState.
     */
    @Override
    public int getLayoutId() {
        return itemRenderer.getLayoutId();
    }

    @Override
    public int getSelectedTextSize() {
        return itemRenderer.getSelectedTextSize();
    }

    @Override
    public int getNormalTextSize() {
        return itemRenderer.getNormalTextSize();
    }

    /**
     * The picker's own settings, read by ScrollPickerView.
     */
    public int getVisibleCount() {
        return visibleCount;
    }

    public int getPadding() {
        return padding;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    public void applySelectedState(View view, boolean isSelected) {
        itemRenderer.applySelectedState(view, isSelected);
        // Records the row's current laid-out size. For example, once a 52px-tall row has been
        // seen, a 40px row is given a 52px minimum height, so rows do not shrink as the selection
        // moves.
        updateMinimumSize(view);
        // Fires only for the row becoming selected, not for the one losing selection.
        if (isSelected && viewSelectedListener != null) {
            viewSelectedListener.onViewSelected(view);
        }
    }

    private void updateMinimumSize(View view) {
        int height = view.getHeight();
        if (height > maxItemHeight) {
            maxItemHeight = height;
        }
        int width = view.getWidth();
        if (width > maxItemWidth) {
            maxItemWidth = width;
        }

        view.setMinimumHeight(maxItemHeight);
        view.setMinimumWidth(maxItemWidth);

    }

    public interface OnItemSelectedListener {
        void onSelectedItemClicked(String string);

        void onSelectedItemAddressId(String provinceId, String cityId, String districtId);
    }

    public interface OnViewSelectedListener {
        void onViewSelected(View view);
    }

    /**
     * Keeps the inflated view as rootView, which bindViewHolder hands to the renderer.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        private ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    public static class ScrollPickerBuilder<T> {
        private ScrollPickerView pickerView;
        private ScrollPickerAdapter adapter;

        public ScrollPickerBuilder(Context context, ScrollPickerView scrollPickerView) {
            adapter = new ScrollPickerAdapter<T>(context);
            pickerView = scrollPickerView;
        }

        public ScrollPickerBuilder<T> setPadding(int padding) {
            adapter.padding = padding;
            return this;
        }

        public ScrollPickerBuilder<T> setData(List<T> data) {
            adapter.items.clear();
            // Replaces rather than appends, and copies into the adapter's own list, so the padding
            // added by build never touches the caller's list.
            adapter.items.addAll(data);
            return this;
        }

        public ScrollPickerBuilder<T> setOnItemSelectedListener(OnItemSelectedListener listener) {
            adapter.itemSelectedListener = listener;
            return this;
        }

        public ScrollPickerBuilder<T> setVisibleCount(int count) {
            adapter.visibleCount = count;
            return this;
        }

        public ScrollPickerBuilder<T> setItemRenderer(PickerItemRenderer renderer) {
            adapter.itemRenderer = renderer;
            return this;
        }

        public ScrollPickerBuilder<T> setSelectedColor(String value) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            adapter.selectedColor = Color.parseColor(value);
            return this;
        }

        public ScrollPickerAdapter build() {
            // Padding uses the visibleCount and padding values set so far, so those setters, and
            // setData, must come before build.
            addPadding(adapter.items);
            adapter.notifyDataSetChanged();
            setupScrollListener();
            return adapter;
        }

        private void addPadding(List items) {
            int visibleCount = adapter.visibleCount;
            int padding = adapter.padding;
            // 添加头部空 view
            for (int index = 0; index < adapter.padding; index++) {
                items.add(0, null);
            }
            // 添加尾部空 view
            for (int index = 0; index < (visibleCount - padding - 1); index++) {
                items.add(null);
            }
        }

        private void setupScrollListener() {
            pickerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Selection is reported only once scrolling has settled, not while it is in
                    // progress.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();

                        // The row after the first visible one is taken as selected, which matches
                        // one padding row ahead of it in a three-row window.
                        int currentItemPos = firstVisiblePos + 1;

                        // Reports only when exactly one row lies between first and last. For
                        // example, first 2 and last 4 gives current 3, which passes; first 2 and
                        // last 5 gives 3 against 4, so nothing is reported.
                        if (currentItemPos == (lastVisiblePos - 1)) {
                            // The cast requires the data given to setData to be DialogBean items;
                            // null padding rows are skipped below.
                            DialogBean item = (DialogBean) adapter.items.get(currentItemPos);
                            if (null != item) {
                                String text = DialogDataHelp.getAddressText(item);
                                adapter.itemSelectedListener.onSelectedItemClicked(text);
                                // Passes the item's province, city and country codes, in that
                                // order, as the three id arguments.
                                adapter.itemSelectedListener.onSelectedItemAddressId(item.getProvinceCode(), item.getCityCode(), item.getCountryCode());
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }
}
