/*
 * Shows a bottom sheet with a scroll picker that lets the user choose a loading address and an
 * unloading address from two supplied lists. It then reports both display strings and both sets of
 * province, city and county codes to an onAddressListener. onCreate builds the view and calls
 * getData, which picks one of three flows from the list sizes: load only, load then unload, or
 * unload only. In the load-only and unload-only flows, the side without a picker is prefilled from
 * its list's first entry. The picker callbacks and the confirm button share the text and code
 * fields, and isLastStep decides whether confirm advances or reports.
 */
package com.example.tianheng.tianheng.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.ScrollPickerAdapter;
import com.example.tianheng.tianheng.picker.DialogPickerItem;
import com.example.tianheng.tianheng.model.AddressBean;
import com.example.tianheng.tianheng.model.DialogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:省市弹框
 */

public class SelectionAddressDialog extends Dialog implements View.OnClickListener {
    /**
     * Its width becomes the content view's minimum width, so the sheet spans the screen.
     */
    private final Display defaultDisplay;
    private Context context;
    private List<AddressBean.DataBean.LoadAddressListBean> loadAddress;
    private List<AddressBean.DataBean.UnLoadAddressListBean> unLoadAddress;
    private onAddressListener listener;
    /**
     * Display text for each side, made of province, city and county joined; a default helper sets
     * it first, and the picker's selected text then replaces it.
     */
    private String loadAddressItemData;
    private String unLoadAddressItemData;
    private TextView title;
    private TextView confirm;
    /**
     * Load-side codes, with the unload-side counterparts further down; both sets start from a
     * list's first entry and follow the picker while that side is shown.
     */
    private String provinceId;
    private String cityId;
    private String countryId;
    /**
     * Created once in initView and reused, so the second initData call in the two-step flow builds
     * a new adapter from the same builder with new data.
     */
    private ScrollPickerAdapter.ScrollPickerBuilder<DialogBean> builder;
    private ScrollPickerView pickerView;
    /**
     * These picker lists are only appended to, never cleared; each is filled at most once because
     * isLastStep is already true before a second fill could start.
     */
    private List<DialogBean> loadAddressList = new ArrayList<>();
    private List<DialogBean> unLoadAddressList = new ArrayList<>();
    private boolean isLastStep = false;//true：确定即回报；false：确定后进入卸货地
    private String unProvinceId;
    private String unCityId;
    private String unCountryId;

    /**
     * Both lists must be non-null, since getData reads their sizes and the default helpers read
     * entry 0; any side that gets a default needs at least one entry.
     */
    public SelectionAddressDialog(Context context, List<AddressBean.DataBean.LoadAddressListBean> loadAddress, List<AddressBean.DataBean.UnLoadAddressListBean> unLoadAddress, onAddressListener listener) {
        super(context, R.style.share_activity_styles);
        this.context = context;
        this.loadAddress = loadAddress;
        this.unLoadAddress = unLoadAddress;
        this.listener = listener;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        defaultDisplay = wm.getDefaultDisplay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Views must be bound and the builder created before getData runs, because getData sets the
     * title and confirm texts and initData uses builder and pickerView.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_address_selection, null);
        view.setMinimumWidth(defaultDisplay.getWidth());
        setContentView(view);
        title = view.findViewById(R.id.title);
        confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        pickerView = view.findViewById(R.id.scroll_picker_view);
        pickerView.setLayoutManager(new LinearLayoutManager(context));
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Outside touches don't close the sheet; only cancel or the final confirm dismisses it.
        setCanceledOnTouchOutside(false);
        builder = new ScrollPickerAdapter.ScrollPickerBuilder<DialogBean>(context, pickerView);
        initWindow();
        getData();
    }

    private void getData() {

        // Example: three load entries and one unload entry give the one-step flow, where confirm
        // reports at once with the unload side fixed to its only entry.
        if (loadAddress.size() > 1 && unLoadAddress.size() <= 1) {
            isLastStep = true;
            setUpAddressDialogConfirmButton();
            loadAddressItemData = getDefultLoadAddressData();
            // Needs at least one unload entry, since get(0) throws on an empty list.
            unLoadAddressItemData = getDefultUnLoadAddressData();
            initData(initLoadAddressData());
        } else if (loadAddress.size() > 1) {
            isLastStep = false;
            setUpAddressDialogButton();
            loadAddressItemData = getDefultLoadAddressData();
            initData(initLoadAddressData());
        } else {
            if (loadAddress.size() <= 1 && unLoadAddress.size() > 1) {
                // The load side has no picker in this flow, so its text and codes come from entry
                // 0, and the load list must not be empty.
                loadAddressItemData = getDefultFirstLoadAddressData();
            }
            if (unLoadAddress.size() > 1) {
                isLastStep = true;
                setdownAddressDialogButton();
                unLoadAddressItemData = getDefultUnLoadAddressData();
                initData(initUnLoadAddressData());
            }
        }

    }


    /**
     * 初始化卸货地data
     */
    private List<DialogBean> initUnLoadAddressData() {
        // Copies each unload entry's names and codes into a DialogBean, the picker's item type,
        // keeping list order.
        for (int i = 0; i < unLoadAddress.size(); i++) {

            String province = unLoadAddress.get(i).getProvince();
            String city = unLoadAddress.get(i).getCity();
            String country = unLoadAddress.get(i).getCountry();

            String provinceCode = unLoadAddress.get(i).getProvinceCode();
            String cityCode = unLoadAddress.get(i).getCityCode();
            String countryCode = unLoadAddress.get(i).getCountryCode();

            DialogBean dialogBean = new DialogBean();
            dialogBean.setProvince(province);
            dialogBean.setCity(city);
            dialogBean.setCountry(country);

            dialogBean.setProvinceCode(provinceCode);
            dialogBean.setCityCode(cityCode);
            dialogBean.setCountryCode(countryCode);

            unLoadAddressList.add(dialogBean);
        }
        // Returns the field itself rather than a copy; initData compares against this reference to
        // tell which side the picker is showing.
        return unLoadAddressList;
    }


    /**
     * 初始化装货地data
     */
    private List<DialogBean> initLoadAddressData() {
        // Same mapping as initUnLoadAddressData, applied to the load list.
        for (int i = 0; i < loadAddress.size(); i++) {

            String province = loadAddress.get(i).getProvince();
            String city = loadAddress.get(i).getCity();
            String country = loadAddress.get(i).getCountry();

            String provinceCode = loadAddress.get(i).getProvinceCode();
            String cityCode = loadAddress.get(i).getCityCode();
            String countryCode = loadAddress.get(i).getCountryCode();

            DialogBean dialogBean = new DialogBean();
            dialogBean.setProvince(province);
            dialogBean.setCity(city);
            dialogBean.setCountry(country);

            dialogBean.setProvinceCode(provinceCode);
            dialogBean.setCityCode(cityCode);
            dialogBean.setCountryCode(countryCode);

            loadAddressList.add(dialogBean);
        }
        return loadAddressList;
    }

    private void initWindow() {
        Window mWindow = getWindow();
        // Bottom-left gravity with zero offsets pins the sheet to the lower edge; together with
        // the minimum width set in initView, it covers the full screen width.
        mWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.x = 0;
        params.y = 0;
        mWindow.setAttributes(params);
    }

    private void initData(List<DialogBean> addressList) {
        // Each call replaces the picker data and listener and installs a fresh adapter, with three
        // rows visible and the selected row tinted.
        builder.setData(addressList)
                .setPadding(1)
                .setVisibleCount(3)
                .setSelectedColor("#E5E5E5")
                .setItemRenderer(new DialogPickerItem())
                .setOnItemSelectedListener(new ScrollPickerAdapter.OnItemSelectedListener() {
                    @Override
                    public void onSelectedItemClicked(String text) {
                        // The selected text and codes go to the side whose list the picker shows.
                        if (addressList == unLoadAddressList) {
                            unLoadAddressItemData = text;
                        } else {
                            loadAddressItemData = text;
                        }
                    }

                    @Override
                    public void onSelectedItemAddressId(String provinceCode, String cityCode, String countryCode) {
                        // Codes are routed by the same reference test as the text, so a load
                        // selection never overwrites the unload codes.
                        if (addressList != unLoadAddressList) {
                            setProvinceId(provinceCode);
                            setCityId(cityCode);
                            setCountryId(countryCode);
                        } else {

                            setUnProvinceId(provinceCode);
                            setUnCityId(cityCode);
                            setUnCountryId(countryCode);
                        }

                    }
                });
        pickerView.setAdapter(builder.build());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // isLastStep is false only in the two-step flow: the first press switches to the
                // unload step and the second press reports. In the other flows the first press
                // reports.
                if (!isLastStep) {
                    isLastStep = true;
                    // Switches the title and button to the unload step and prefills its text and
                    // codes from entry 0 before the picker shows the unload list; those values
                    // hold until the picker reports a selection.
                    setdownAddressDialogButton();
                    unLoadAddressItemData = getDefultUnLoadAddressData();

                    initData(initUnLoadAddressData());
                } else {
                    // The codes come from the getters, so they hold whatever the last default
                    // helper or picker callback set.
                    listener.getAddressItemData(loadAddressItemData, unLoadAddressItemData, getProvinceId(), getCityId(), getCountryId(),
                            getUnProvinceId(), getUnCityId(), getUnCountryId());
                    dismiss();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }


    /**
     * 判断是不是北京，天津，上海
     * 是这三个城市返回空字符串  不是就返回自己
     */
    private String filterProvince(String province) {
        // Drops the province for the three municipalities, whose city name repeats it. For
        // example, province 上海市, city 上海市 and county 浦东新区 give 上海市浦东新区. Matching is by substring,
        // and province must not be null.
        if (province.contains("北京") || province.contains("天津") || province.contains("上海")) {
            return "";
        } else {
            return province;
        }
    }


    /**
     * 第一次加载时
     */
    private void setUpAddressDialogButton() {
        title.setText("装货地");
        confirm.setText("下一步");
    }


    /**
     * 当只能加载一级时
     */
    private void setUpAddressDialogConfirmButton() {
        title.setText("装货地");
        confirm.setText("确定");
    }


    /**
     * 第二次加载时
     */
    private void setdownAddressDialogButton() {
        title.setText("卸货地");
        confirm.setText("确定");
    }


    /**
     * 卸货地默认填充数据
     */
    private String getDefultUnLoadAddressData() {
        // Builds the unload text from entry 0 and, as a side effect, sets the unload codes to that
        // entry.
        StringBuffer sb = new StringBuffer();
        String ulProvince = unLoadAddress.get(0).getProvince();
        String ulCity = unLoadAddress.get(0).getCity();
        String ulCountry = unLoadAddress.get(0).getCountry();
        sb.append(filterProvince(ulProvince)).append(ulCity).append(ulCountry);


        setUnLoadAddressId(unLoadAddress.get(0));
        return sb.toString();
    }

    /**
     * 装货地默认填充数据
     */
    private String getDefultLoadAddressData() {
        // Uses the first entry, the one the picker shows selected; it also overwrites the load
        // codes.
        StringBuffer sb = new StringBuffer();
        String laProvince = loadAddress.get(0).getProvince();
        String laCity = loadAddress.get(0).getCity();
        String laCountry = loadAddress.get(0).getCountry();
        sb.append(filterProvince(laProvince)).append(laCity).append(laCountry);

        setLoadAddressId(loadAddress.get(0));
        return sb.toString();
    }

    /**
     * 装货地默认填充数据
     */
    private String getDefultFirstLoadAddressData() {
        // Gives the same result as getDefultLoadAddressData; it is used in the unload-only flow,
        // where the load list may hold a single entry.
        StringBuffer sb = new StringBuffer();
        String laProvince = loadAddress.get(0).getProvince();
        String laCity = loadAddress.get(0).getCity();
        String laCountry = loadAddress.get(0).getCountry();
        sb.append(filterProvince(laProvince)).append(laCity).append(laCountry);

        setLoadAddressId(loadAddress.get(0));
        return sb.toString();
    }


    /**
     * 默认装货的id
     */
    private void setLoadAddressId(AddressBean.DataBean.LoadAddressListBean loadAddressListBean) {
        String provinceCode = loadAddressListBean.getProvinceCode();
        String cityCode = loadAddressListBean.getCityCode();
        String countryCode = loadAddressListBean.getCountryCode();

        setProvinceId(provinceCode);
        setCityId(cityCode);
        setCountryId(countryCode);
    }

    /**
     * 默认卸货的id
     */
    private void setUnLoadAddressId(AddressBean.DataBean.UnLoadAddressListBean unLoadAddressListBean) {

        String provinceCode = unLoadAddressListBean.getProvinceCode();
        String cityCode = unLoadAddressListBean.getCityCode();
        String countryCode = unLoadAddressListBean.getCountryCode();

        setUnProvinceId(provinceCode);
        setUnCityId(cityCode);
        setUnCountryId(countryCode);
    }


    /**
     * Public accessors for the six code fields; the dialog writes them from the default helpers
     * and picker callbacks, and reads them when reporting.
     */
    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getUnProvinceId() {
        return unProvinceId;
    }

    public void setUnProvinceId(String unProvinceId) {
        this.unProvinceId = unProvinceId;
    }

    public String getUnCityId() {
        return unCityId;
    }

    public void setUnCityId(String unCityId) {
        this.unCityId = unCityId;
    }

    public String getUnCountryId() {
        return unCountryId;
    }

    public void setUnCountryId(String unCountryId) {
        this.unCountryId = unCountryId;
    }


    /**
     * Called once, on the final confirm, with both display texts followed by the load codes and
     * then the unload codes; it is not called on cancel.
     */
    public interface onAddressListener {
        void getAddressItemData(String loadItemData, String unLoadItemData, String loadProvinceId, String loadCityId, String loadCountryId,
                                String unLoadProvinceId, String unLoadCityId, String unLoadCountryId);
    }
}
