package com.example.tianheng.tianheng.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用共用的后台线程池。
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    private final ExecutorService threadPool;

    private ThreadPoolManager() {
        int count = Math.max(2, Runtime.getRuntime().availableProcessors());
        threadPool = Executors.newFixedThreadPool(count);
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public ExecutorService getThreadPool() {
        return threadPool;
    }
}
