package com.example.tianheng.tianheng.util;

import java.io.File;

/**
 * LubanUtil 压缩结果，两个回调都在主线程。
 */
public interface OnCompressImageListerer {
    File onCompressSuccess(File file);

    void onCompressError();
}
