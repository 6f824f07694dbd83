package com.example.tianheng.tianheng.shenxing.mine;

import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;

import java.util.HashMap;

/**
 * 活体检测：成功后以事件 FACE_ICON 发出人脸图片（Base64），失败时提示原因。页面由活体检测基类关闭。
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            String image = base64ImageMap == null ? null : base64ImageMap.get("bestImage0");
            if (image != null) {
                EventBusUtil.postEvent(new EventBean<>(contacts.EventCode.FACE_ICON, image));
            } else {
                Toast.makeText(this, "人脸采集失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, message == null ? "人脸采集失败" : message, Toast.LENGTH_SHORT).show();
        }
    }
}
