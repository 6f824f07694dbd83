/*
 * Lists the user's special lines in an expandable list, where each group is a line from lines and
 * each child is one of its companies, and lets the user add, edit and delete lines and delete
 * companies. User actions arrive through the adapter and picker listeners and are forwarded to
 * SpecialLinePresenter. Its answers come back through the LineContract callbacks, which show the
 * server message and then refresh the list or patch the adapter. refreshLines clears lines before
 * every load because onLinesLoaded appends. The title button switches the adapter between edit
 * mode and normal mode, and a child click loads carrier records only when ids were passed in.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.SpecialLineAdapter;
import com.example.tianheng.tianheng.model.SpecialBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.picker.OnPickerScrollListener;
import com.example.tianheng.tianheng.picker.OnPickerSelectListener;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.home.data.SpecialLinePresenter;
import com.example.tianheng.tianheng.shenxing.home.data.contract.LineContract;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.CommonDialog;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.view.LocationSelectPicView;
import com.example.tianheng.tianheng.view.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专线联盟
 */

public class SpecialLineActivity extends BaseActivity<Object> implements SpecialLineAdapter.ChildActionListener
        , SpecialLineAdapter.GroupActionListener
        , OnPickerScrollListener, OnPickerSelectListener, LineContract.SpecialLineCallback {

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_tile_next)
    TextImageView tvTileNext;
    @BindView(R.id.ex_listView)
    NestedExpandaleListView listView;
    private SpecialLineAdapter lineAdapter;
    private SpecialLinePresenter linePresenter;
    /**
     * The same list is passed to the adapter through setGroups. Group and child positions from the
     * adapter index this list.
     */
    private List<SpecialBean.DataBean> lines = new ArrayList<>();
    private ActivityUtils activityUtils;
    private final int lineId = 0; // 专线id
    /**
     * Filled only when the "type" extra equals 0x111 (273). Otherwise it stays null and
     * onChildClicked stops before loading carrier records.
     */
    private List<Integer> selectedIds;

    @Override
    protected void initViews() {
        AppUtil.setStatus(this);
        setContentView(R.layout.layout_special_line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        linePresenter = new SpecialLinePresenter(this);
        activityUtils = new ActivityUtils(this);
        tvTileNext.setVisibility(View.VISIBLE);
        tvTileNext.setText("编辑");
        title.setText("专线联盟");
        // The selected state doubles as the mode flag: selected means the list is not in edit
        // mode.
        tvTileNext.setSelected(true);
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0x111) {
            // This can still be null if the intent has no "id" extra. onChildClicked checks for
            // that.
            selectedIds = getIntent().getIntegerArrayListExtra("id");
        }
        initAdapter();
    }

    private void initAdapter() {
        lineAdapter = new SpecialLineAdapter(this);
        // Removes the default expand arrow from the groups.
        listView.setGroupIndicator(null);
        listView.setAdapter(lineAdapter);
        refreshLines();
    }

    @OnClick({R.id.toolbar_left, R.id.tv_add, R.id.tv_tile_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_tile_next:
                // In the selected state, a tap enters edit mode and relabels the button 取消.
                // Otherwise the tap leaves edit mode and restores 编辑.
                if (tvTileNext.isSelected()) {
                    tvTileNext.setText("取消");
                    tvTileNext.setSelected(false);
                    lineAdapter.setEditMode(true);
                } else {
                    tvTileNext.setText("编辑");
                    tvTileNext.setSelected(true);
                    lineAdapter.setEditMode(false);
                }
                break;
            case R.id.tv_add:
                showAddressPicker();
                break;
        }
    }

    private void showAddressPicker() {
        new LocationSelectPicView(this, new LocationSelectPicView.onAddressSelectListener() {
            @Override
            public void getAddressName(String provinceName, String cityName, String countyName, String streetName) {

            }

            @Override
            public void onAddressSelect(String province, String city, String county, String street) {
                linePresenter.addSpecialLine(city, street);
            }
        });
    }

    private void showAddressPickerForLine(int lineId) {
        new LocationSelectPicView(this, new LocationSelectPicView.onAddressSelectListener() {
            @Override
            public void getAddressName(String provinceName, String cityName, String countyName, String streetName) {

            }

            @Override
            public void onAddressSelect(String province, String city, String county, String street) {
                linePresenter.updateSpecialLine(lineId, city, street);
            }
        });
    }

    @Override
    public void onAddLineResult(SpecialBean result) {
        // A null result is ignored without a toast. On 200, the whole list is reloaded instead of
        // one group being inserted.
        if (result != null && 200 == result.getCode()) {
            activityUtils.showToast(result.getMsg());
            refreshLines();
        } else if (result != null) {
            activityUtils.showToast(result.getMsg());
        }
    }

    /**
     * On success, posts event ORDER_PAGE with 148, returns RESULT_OK to the caller and closes the
     * screen.
     */
    @Override
    public void onSaveResult(SpecialBean result) {
        if (result != null && result.getCode() == 200) {
            activityUtils.showToast(result.getMsg());
            EventBusUtil.postEvent(new EventBean<>(contacts.EventCode.ORDER_PAGE, 148));
            setResult(RESULT_OK);
            finish();
        } else if (result != null) {
            activityUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void onLinesLoaded(SpecialBean result) {
        // lines was cleared by refreshLines before the request, so after addAll it holds only the
        // fresh data.
        if (result != null && 200 == result.getCode()) {
            List<SpecialBean.DataBean> data = result.getData();

            if (data != null && data.size() > 0) {
                lines.addAll(data);
            }

            // Called even when no data arrived, so an empty response leaves the adapter with no
            // groups.
            lineAdapter.setGroups(lines);
        } else if (result != null) {
            activityUtils.showToast(result.getMsg());
        }
    }

    /**
     * The adapter holds lines itself (setGroups), so removing its group also removes the line from
     * lines, through which later position lookups go.
     */
    @Override
    public void onLineDeleted(SpecialBean result, int pos) {
        if (result != null && 200 == result.getCode()) {
            activityUtils.showToast(result.getMsg());
            lineAdapter.removeGroup(pos);
        } else if (result != null) {
            activityUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void onCompanyDeleted(SpecialBean result, int groupPos, int childPos) {
        if (result != null && 200 == result.getCode()) {
            activityUtils.showToast(result.getMsg());
            lineAdapter.removeChild(groupPos, childPos);
        } else if (result != null) {
            activityUtils.showToast(result.getMsg());
        }
    }

    private void refreshLines() {
        // Cleared first because onLinesLoaded appends to lines.
        lines.clear();
        linePresenter.loadSpecialLines();
    }

    @Override
    public void onChildClicked(View view, int groupPos, int childPos) {
        // Any swiped-open menu is closed first, even when no ids were selected and the method
        // returns early.
        if (lineAdapter.hasOpenedMenu()) {
            lineAdapter.closeOpenedMenu();
        }

        if (null == selectedIds || selectedIds.size() <= 0) {
            return;
        }

        // The company id is looked up as lines[groupPos].specialLineCompany[childPos] and sent
        // with the selected ids.
        int id = lines.get(groupPos).getSpecialLineCompany().get(childPos).getId();
        linePresenter.loadOrderCarrierRecords(selectedIds, id);
    }

    @Override
    public void onChildDelete(View deleteView, int groupPos, int childPos) {
        // Deleting a company sends the request at once, with no confirmation dialog, unlike
        // deleting a line.
        int id = lines.get(groupPos).getSpecialLineCompany().get(childPos).getId();
        linePresenter.deleteCompanySpecialLine(id, groupPos, childPos);
    }

    @Override
    public void onItemSelected(View childView, int pos) {
        // pos is a group index. Request code 0 is the one onActivityResult uses to reload the
        // lines on return.
        int lineId = getLineId(pos);
        startActivityForResult(new Intent(this, AddCompanyActivity.class)
                .putExtra("lineId", lineId), 0);
    }

    @Override
    public void onGroupEdit(View groupEditView, int pos) {
        showAddressPickerForLine(getLineId(pos));
    }

    @Override
    public void onGroupDelete(View groupDeleteView, int pos) {
        confirmDeleteLine(getLineId(pos), pos);
    }

    private void confirmDeleteLine(int lineId, int groupPos) {
        // The lambda captures lineId and groupPos at the moment the dialog opens, and those values
        // are used on confirm.
        CommonDialog.ConfirmDialog deleteDialog = new CommonDialog.ConfirmDialog(this);
        deleteDialog.setTitle("确认删除?");
        deleteDialog.setOnDialogClickListener(() -> deleteLine(lineId, groupPos, deleteDialog));
        deleteDialog.show();
    }

    /**
     * 删除专线
     *
     * @param lineId   专线id
     * @param groupPos 组下标
     * @param dialog   确认对话框
     */
    private void deleteLine(int lineId, int groupPos, CommonDialog.ConfirmDialog dialog) {
        linePresenter.deleteSpecialLine(lineId, groupPos);
        // The dialog closes as soon as the request is sent. The outcome is shown later through
        // onLineDeleted.
        dialog.dismiss();
    }

    private int getLineId(int pos) {
        // pos must be a current index into lines; an index outside it throws
        // IndexOutOfBoundsException.
        return lines.get(pos).getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled, and it reloads for any resultCode, including a cancel.
        switch (requestCode) {
            case 0:
                refreshLines();
                break;
        }
    }
}
