/*
 * Drives the face-photo step of registration: a tap on the face image applies the face SDK
 * settings and opens FaceLivenessExpActivity, and the captured face later arrives as a FACE_ICON
 * EventBus event. That image is turned into a file, compressed with LubanUtil and uploaded through
 * IdCardPresenter, which reports back via onIdCardResult. A success code hands the returned URIs
 * to other listeners and tells the host AuthenticationActivity to advance. The required liveness
 * actions live in the shared static SxApp.livenessTypes, which is filled when the view is created
 * and read each time the check is launched.
 */
package com.example.tianheng.tianheng.shenxing.register.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.base.BaseFragment;
import com.example.tianheng.tianheng.model.IdCardBean;
import com.example.tianheng.tianheng.model.PersonBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.mine.FaceLivenessExpActivity;
import com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.IdCardPresenter;
import com.example.tianheng.tianheng.shenxing.mine.fragment.idcard.idcardcontract.IdCardContract;
import com.example.tianheng.tianheng.shenxing.register.AuthenticationActivity;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.util.LubanUtil;
import com.example.tianheng.tianheng.util.OnCompressImageListerer;
import com.example.tianheng.tianheng.util.imageUtil;

import java.io.File;
import java.util.List;

/**
 * Of the IdCardView callbacks, only onIdCardResult acts on its argument; the preview, person-info,
 * fail and retry callbacks are empty.
 */
public class PortraitFragment extends BaseFragment<Object> implements IdCardContract.IdCardView {
    @BindView(R.id.image_face)
    ImageView imageFace;
    private IdCardPresenter idCardPresenter;
    private ActivityUtils activityUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_protrait;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityUtils = new ActivityUtils(getBaseActivity());
        // The presenter is given this fragment as its view, which is how upload results return to
        // onIdCardResult.
        idCardPresenter = new IdCardPresenter(this);
        // Both run on every view creation, before the base class builds the view; the liveness
        // list is rebuilt each time rather than appended to.
        initLivenessTypes();
        initFaceSdk();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opting in to EventBus delivery is what lets onEventReceived see the FACE_ICON event
        // carrying the captured face.
        return true;
    }

    @Override
    public void onEventReceived(EventBean event) {
        super.onEventReceived(event);
        switch (event.getEventCode()) {
            // Base64 image of the captured face
            case contacts.EventCode.FACE_ICON:
                // FACE_ICON must carry a String, or the cast throws ClassCastException. The image
                // goes from Base64 to a Bitmap to a file, then is compressed before upload.
                String base64 = (String) event.getData();
                byte[] bitmapArray = Base64Utils.decode(base64, Base64.NO_WRAP);
                Bitmap faceBitmap = imageUtil.Bytes2Bimap(bitmapArray);
                String facePath = imageUtil.getOcrFile(faceBitmap).getPath();
                compressAndUpload(facePath);
                break;
        }
    }


    private void initFaceSdk() {
        // Only the license ID and license file are given here; detection thresholds and liveness
        // actions are applied later by configFaceSdk, just before each launch.
        FaceSDKManager.getInstance().initialize(getBaseActivity(), contacts.licenseID, contacts.licenseFileName);
    }

    private void initLivenessTypes() {
        // Without the clear, each view creation would append the three actions again, e.g. six
        // entries after the view is created twice.
        SxApp.livenessTypes.clear();
        // 需要顺序执行的动作活体在此添加
        SxApp.livenessTypes.add(LivenessTypeEnum.Eye);
        SxApp.livenessTypes.add(LivenessTypeEnum.Mouth);
        SxApp.livenessTypes.add(LivenessTypeEnum.HeadLeftOrRight);
    }

    private void configFaceSdk() {
        // The current config is edited in place and written back at the end, so any setting not
        // touched here keeps its existing value.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 活体动作及是否随机
        config.setLivenessTypeList(SxApp.livenessTypes);
        config.setLivenessRandom(SxApp.isLivenessRandom);
        // 模糊度
        config.setBlurnessValue(0.5F);
        // 光照
        config.setBrightnessValue(40.0F);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸yaw,pitch,row 角度
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 人脸置信度
        config.setNotFaceValue(0.6F);
        // 人脸遮挡范围
        config.setOcclusionValue(0.5F);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 人脸解码线程数
        config.setFaceDecodeNumberOfThreads(2);

        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    private void startFaceLiveness(Class activityClass) {
        // Settings are pushed on every launch, so later changes to SxApp.livenessTypes or
        // SxApp.isLivenessRandom still take effect.
        configFaceSdk();
        // 调用活体识别
        Intent intent = new Intent(getBaseActivity(), activityClass);
        startActivity(intent);
    }

    @OnClick({R.id.image_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_face:
                startFaceLiveness(FaceLivenessExpActivity.class);
                break;
        }
    }

    private void compressAndUpload(String realPath) {
        File file = new File(realPath);
        // Success passes the compressed file to uploadFile; failure only calls dismissLoading, so
        // that image is not uploaded.
        LubanUtil.compressImage(getBaseActivity(), file, new OnCompressImageListerer() {
            @Override
            public File onCompressSuccess(File file) {
                uploadFile(file);
                return file;
            }

            @Override
            public void onCompressError() {
                dismissLoading();
            }
        });
    }


    private void uploadFile(File file) {
        idCardPresenter.uploadFaceImage(file);
    }


    @Override
    public void onIdCardResult(IdCardBean idCardBean) {
        // A null result is ignored: no toast is shown and the step does not change.
        if (idCardBean != null) {
            String code = idCardBean.getCode();
            String msg = idCardBean.getMsg();
            // Success is the exact string "200"; any other code shows the server message as a
            // toast and leaves the user on this step.
            if (code.equals("200")) {
                List<String> data = idCardBean.getUris();
                // The URIs are posted as event FACE before moving on, so listeners receive them
                // while this step is still current.
                EventBusUtil.postEvent(new EventBean<>(contacts.EventCode.FACE, data));
                goNextStep();
            } else {
                activityUtils.showToast(msg);
            }
        }
    }

    @Override
    public void onIdCardPreview(IdCardBean idCardBean) {

    }

    @Override
    public void onPersonInfo(PersonBean personBean) {

    }

    @Override
    public void onIdCardFail(IdCardBean idCardBean) {
    }

    @Override
    public void onIdCardRetry(IdCardBean idCardBean) {
    }

    private void goNextStep() {
        // The host activity must be AuthenticationActivity, or this cast throws
        // ClassCastException.
        AuthenticationActivity activity = (AuthenticationActivity) getActivity();
        activity.toNextStep();
    }
}
