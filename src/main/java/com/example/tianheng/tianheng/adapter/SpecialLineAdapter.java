/*
 * Backs an ExpandableListView of line groups, each showing a load and an unload place name, whose
 * children are company rows wrapped in a LeftSlideView. The constructor casts the Context to all
 * four listener interfaces, so the hosting Context must implement them or construction throws
 * ClassCastException. Row clicks are only forwarded to those listeners with their positions; the
 * list changes only when the host calls removeChild or removeGroup. The adapter is also the slide
 * listener for each child row and tracks the one open menu, closing it when another row is
 * touched.
 */
package com.example.tianheng.tianheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.picker.OnPickerScrollListener;
import com.example.tianheng.tianheng.picker.OnPickerSelectListener;
import com.example.tianheng.tianheng.model.SpecialBean;
import com.example.tianheng.tianheng.view.LeftSlideView;

import java.util.ArrayList;
import java.util.List;

public class SpecialLineAdapter extends BaseExpandableListAdapter implements LeftSlideView.IonSlidingButtonListener {
    private Context context;
    private ChildActionListener childActionListener;
    private GroupActionListener groupActionListener;
    private List<SpecialBean.DataBean> groups;
    /**
     * When true, every group row shows its edit/delete bar instead of the add icon; changed
     * through setEditMode.
     */
    private boolean editMode = false;
    private OnPickerScrollListener childItemListener;
    private OnPickerSelectListener itemSelectListener;

    /**
     * Set by onMenuIsOpen and cleared by closeOpenedMenu.
     */
    private LeftSlideView openedSlideView = null;//控制删除项，用于只能同时只能打开一个删除的情况
    private final LayoutInflater inflater;

    public SpecialLineAdapter(Context context) {
        this.context = context;
        childActionListener = (ChildActionListener) context;
        childItemListener = (OnPickerScrollListener) context;
        itemSelectListener = (OnPickerSelectListener) context;
        groupActionListener = (GroupActionListener) context;
        this.groups = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    public void setGroups(List<SpecialBean.DataBean> groups) {
        // Keeps the caller's list itself, so removeChild and removeGroup change that list too.
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Group ids come from DataBean.getId, but a child's id is just its index, so it changes when
     * an earlier sibling is removed.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return groups.get(i).getSpecialLineCompany().size();
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return groups.get(i).getSpecialLineCompany().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return groups.get(i).getId();
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Recycles rows: views are looked up once and cached in the tag, then reused for other
        // positions.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.adapter_group_item, null);
            holder.upAddressView = convertView.findViewById(R.id.tv_up_address);
            holder.downAddressView = convertView.findViewById(R.id.tv_down_address);
            holder.arrowIcon = convertView.findViewById(R.id.icon_group_arw);
            holder.groupLayout = convertView.findViewById(R.id.lin_group);
            holder.editView = convertView.findViewById(R.id.tv_edit);
            holder.deleteView = convertView.findViewById(R.id.tv_delete);
            holder.addIcon = convertView.findViewById(R.id.icon_add);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.upAddressView.setText(groups.get(groupPosition).getLoadCodeName());
        holder.downAddressView.setText(groups.get(groupPosition).getUnloadCodeName());

        // Recomputed on every bind because a recycled row may come from the other mode.
        if (SpecialLineAdapter.this.editMode) {
            holder.groupLayout.setVisibility(View.VISIBLE);
            holder.addIcon.setVisibility(View.GONE);
        } else {
            holder.groupLayout.setVisibility(View.GONE);
            holder.addIcon.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on each bind so they capture this row's current groupPosition
        // rather than a recycled row's earlier one.
        holder.addIcon.setOnClickListener(view -> onGroupAddClick(groupPosition, view));
        holder.editView.setOnClickListener(view -> onGroupEditClick(groupPosition, view));
        holder.deleteView.setOnClickListener(v -> onGroupDeleteClick(groupPosition, v));
        return convertView;
    }

    private void onGroupAddClick(int groupPosition, View view) {
        // The add icon goes to OnPickerSelectListener.onItemSelected, not to GroupActionListener.
        itemSelectListener.onItemSelected(view,groupPosition);
    }

    private void onGroupEditClick(int groupPosition, View view) {
        groupActionListener.onGroupEdit(view, groupPosition);
    }

    private void onGroupDeleteClick(int groupPosition, View view) {
        groupActionListener.onGroupDelete(view, groupPosition);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.item_company_scroll, null);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.deleteView = convertView.findViewById(R.id.tv_delete);
            holder.slideView = convertView.findViewById(R.id.slide_view);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.nameView.setText(groups.get(groupPosition).getSpecialLineCompany().get(childPosition).getCompanyName());
        // As with groups, rebinding the listeners keeps the captured positions matched to the
        // recycled row.
        holder.nameView.setOnClickListener(view -> onChildNameClick(groupPosition, childPosition, view));
        holder.deleteView.setOnClickListener(v -> onChildDeleteClick(groupPosition, childPosition, v));
        // Registering this adapter on every row lets onMenuIsOpen and onDownOrMove see all rows,
        // which is how only one menu stays open.
        holder.slideView.setSlidingButtonListener(this);
        return convertView;
    }

    private void onChildNameClick(int groupPosition, int childPosition, View view) {
        childItemListener.onChildClicked(view, groupPosition, childPosition);
    }

    private void onChildDeleteClick(int groupPosition, int childPosition, View v) {
        childActionListener.onChildDelete(v, groupPosition, childPosition);
    }

    @Override
    public void onMenuIsOpen(View view) {
        openedSlideView = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView slidingButtonView) {
        // Touching another row while a menu is open closes that menu; touching the open row itself
        // leaves it open.
        if (hasOpenedMenu() && openedSlideView != slidingButtonView) {
            closeOpenedMenu();
        }
    }

    /**
     * Precondition: a menu must be open, since openedSlideView is used without a null check.
     */
    public void closeOpenedMenu() {
        openedSlideView.closeMenu();
        openedSlideView = null;
        // Redraws all rows after the menu closes.
        notifyDataSetChanged();
    }

    /**
     * Returns a boxed Boolean, which is unboxed where onDownOrMove uses it.
     */
    public Boolean hasOpenedMenu() {
        if (openedSlideView != null) {
            return true;
        } else {
            return false;
        }
    }

    public void removeChild(int groupPosition, int childPosition) {
        // Closes and forgets the open menu before removing the child, so the precondition of
        // closeOpenedMenu holds here as well.
        closeOpenedMenu();
        groups.get(groupPosition).getSpecialLineCompany().remove(childPosition);
        notifyDataSetChanged();
    }

    public void removeGroup(int groupPosition) {
        // Removes by element rather than by index, so List.remove(Object) takes out the first
        // element equal to the group at that position.
        groups.remove(groups.get(groupPosition));
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public interface ChildActionListener {
        void onChildDelete(View view, int groupPosition, int childPosition);
    }

    public interface GroupActionListener {
        void onGroupDelete(View view, int groupPosition);

        void onGroupEdit(View view, int groupPosition);
    }

    public class GroupViewHolder {
        public TextView upAddressView;
        public TextView downAddressView;
        public ImageView arrowIcon;
        public ImageView addIcon;
        public LinearLayout groupLayout;
        public TextView editView;
        public TextView deleteView;
    }

    public class ChildViewHolder {
        public TextView nameView;
        public TextView deleteView;
        public LeftSlideView slideView;
    }
}
