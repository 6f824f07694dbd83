package com.example.tianheng.tianheng.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.common.ApiConfig;

/**
 * Applies the server choice (ApiConfig.apiUrl/baseUrl) to ApiConfig.BASE_URL and keeps it in
 * SharedPreferences, so that it survives a restart.
 */
public class ServerConfigManager {
    private static final String SP_NAME = "server_config";
    private static final String KEY_API_URL = "apiUrl";
    private static final String KEY_BASE_URL = "baseUrl";
    private static final ServerConfigManager instance = new ServerConfigManager();

    public static ServerConfigManager getInstance() {
        return instance;
    }

    /**
     * A choice made in this run (apiUrl set) is saved; with none yet, the saved one is read,
     * and with nothing saved the production server is used.
     */
    public void init(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (ApiConfig.apiUrl == null || ApiConfig.apiUrl.isEmpty()) {
            ApiConfig.apiUrl = sp.getString(KEY_API_URL, ApiConfig.API_PROD);
            ApiConfig.baseUrl = sp.getString(KEY_BASE_URL, ApiConfig.API_PROD2);
        } else {
            sp.edit().putString(KEY_API_URL, ApiConfig.apiUrl)
                    .putString(KEY_BASE_URL, ApiConfig.baseUrl)
                    .commit();
        }
        ApiConfig.BASE_URL = ApiConfig.apiUrl;
    }
}
