/*
 * Lets the user pick a departure and then a destination, each as a province and city, from area
 * data loaded off the main thread. The current step is stored on the enum constant
 * AddressType.UP_ADDRESS: 0 means departure and 1 means destination. Because enum constants are
 * shared, every instance shares this step. initData() parses the area JSON on a pool thread into
 * two parallel lists, provinces and per-province cities. mHandler, running on the main looper,
 * shows progress and then opens the picker. Once the departure is confirmed, the picker is rebuilt
 * and the data reloaded for the destination. A valid destination is passed to the listener and the
 * step is reset.
 */
package com.example.tianheng.tianheng.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.thread.ThreadPoolManager;
import com.example.tianheng.tianheng.model.AreaBean;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.example.tianheng.tianheng.util.LogUtils;
import com.example.tianheng.tianheng.util.jsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocationSelectPicView implements OnOptionsSelectListener {
    /**
     * Messages from the loading thread to mHandler, which runs on the main thread where the
     * dialogs and picker can be touched.
     */
    private static final int MSG_LOAD_START = 0x001;
    private static final int MSG_LOAD_SUCCESS = 0x002;
    private static final int MSG_LOAD_FAILED = 0x003;


    private ProgressDialog progressDialog;

    private OptionsPickerView pickerView;
    /**
     * data.get(i) is a province and cityData.get(i) holds its cities. Both are filled in the same
     * loop, so their indexes match.
     */
    private List<AreaBean> data = new ArrayList<>();
    private List<List<AreaBean>> cityData = new ArrayList<>();

    private String startAddressProvinceId;//出发地省份id
    private String startAddressCityId;//出发地市区id
    private String endAddressProvinceId;//目的地省份id
    private String endAddressCityId;//目的地市区id
    private String startAddressProvinceName;//出发地省份名称
    private String startAddressCityName;//出发地市区名称
    private String endAddressProvinceName;//目的地省份名称
    private String endAddressCityName;//目的地市区名称


    private onAddressSelectListener listener;

    private int Tag = 0;
    private Context context;

    //开发者选择完地址后调用该接口
    public interface onAddressSelectListener {
        void onAddressSelect(String startAddressProvinceId, String startAddressCityId, String endAddressProvinceId, String endAddressCityId);

        void getAddressName(String startAddressProvinceName, String startAddressCityName, String endAddressProvinceName, String endAddressCityName);
    }

    public LocationSelectPicView(Context context, onAddressSelectListener listener) {
        this.context = context;
        this.listener = listener;
        // Every new instance starts at the departure step, overwriting the shared step left by any
        // other instance.
        AddressType.UP_ADDRESS.setType(0);
        initView();
        initProgressDialog();
        // Loading starts last, once the picker and progress dialog exist, because the handler uses
        // both.
        initData();

    }

    //在子线程中加载省市数据
    private void initData() {
        ThreadPoolManager.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                // Posted before parsing, so the progress dialog appears on the main thread while
                // the JSON is read.
                mHandler.sendEmptyMessage(MSG_LOAD_START);
                initJsonData();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so mHandler exists by the time
     * initData() posts to it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_START:
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A successful load opens the picker at once, so neither construction nor the
                    // departure step needs a show() call.
                    pickerView.setPicker(data, cityData);
                    pickerView.show();
                    break;
                case MSG_LOAD_FAILED:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void initJsonData() {
        try {
            String json = jsonUtil.getJson("area.json", context);
            Type type = new TypeToken<Map<String, AreaBean>>() {}.getType();
            // A parse failure or any other exception in this block is caught below and reported as
            // MSG_LOAD_FAILED.
            Map<String, AreaBean> map = (Map<String, AreaBean>) GsonUtil.fromToJson(json, type);
            //重新加载时清空旧数据，避免重复
            data.clear();
            cityData.clear();
            for (Map.Entry<String, AreaBean> entry : map.entrySet()) {
                AreaBean value = entry.getValue();
                data.add(value);
                //下一层的数据
                Map<String, AreaBean> cityMap = value.getChilds();
                List<AreaBean> list = new ArrayList<>();
                // Cities come from each province's child map, in that map's iteration order.
                for (Map.Entry<String, AreaBean> e : cityMap.entrySet()) {
                    AreaBean bean = e.getValue();
                    list.add(bean);
                }

                cityData.add(list);
            }
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }

    }

    private void initProgressDialog() {
        // Created only once; later calls from onOptionsSelect() reuse the same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, R.style.Progressbar_Circle);
            progressDialog.setContentView(R.layout.layout_progress_1);
            progressDialog.setCancelable(true);
        }
    }

    /**
     * Builds a new picker on each call, replacing the old pickerView, with a title chosen by the
     * current step. The data is attached later by the handler or by show().
     */
    private void initView() {

        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, this);
        if (AddressType.UP_ADDRESS.getType() == 0) {
            builder.setTitleText("选择出发地");
        } else {
            builder.setTitleText("选择目的地");
        }

        pickerView = builder
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.parseColor("#E5E4E2"))
                .setTitleColor(Color.BLACK)
                .setLineSpacingMultiplier(2.0f)
                .setSubmitCancelColor(Color.parseColor("#706E6F"))
                .setTextColorOut(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setOutSideCancelable(true)
                .isDialog(false)
                .setSelectOptions(0)
                .setCyclic(false)
                .build();
    }

    /**
     * options1 indexes data and cityData, options2 indexes the chosen province's city list, and
     * the third position is not used.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int option3, View v) {
        //返回的分别是三个级别的选中位置

        if (AddressType.UP_ADDRESS.getType() == 0) {
            // Departure step: the choice is stored and the step moves to 1. The code at the end
            // then rebuilds the picker titled for the destination and reloads the data, which
            // shows it again.
            startAddressProvinceId = data.get(options1).getId();
            startAddressCityId = cityData.get(options1).get(options2).getId();

            startAddressProvinceName = data.get(options1).getAddrName();
            startAddressCityName = cityData.get(options1).get(options2).getAddrName();

            AddressType.UP_ADDRESS.setType(1);
        } else if (AddressType.DOWN_ADDRESS.getType() == 1) {
            endAddressProvinceId = data.get(options1).getId();
            endAddressCityId = cityData.get(options1).get(options2).getId();

            endAddressProvinceName = data.get(options1).getAddrName();
            endAddressCityName = cityData.get(options1).get(options2).getAddrName();

            // The same province and city is rejected. UP_ADDRESS stays 1, so the next selection is
            // again treated as the destination.
            if (startAddressProvinceId.equals(endAddressProvinceId)
                    && startAddressCityId.equals(endAddressCityId)) {
                Toast.makeText(context, "出发地与目的地相同，请重新选择!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener gets the four ids first and then the four names, each in
            // departure-then-destination order.
            if (listener != null) {
                listener.onAddressSelect(startAddressProvinceId, startAddressCityId, endAddressProvinceId, endAddressCityId);
                listener.getAddressName(startAddressProvinceName, startAddressCityName, endAddressProvinceName, endAddressCityName);
                LogUtils.e("mlog:" + startAddressProvinceId + "   " + startAddressCityId + "    " + endAddressProvinceId + "     " + endAddressCityId);
            }
            // Back to the departure step, so show() starts a new selection.
            AddressType.UP_ADDRESS.setType(0);
            initView();
            return;
        }
        initView();
        initProgressDialog();
        initData();
    }

    /**
     * Shows the picker using data already loaded; while the first load is still running, data is
     * empty and nothing is shown.
     */
    public void show() {
        if (pickerView != null) {
            if (data != null && !data.isEmpty()) {
                pickerView.setPicker(data, cityData);
                pickerView.show();
            }
        }

    }

    /**
     * The mutable type value acts as the step flag, and setType() changes it for every user of the
     * constant.
     */
    public enum AddressType implements Serializable {
        UP_ADDRESS(0), DOWN_ADDRESS(1);
        int type;

        AddressType(int type) {
            this.type = type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
