/*
 * Base activity that sets up shared screen services and turns request errors into user feedback.
 * onCreate first calls the subclass's initViews(), then binds views, looks up an optional
 * StatefulLayout and registers for EventBus events when useEventBus() allows it; onDestroy undoes
 * the binding and the registration. onError maps exceptions to toasts and to offline or empty
 * states, and subclasses steer that through hooks such as isOnline(), getEmptyMessage(),
 * shouldShowContent() and getOfflineTopHeight(). Resume and pause are reported to JPush and Umeng
 * analytics.
 */
package com.example.tianheng.tianheng.shenxing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.base.BaseView;
import com.example.tianheng.tianheng.exception.DataParseException;
import com.example.tianheng.tianheng.exception.RequestException;
import com.example.tianheng.tianheng.shenxing.network.NetworkTipsActivity;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.util.ProgressUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.util.ViewUtils;
import com.example.tianheng.tianheng.view.StatefulLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T> extends AppCompatActivity implements BaseView<T> {
	protected Context context;
	protected ProgressUtil progress;
	private Unbinder unbinder;
	/**
	 * Found by R.id.state_full_layout. It is null when the layout has no such view, and then the
	 * offline and empty states are skipped.
	 */
	private StatefulLayout statefulLayout;
	private ActivityUtils activityUtils;
	private final int emptyFlag = 0;
	private boolean resumed = false;
	/**
	 * Set at the end of onCreate, so it is still null while initViews() runs.
	 */
	public SxApp app;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progress = ProgressUtil.instance();
		this.setTheme(R.style.AppTheme);
		this.context = this;
		activityUtils = new ActivityUtils(this);
		// initViews() must set the content view here, because ButterKnife.bind and the
		// state_full_layout lookup below search the view tree it creates.
		initViews();
		unbinder = ButterKnife.bind(this);
		statefulLayout = (StatefulLayout) findViewById(R.id.state_full_layout);
		// useEventBus() is read again in onDestroy, so an override should return a fixed value to
		// keep registration and unregistration paired.
		if (useEventBus()) {
			EventBusUtil.register(this);
		}
		app = (SxApp)getApplication();



	}

	protected abstract void initViews();
	@Override
	protected void onResume() {
		super.onResume();
		this.resumed = true;
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.resumed = false;
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	public void showLoading(){
		progress.showLoading(this);
	}

	public void showPaySuccess(){
		progress.showPaySuccess(this);
	}

	public void dismissLoading() {
		if (progress != null)
			progress.dismiss();
	}

	@Override
	public void onError(Throwable e) {
		dismissLoading();
		if (e instanceof IOException) {
			IOException exception = (IOException) e;
			exception.getLocalizedMessage();
			if (exception instanceof UnknownHostException || exception instanceof SSLException) {
				showOfflineState();
				return;
			}
			if(exception instanceof SocketTimeoutException||exception instanceof ConnectException){
		        activityUtils.showToast("网络请求超时,请稍后重试!");
            }
			if (exception instanceof FileNotFoundException) {
				activityUtils.showToast("文件上传失败,请稍后重试!");
			}
			if (exception instanceof DataParseException) {
				activityUtils.showToast("数据解析错误");
			}
			if(exception instanceof RequestException){
				RequestException reqEx=(RequestException)exception;
				activityUtils.showToast("请求错误,code:"+reqEx.getCode());
			}
		}
		showEmptyState();
	}



	/**
	 * With the default isOnline() of true, the second branch runs: a bar offset by
	 * getOfflineTopHeight() (0 by default) whose click opens NetworkTipsActivity. When a subclass
	 * reports offline, the full offline view calls onOfflineRetry() instead.
	 */
	private void showOfflineState() {
		if (statefulLayout == null) {
			return;
		}
		if (!isOnline()) {
			statefulLayout.showOffline(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseActivity.this.onOfflineRetry();
				}
			});
		} else {
			statefulLayout.showOfflineForTop(getOfflineTopHeight(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					{
						startActivity(new Intent(BaseActivity.this, NetworkTipsActivity.class));
					}
				}
			});
		}
	}

	/**
	 * Acts only when isOnline() returns false, so with the default hooks it does nothing.
	 * Otherwise it shows getEmptyMessage() if that is non-empty, or else the layout's default
	 * empty view, and lets shouldShowContent() decide whether the content stays visible.
	 */
	protected void showEmptyState() {
		if (statefulLayout == null) {
			return;
		}
		if (!isOnline()) {
			String message = getEmptyMessage();
			if (StringUtils.isEmpty(message)) {
				statefulLayout.showEmpty();
				statefulLayout.showOrHideContent(shouldShowContent());
				return;
			}
			statefulLayout.showEmpty(message);
			statefulLayout.showOrHideContent(shouldShowContent());
		}
	}

	protected void onOfflineRetry(){

	}

	protected boolean shouldShowContent() {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (unbinder != null) {
			unbinder.unbind();
		}
		progress.dismiss();
		if (useEventBus()) {
			EventBusUtil.unregister(this);
		}
		ViewUtils.fixInputMethodManagerLeak(this);
	}
	public boolean useEventBus() {
		return false;
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEvent(EventBean event) {
		if (event != null) {
			handleEvent(event);
		}
	}

	public void handleEvent(EventBean event) {

	}

	protected String getEmptyMessage() {
		return null;
	}


	protected boolean isOnline() {
		return true;
	}



	protected int getOfflineTopHeight() {
		return 0;
	}
}
