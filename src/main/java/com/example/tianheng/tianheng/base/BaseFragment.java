package com.example.tianheng.tianheng.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.exception.DataParseException;
import com.example.tianheng.tianheng.exception.RequestException;
import com.example.tianheng.tianheng.shenxing.network.NetworkTipsActivity;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.EventBean;
import com.example.tianheng.tianheng.util.EventBusUtil;
import com.example.tianheng.tianheng.util.ProgressUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.view.StatefulLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Base fragment, the counterpart of BaseActivity. Subclasses give their layout in getLayoutId();
 * onCreateView inflates it and binds the @BindView fields. Errors become toasts or offline and
 * empty states in a StatefulLayout with id state_full_layout.
 */
public abstract class BaseFragment<T> extends Fragment implements BaseView<T> {
    protected ProgressUtil progress;
    private Unbinder unbinder;
    private StatefulLayout statefulLayout;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        progress = ProgressUtil.instance();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // null when the layout has no state_full_layout; the state methods then do nothing.
        statefulLayout = view.findViewById(R.id.state_full_layout);
        // Registered with the view, so events never reach a fragment whose views are gone.
        if (isEventBusEnabled()) {
            EventBusUtil.register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isEventBusEnabled()) {
            EventBusUtil.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        statefulLayout = null;
    }

    /**
     * The host activity.
     */
    public FragmentActivity getBaseActivity() {
        return getActivity();
    }

    public void showLoading() {
        if (progress == null) {
            progress = ProgressUtil.instance();
        }
        progress.showLoading(getActivity());
    }

    public void dismissLoading() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(EventBean event) {
        if (event != null) {
            onEventReceived(event);
        }
    }

    public void onEventReceived(EventBean event) {

    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        if (getActivity() == null) {
            return;
        }
        ActivityUtils activityUtils = new ActivityUtils(getActivity());
        if (e instanceof IOException) {
            // Same rules as BaseActivity.onError.
            if (e instanceof UnknownHostException || e instanceof SSLException) {
                showOfflineState();
                return;
            }
            if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                activityUtils.showToast("网络请求超时,请稍后重试!");
            }
            if (e instanceof FileNotFoundException) {
                activityUtils.showToast("文件上传失败,请稍后重试!");
            }
            if (e instanceof DataParseException) {
                activityUtils.showToast("数据解析错误");
            }
            if (e instanceof RequestException) {
                activityUtils.showToast("请求错误,code:" + ((RequestException) e).getCode());
            }
        }
        showEmptyState();
    }

    private void showOfflineState() {
        if (statefulLayout == null) {
            return;
        }
        if (!isOnline()) {
            statefulLayout.showOffline(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOfflineRetry();
                }
            });
        } else {
            statefulLayout.showOfflineForTop(getOfflineTopHeight(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), NetworkTipsActivity.class));
                }
            });
        }
    }

    protected void showEmptyState() {
        if (statefulLayout == null) {
            return;
        }
        if (!isOnline()) {
            String message = getEmptyMessage();
            if (StringUtils.isEmpty(message)) {
                statefulLayout.showEmpty();
            } else {
                statefulLayout.showEmpty(message);
            }
            statefulLayout.showOrHideContent(shouldShowContent());
        }
    }

    protected void onOfflineRetry() {

    }

    protected boolean shouldShowContent() {
        return true;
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
