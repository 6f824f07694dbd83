/*
 * Shows a screen-wide dialog pinned to the bottom-left corner that lists strings and reports which
 * row was tapped through OnClikItem. The constructor reads the default display and calls
 * builder(), which inflates the layout, attaches the private adapter and creates the Dialog. After
 * construction, setList(), setCancle() and show() can be called right away. setList() gives the
 * strings to the adapter and then sizes the ListView to fit at most three rows, so longer lists
 * scroll inside that height. A tap dismisses the dialog and then passes the row position to the
 * callback set by setOnClikItem().
 */
package com.example.tianheng.tianheng.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;

import java.util.ArrayList;
import java.util.List;

public class ListSelectionDialog {

    public Context context;
    private ListSelectionAdapter listSelectionAdapter;
    public ListView listView;
    private Dialog dialog;
    public TextView cancle;
    private Display display;
    private OnClikItem onClikItem;//用与外部回调

    /**
     * Must be set before any row is tapped, because the click handler calls it without a check.
     */
    public void setOnClikItem(OnClikItem onClikItem) {
        this.onClikItem = onClikItem;
    }

    //接口用与回调
    public interface OnClikItem {
        void onClickItem(int position);
    }

    /**
     * The display is read before builder() runs, because builder() uses its width as the dialog's
     * minimum width.
     */
    public ListSelectionDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        builder();
    }

    /**
     * Called once from the constructor. Calling it again builds a new view, adapter and Dialog,
     * replaces the fields, and drops any list set before.
     */
    public ListSelectionDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_listselection, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        cancle = view.findViewById(R.id.cancle);
        listView = view.findViewById(R.id.listView);

        //初始化适配器
        listSelectionAdapter = new ListSelectionAdapter(context);
        listView.setAdapter(listSelectionAdapter);
        //点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is closed before the position is passed on, so the callback runs
                // after this dialog has been dismissed.
                dialog.dismiss();
                onClikItem.onClickItem(position);

            }
        });


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.dialogstyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // 设置显示位置：左下角
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with x and y at 0 pins the window to the screen corner. Because the
        // view's minimum width is the screen width, the window spans the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Sums the measured heights of the first min(count, 3) rows. Each row is freshly inflated by
     * getView() and measured with a zero (unspecified) spec, so it reports its natural height.
     * Example: five rows of 48px give 144px.
     */
    private int getHeight(){
        int h = 0;
        if (listSelectionAdapter.getCount() > 3) {
            for (int i = 0; i < 3; i++) {
                View listItem = listSelectionAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                h += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
        } else {
            for (int i = 0; i < listSelectionAdapter.getCount(); i++) {
                View listItem = listSelectionAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                h += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
        }
        return h;
    }
    public void setCancle(String text){
        cancle.setText(text);
    }

    public void setList(List<String> list) {

        listSelectionAdapter.setmList(list);
        // The cast below needs the ListView's parent layout to supply MarginLayoutParams;
        // otherwise it throws ClassCastException.
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Example: two rows of 48px with a 2px divider give 48 + 48 + 2 * (2 - 1) = 98px; past three
        // rows only the three measured rows and their dividers count.
        layoutParams.height = getHeight() + listView.getDividerHeight() * (Math.min(listSelectionAdapter.getCount(), 3) - 1);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        // Setting the params again makes the ListView lay out at the new height.
        listView.setLayoutParams(layoutParams);

    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Keeps the strings by reference. setmList() swaps in the new list and notifies the ListView
     * so it redraws.
     */
    private class ListSelectionAdapter extends BaseAdapter {
        private List<String> mList = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;

        public ListSelectionAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public void setmList(List<String> mList) {
            this.mList = mList;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so setList(null) shows no rows.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row on every call and ignores convertView, so getHeight() can call it
         * with null and measure separate views.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            MyViewHolder holder = new MyViewHolder();
            View view = inflater.inflate(R.layout.adapter_listselection, null);
            holder.textView = view.findViewById(R.id.tv);
            view.setTag(holder);
            holder.textView.setText(mList.get(position));
            return view;
        }

    }


    private class MyViewHolder {
        private TextView textView;

    }
}
