// Stand-in for the Baidu face SDK's FaceStatusEnum: how a liveness session ended.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_LicenseNotValid,
    Error_NoCamera,
    Error_Cancel
}
