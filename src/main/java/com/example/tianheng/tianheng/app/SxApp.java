package com.example.tianheng.tianheng.app;

import android.app.Application;
import android.content.Context;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.example.tianheng.tianheng.greendao.DaoMaster;
import com.example.tianheng.tianheng.greendao.DaoSession;
import com.example.tianheng.tianheng.init.AppInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: starts the SDKs, Fresco and the local database.
 */
public class SxApp extends Application {
    private static SxApp instance;
    /**
     * Liveness actions for the face SDK; PortraitFragment fills it before each capture.
     */
    public static List<LivenessTypeEnum> livenessTypes = new ArrayList<>();
    public static boolean isLivenessRandom = false;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new AppInitializer().init(this);
        Fresco.initialize(this);
        initDatabase();
    }

    private void initDatabase() {
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "sx.db").getWritableDb()).newSession();
    }

    public static SxApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
