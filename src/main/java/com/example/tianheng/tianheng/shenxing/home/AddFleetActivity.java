/*
 * Collects a fleet name and a fleet type and asks AddFleetModel to create the fleet for the phone
 * number stored in SpUtil. Choosing a type in FleetTypeDialog writes its label into tvTypeFleet
 * and its id into typeId. Saving reads the two text fields, checks that neither is empty, and
 * sends name and typeId. The answer arrives in showAddFleetResult, which shows the server message
 * and, on code 200, posts a fleet-list update and closes.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.model.payBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.home.data.contract.FleetContract;
import com.example.tianheng.tianheng.shenxing.home.data.AddFleetModel;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.CommonDialog;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.util.StringUtils;

public class AddFleetActivity extends BaseActivity<Object> implements FleetContract.FleetView {
    private ActivityUtils toast;

    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.tv_save_fleet)
    TextImageView tvSaveFleet;
    @BindView(R.id.et_name_fleet)
    EditText etNameFleet;
    @BindView(R.id.tv_type_fleet)
    TextView tvTypeFleet;
    private AddFleetModel presenter;
    private String phone;
    private String name;
    private String type;
    /**
     * Set only by the type dialog. The save check looks at tvTypeFleet's text, not at this id.
     */
    private String typeId="";

    @Override
    protected void initViews() {
        setContentView(R.layout.layout_add_fleet);
    }

    @Override
    public void showAddFleetResult(payBean result) {
        if (result != null) {

            // The code is compared as text, so a code of 200 becomes "200" before the equals
            // check.
            String code =String.valueOf(result.getCode());
            String msg = result.getMsg();
            // Runs for every non-null answer. A null result skips this and shows nothing.
            dismissLoading();
            if (code.equals("200")) {
                toast.showToast(msg);
                // Posts an EventBean with code FLEET_LIST_UPDATE before closing, so subscribers can
                // react to the new fleet.
                EventBusUtil.postEvent(new EventBean<>(contacts.EventCode.FLEET_LIST_UPDATE));
                finish();
            } else {
                toast.showToast( msg);

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setIconVisible(false);
        title.setText("新建车队");
        toast=new ActivityUtils(this);
        presenter=new AddFleetModel(this);
        // Read once at creation from the "phone" preference and sent with the add request.
        phone=SpUtil.getString(this,"phone");


    }

    @OnClick({R.id.toolbar_left, R.id.tv_save_fleet, R.id.tv_type_fleet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_save_fleet:
                // The fields are read again on every save, so edits made since the last attempt
                // are used.
                readInputs();
                if(StringUtils.isEmpty(name)){

                    toast.showToast("请输入车队名称");
                }else if(StringUtils.isEmpty(type)){

                    toast.showToast("请选择车队类型");
                }else {
                    // Only name and typeId are sent. The type label serves just for the check
                    // above.
                    presenter.addFleet(phone,name,typeId);
                }

                break;
            case R.id.tv_type_fleet:
                showFleetTypeDialog();
                break;
        }
    }
    private void showFleetTypeDialog() {
        CommonDialog.FleetTypeDialog dialog = new CommonDialog.FleetTypeDialog(this);
        dialog.setOnDialogClickListener(new CommonDialog.FleetTypeDialog.OnDialogClickListener(){
            @Override
            public void isOK(String type,String id){
                tvTypeFleet.setText(type);
                // The dialog returns both the label and its id: the label is displayed and the id
                // is kept for the request.
                typeId =id;
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    private void readInputs() {
        name = etNameFleet.getText().toString();
        type = tvTypeFleet.getText().toString();
    }
}
