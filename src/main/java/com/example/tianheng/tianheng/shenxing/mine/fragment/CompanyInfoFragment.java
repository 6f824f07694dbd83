/*
 * Collects a company's authentication details (name, address, detail address, phone, license
 * number, a business license image, a road permit image and an operating line) and submits them
 * through CompanyInfoPresenter. Fields are filled from three sources: a DRIVER_INFO_UPDATE event
 * with saved data, the license and road permit upload responses, and user input from pickers and
 * the detail-address screen. Image uploads run in a fixed order: pickImage, then onActivityResult,
 * then compressAndUpload, then uploadImage, with imageType carried across the whole round trip.
 * Submission runs onCommitClicked, optionally a confirm dialog, then submitCompanyInfo and finally
 * onSubmitResult. Every presenter callback casts the host to MineAuthActivity to hide the progress
 * indicator shown before the request.
 */
package com.example.tianheng.tianheng.shenxing.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.base.BaseFragment;
import com.example.tianheng.tianheng.model.IdCardBean;
import com.example.tianheng.tianheng.model.PersonBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.mine.MineAuthActivity;
import com.example.tianheng.tianheng.shenxing.mine.WriteMessageActivity;
import com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.CompanyInfoPresenter;
import com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.idcardcontract.CompanyInfoContract;
import com.example.tianheng.tianheng.shenxing.register.CompleteActivity;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.CommonDialog;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.util.ImageSelectUtil;
import com.example.tianheng.tianheng.util.LubanUtil;
import com.example.tianheng.tianheng.util.OnCompressImageListerer;
import com.example.tianheng.tianheng.util.ParameterUtils;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.util.ViewUtils;
import com.example.tianheng.tianheng.view.LocationSelectPicView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompanyInfoFragment extends BaseFragment<Object> implements CompanyInfoContract.CompanyInfoView {

    /**
     * Created in initViews; it receives every upload and the final submission, and answers through
     * the CompanyInfoView callbacks below.
     */
    private CompanyInfoPresenter presenter;
    private ActivityUtils activityUtils;
    @BindView(R.id.image_license)
    SimpleDraweeView imageLicense;
    @BindView(R.id.image_road)
    SimpleDraweeView imageRoad;
    Unbinder unbinder;
    @BindView(R.id.ll_content)
    LinearLayout linear;
    // 1 营业执照  2 道路运输许可证
    private int imageType;
    /**
     * Holds the URI list from the last successful road permit response; only its first entry is
     * used.
     */
    private List<String> uris;
    private String companyName;
    private String companyAddress;
    private String detailAddress;
    private String mobile;
    /**
     * These two flags are set to true only when an image URL arrives from an upload response or
     * the prefill event, and nothing here resets them; onCommitClicked branches on them.
     */
    private boolean hasLicense = false;
    private boolean hasRoadPermit = false;
    /**
     * Comes from the license upload response or the prefill event, is shown in imageLicense, and
     * is passed both to isLastAuth and to the submission.
     */
    private String licenseUrl;
    private String roadPermitUrl;
    /**
     * Unlike the annotated views, this field and the three other unannotated view fields are
     * looked up by id in onCreateView.
     */
    EditText companyNameInput;
    TextView companyAddressView;
    @BindView(R.id.rel_address_detail)
    RelativeLayout relAddressDetail;
    TextView detailAddressView;
    EditText mobileInput;
    @BindView(R.id.rel_company_address)
    RelativeLayout relCompanyAddress;

    /**
     * Set only by the DRIVER_INFO_UPDATE event and used only as input to isLastAuth; they stay
     * null until that event arrives.
     */
    private String record;
    private String source;
    private String sourceData;
    /**
     * Read from the "status" argument; a value of 2 or more makes the form read-only.
     */
    private int status;
    /**
     * Read from the "into" argument and forwarded unchanged to CompleteActivity.start.
     */
    private int intoFlag;
    /**
     * Set only in onConfirmSubmit, so CompleteActivity opens only when submission went through the
     * confirm dialog.
     */
    private boolean submitAfterComplete = false;
    @BindView(R.id.tv_businesslicense_code)
    EditText tvBusinesslicenseCode;
    private String licenseCode;
    @BindView(R.id.tv_company_info_commit)
    TextView tvCompanyInfoCommit;
    @BindView(R.id.tv_line)
    TextView tvLine;
    /**
     * Enables event delivery; onEventReceived relies on it for the prefill event DRIVER_INFO_UPDATE.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCompanyInfoLoaded(IdCardBean idCardBean) {
        ((MineAuthActivity) getActivity()).hideProgress();
        if (idCardBean != null) {
            String code = idCardBean.getCode();
            String msg = idCardBean.getMsg();
            // On success the response fills the form: the company name goes into companyNameInput,
            // the address into detailAddressView (not companyAddressView), and the number into the
            // license code field.
            if (code.equals("200")) {
                activityUtils.showToast(msg);
                IdCardBean.DataBean data = idCardBean.getData();
                licenseUrl = data.getPath();
                String companyname = data.getCompanyname();
                String comanyaadress = data.getComanyaadress();
                String businesslicenseNum = data.getBusinesslicenseNum();
                companyNameInput.setText(companyname);
                detailAddressView.setText(comanyaadress);
                tvBusinesslicenseCode.setText(businesslicenseNum);
                // Marks the license as present, which makes onCommitClicked demand all five text
                // fields.
                hasLicense = true;

                // As with every image in this class, the URL goes through StringUtils.safeImageUrl
                // before it is displayed.
                String imageUrl = StringUtils.safeImageUrl(licenseUrl);
                imageLicense.setImageURI(imageUrl);
            } else {
                activityUtils.showToast(msg);
            }
        }
    }

    @Override
    public void onRoadPermitLoaded(IdCardBean roadPermitBean) {
        ((MineAuthActivity) getActivity()).hideProgress();
        if (roadPermitBean != null) {
            String code = roadPermitBean.getCode();
            String msg = roadPermitBean.getMsg();
            if (code.equals("200")) {
                activityUtils.showToast(msg);
                uris = roadPermitBean.getUris();
                // An empty list leaves hasRoadPermit and any earlier roadPermitUrl unchanged,
                // although the success toast has already been shown.
                if (uris.size() > 0) {
                    roadPermitUrl = uris.get(0);
                    hasRoadPermit = true;
                    String imageUrl = StringUtils.safeImageUrl(roadPermitUrl);
                    imageRoad.setImageURI(imageUrl);
                }
            } else {
                activityUtils.showToast(msg);
            }
        }
    }

    /**
     * On success, the host activity is closed and event USER_INFO_UPDATA is posted. If the user
     * confirmed through the dialog, CompleteActivity is started first with intoFlag. Code "999"
     * means the license number is already registered.
     */
    @Override
    public void onSubmitResult(IdCardBean bean) {
        ((MineAuthActivity) getActivity()).hideProgress();
        if (bean != null && bean.getCode().equals("200")) {
            activityUtils.showToast(bean.getMsg());

            // skip to complete activity
            if (submitAfterComplete) {
                CompleteActivity.start(getBaseActivity(), intoFlag);
            }

            getBaseActivity().finish();
            EventBusUtil.postEvent(new EventBean<>(contacts.EventCode.USER_INFO_UPDATA));
        } else {
            if (bean != null && bean.getCode().equals("999")){
                activityUtils.showToast("该运营执照编号已经被注册，不能重复注册!");
            }else{
                activityUtils.showToast("审核信息提交失败");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout from getLayoutId; the four unannotated views are
        // found here, before ButterKnife binds the annotated ones.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        companyNameInput = (EditText) view.findViewById(R.id.et_car_code);
        companyAddressView = (TextView) view.findViewById(R.id.tv_company_address);
        detailAddressView = (TextView) view.findViewById(R.id.tv_Engine_code);
        mobileInput = (EditText) view.findViewById(R.id.et_company_mobile);
        initViews();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initViews() {
        // The fragment must be created with an arguments Bundle; missing keys default to 0, which
        // leaves the form editable.
        status = getArguments().getInt("status", 0);
        intoFlag = getArguments().getInt("into", 0);
        // For example, status 2 or 3 disables everything under ll_content and hides the commit
        // button, while 0 or 1 keeps both usable.
        if (status >= 2) {
            ViewUtils.setEnabled(linear, false);
            tvCompanyInfoCommit.setVisibility(View.GONE);
        } else {
            ViewUtils.setEnabled(linear, true);
            tvCompanyInfoCommit.setVisibility(View.VISIBLE);
        }
        SpUtil.getString(getBaseActivity(), "phone");
        activityUtils = new ActivityUtils(getBaseActivity());
        presenter = new CompanyInfoPresenter(this);
    }

    /**
     * Event DRIVER_INFO_UPDATE carries the saved company information and fills every field. An
     * image counts as present only when its URL is non-empty. The record data supplies the
     * operating line's begin and end codes and descriptions.
     */
    @Override
    public void onEventReceived(EventBean eventBean) {
        super.onEventReceived(eventBean);
        // Other event codes are handled only by the superclass.
        if (eventBean.getEventCode() == contacts.EventCode.DRIVER_INFO_UPDATE) {
            PersonBean.DataBean.CompanyInformationBean information = (PersonBean.DataBean.CompanyInformationBean) eventBean.getData();
            licenseUrl = information.getBusinesslicenseurl();
            roadPermitUrl = information.getRoadpermiturl();
            String companyname = information.getCompanyname();
            String comanyaadress = information.getComanyaadress();
            String detailedaddress = information.getDetailedaddress();
            String companytel = information.getCompanytel();
            String businesslicenseNum = information.getBusinesslicenseNum();
            companyNameInput.setText(companyname);
            companyAddressView.setText(comanyaadress);
            detailAddressView.setText(detailedaddress);
            mobileInput.setText(companytel);
            tvBusinesslicenseCode.setText(businesslicenseNum);

            // A null or empty URL leaves the flag as it was rather than setting it false, so an
            // image uploaded earlier still counts.
            if (licenseUrl != null && !TextUtils.isEmpty(licenseUrl)) {
                hasLicense = true;
                imageLicense.setImageURI(StringUtils.safeImageUrl(licenseUrl));
            }

            if (roadPermitUrl != null && !TextUtils.isEmpty(roadPermitUrl)) {
                hasRoadPermit = true;
                imageRoad.setImageURI(StringUtils.safeImageUrl(roadPermitUrl));
            }

            record = eventBean.getRecord().toString();
            source = eventBean.getSource().toString();
            sourceData = eventBean.getSourceData().toString();

            // address code
            PersonBean.DataBean.CarrierOperateLineBean line = (PersonBean.DataBean.CarrierOperateLineBean) eventBean.getRecordData();
            // The line's begin and end codes land in proCode and cityCode, the same fields
            // showLocationPicker writes, so whichever runs last decides what is submitted.
            setAddressCodes(line.getBeginAddrCode(), line.getEndAddrCode());
            showAddressLine(line.getBeginAddrDescription(), line.getEndAddrDescription());
        }
    }

    @OnClick({R.id.rel_company_address, R.id.rel_address_detail, R.id.image_license, R.id.image_road, R.id.tv_company_info_commit,R.id.rel_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_address_detail:
                Intent intent = new Intent(getBaseActivity(), WriteMessageActivity.class);
                // The detail-address editor is started with index 1 and the current text, so it
                // can open pre-filled.
                intent.putExtra("index", 1);
                String addressDetail = detailAddressView.getText().toString();
                intent.putExtra("detailAddress", addressDetail);
                // onActivityResult matches DetailAddress to read back the edited detail address.
                startActivityForResult(intent, contacts.RequestCode.DetailAddress);
                break;
            case R.id.image_license:
                // imageType must be set before the picker opens, because uploadImage reads it only
                // after the picker result has been compressed.
                imageType = 1;
                pickImage();
                break;
            case R.id.image_road:
                imageType = 2;
                pickImage();
                break;
            case R.id.rel_company_address:
                showCityPicker();
                break;
            case R.id.tv_company_info_commit:
                onCommitClicked();
                break;
            case R.id.rel_line:
                showLocationPicker();
                break;
        }
    }

    /**
     * The picker reports codes and names separately: the city and street codes become the begin
     * and end codes, and the city and street names are shown on tvLine.
     */
    private void showLocationPicker() {
        new LocationSelectPicView(getBaseActivity(), new LocationSelectPicView.onAddressSelectListener() {
            @Override
            public void onAddressSelect(String proCode, String cityCode, String areaCode, String streetCode) {

                setAddressCodes(cityCode, streetCode);
            }

            @Override
            public void getAddressName(String province, String city, String area, String street) {
                onAddressPicked(city, street);
            }
        });
    }
    private void onAddressPicked(String city, String street) {
        showAddressLine(city, street);
    }

    /**
     * The begin code is stored in proCode and the end code in cityCode; submitCompanyInfo reads
     * them back through the two getters.
     */
    private void setAddressCodes(String beginCode, String endCode) {
        this.proCode = beginCode;
        this.cityCode = endCode;
    }

    private String proCode;
    private String cityCode;
    /**
     * The literal text "null" counts as empty, and if either side is empty tvLine keeps its
     * previous text. For example, ("A", "null") changes nothing, while ("A", "B") shows "A - B".
     */
    private void showAddressLine(String beginAddress, String endAddress) {
        if (beginAddress.equals("null")){
            beginAddress = "";
        }
        if(endAddress.equals("null")){
            endAddress = "";
        }
        if (TextUtils.isEmpty(beginAddress) || TextUtils.isEmpty(endAddress)) {
            return;
        }
        tvLine.setText(beginAddress + " - " + endAddress);
    }

    public String getProCode(){
        return proCode;
    }
    public String getCityCode(){
        return cityCode;
    }

    private void onCommitClicked() {
        // The checks below use the snapshot fields, so readInputs must run first to copy the
        // current text.
        readInputs();
        // There are three outcomes. With nothing entered and no image, a toast appears. With a
        // license image and any of the five text fields blank, another toast appears. Otherwise
        // the form proceeds. For example, with no license image and only a company name, the form
        // proceeds to submission.
        if (!hasLicense && !hasRoadPermit && TextUtils.isEmpty(companyName) &&
                TextUtils.isEmpty(companyAddress) && TextUtils.isEmpty(detailAddress)
                && TextUtils.isEmpty(mobile) && TextUtils.isEmpty(licenseCode)) {
            activityUtils.showToast("请填写公司信息");
        } else if (hasLicense && (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyAddress)
                || TextUtils.isEmpty(detailAddress) || TextUtils.isEmpty(mobile)|| TextUtils.isEmpty(licenseCode))) {
            activityUtils.showToast("请填写完整公司信息");
        } else {
            // isLastAuth combines the event data with both image URLs. A true result asks the user
            // for confirmation first; a false result submits straight away.
            boolean isLastAuth = ParameterUtils.getInstance().isLastAuth(record, source, sourceData, licenseUrl, roadPermitUrl);
            if (isLastAuth) {
                showConfirmDialog();
            } else {
                submitCompanyInfo();
            }
        }
    }

    private void showConfirmDialog() {
        CommonDialog.ConfirmDialog dialog = new CommonDialog
                .ConfirmDialog(getBaseActivity());
        dialog.setTitle("认证信息已补充完整,是否确认提交审核?");
        dialog.setOnDialogClickListener(() -> {
            onConfirmSubmit(dialog);
        });
        dialog.show();
    }

    private void onConfirmSubmit(CommonDialog.ConfirmDialog dialog) {
        // The flag is set before submitting so that onSubmitResult sees it when the response
        // arrives.
        submitAfterComplete = true;
        submitCompanyInfo();
        dialog.dismiss();
    }

    private void submitCompanyInfo() {
        ((MineAuthActivity) getActivity()).showProgress();
        // Twelve empty strings come first, then the two image URLs, the five text snapshots, and
        // the begin and end codes. The codes are null if neither the prefill event nor the line
        // picker has set them.
        presenter.commitCompanyInfo("",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                licenseUrl,
                roadPermitUrl,
                companyName,
                companyAddress,
                detailAddress,
                mobile,
                licenseCode, getProCode(),
                getCityCode());
    }

    private void readInputs() {
        companyName = companyNameInput.getText().toString();
        companyAddress = companyAddressView.getText().toString();
        detailAddress = detailAddressView.getText().toString();
        mobile = mobileInput.getText().toString();
        licenseCode = tvBusinesslicenseCode.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored, and resultCode is not checked, so any returned intent with the
        // extra overwrites the detail address.
        if (requestCode == contacts.RequestCode.DetailAddress && data != null) {
            String detailAddress = data.getStringExtra("detailAddress");
            detailAddressView.setText(detailAddress);
        }

        if (requestCode == contacts.RequestCode.ChooseImage && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // Only a result with exactly one path is compressed and uploaded; zero or several
            // selected images are ignored.
            if (images.size() == 1) {
                String path = images.get(0);
                compressAndUpload(path);
            }
        }
    }

    /**
     * The picker opens on a default province, city and district and writes the chosen values into
     * companyAddressView.
     */
    private void showCityPicker() {
        com.lljjcoder.citypickerview.widget.CityPicker
                cityPicker = new com.lljjcoder.citypickerview.widget.CityPicker.Builder(getBaseActivity())
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("江苏省")
                .city("南京市")
                .district("建邺区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new com.lljjcoder.citypickerview.widget.CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... cities) {
                String province = cities[0];
                String city = cities[1];
                String area = cities[2];
                String street = cities[3];
                // Each part is trimmed and joined with hyphens, so " A ", "B", "C " becomes
                // "A-B-C"; the fourth value is read but not shown.
                companyAddressView.setText(province.trim() + "-" + city.trim() + "-" + area.trim());
            }
        });
    }

    private void compressAndUpload(String path) {
        ((MineAuthActivity) getActivity()).showProgress();
        // The compressed file is handed to uploadImage inside the success callback, so the upload
        // always uses the compressed copy.
        LubanUtil.compressImage(getBaseActivity(), new File(path),
                new OnCompressImageListerer() {
                    @Override
                    public File onCompressSuccess(File file) {
                        uploadImage(file);
                        return file;
                    }

                    @Override
                    public void onCompressError() {
                        dismissLoading();
                    }
                });
    }

    private void uploadImage(File file) {
        // A value of 1 uploads the file as a license and 2 as a road permit; any other value, such
        // as 0 before either image is tapped, uploads nothing.
        switch (imageType) {
            case 1:
                presenter.uploadLicense(file);
                break;
            case 2:
                presenter.uploadRoadPermit(file);
                break;
        }
    }

    /**
     * 拍照或选择图片上传
     */
    private void pickImage() {
        // The same request code is matched in onActivityResult.
        ImageSelectUtil.selectSinglePic(getBaseActivity(), contacts.RequestCode.ChooseImage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
