/*
 * Sets up process-wide services when the app starts. attachBaseContext installs MultiDex before
 * anything else runs. onCreate then configures analytics and push, screen-size adaptation, the
 * crash listener, the HTTP client, the device id, the app's module initializers, toasts and the X5
 * web kernel, in that order. The application context is kept in a static field so getContext and
 * getToken can be called from anywhere once onCreate has stored it. The crash listener logs a
 * crash and then opens the safe-mode screen on the main thread, and it hands a black-screen report
 * to the uncaught-exception handler that was in place before.
 */
package com.elvono.navigator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;

import com.elvono.navigator.utils.support.DebugSafeModeTipActivity;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAliPayStyle;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import java.net.Proxy;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.LogUtils;

import okhttp3.OkHttpClient;

import unnamed.AppInitializer;
import unnamed.CrashHandler;
import unnamed.CrashListener;
import unnamed.CrashLogger;
import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.HttpLoggingInterceptor;
import unnamed.LogUtil;
import unnamed.ModuleInitializer;
import unnamed.PermissionUtils;
import unnamed.ResultFilter;
import unnamed.SharedPrefsUtil;

public class MyApplication extends Application {

    /**
     * Assigned in onCreate only after initUmeng, initAutoSize and initCrashHandler have run, so
     * getContext returns null to anything those three reach.
     */
    private static Context appContext;

    /**
     * Replaced with DeviceUtils.getDeviceId() by loadDeviceId during onCreate; code that reads it
     * earlier sees the initial value.
     */
    public static String deviceId = "";

    /**
     * Whether the X5 kernel that ReadFileActivity's reader needs is ready, as its init in onCreate
     * reports. While it is not, the reader offers the kernel's install page.
     */
    public static boolean x5Initialized;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded by the initializers that follow.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initUmeng();
        initAutoSize();
        initCrashHandler();
        appContext = this;
        // The filter answers false for every status code and request body.
        LogUtil.setResultFilter(new ResultFilter() {
            @Override
            public boolean filter(int statusCode, String requestData) {
                return false;
            }
        });

        // The HTTP client is configured before ModuleInitializer and AppInitializer run, so they
        // find the shared HttpClient ready.
        initHttp();
        loadDeviceId();
        ModuleInitializer.init(this);
        AppInitializer.init(this);
        ToastUtils.init(this, new ToastAliPayStyle());
        ToastUtils.setView(R.layout.toast_custom_view);
        // X5 setup finishes asynchronously, so x5Initialized stays false until its callback fires.
        initX5();

    }

    private void initAutoSize() {
        // Enables adaptation for custom fragments and logs each adapted target's class name before
        // and after adaptation.
        AutoSizeConfig.getInstance()
                .setCustomFragment(true)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                });
        AutoSize.initCompatMultiProcess(this);
    }

    /**
     * Turns Umeng logging off, initializes it for phones on the "umeng" channel with no push
     * secret, registers for push with callbacks that ignore both outcomes, and sets the QQ Zone
     * and Weixin share keys.
     */
    private void initUmeng() {
        //关闭友盟日志
        UMConfigure.setLogEnabled(false);
        //初始化友盟
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    private void initX5() {
        // onViewInitFinished reports whether the X5 core, rather than the system WebView, was
        // loaded.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                x5Initialized = isX5Core;
            }
        });
    }

    private void loadDeviceId() {
        deviceId = DeviceUtils.getDeviceId();
    }

    public static String getToken() {
        // Goes through the static context, so it only works after onCreate has set appContext.
        return SharedPrefsUtil.readString(getContext(), "token");
    }

    private void checkPermissions() {
        // Requests permissions only when PermissionUtils.hasPermissions returns false.
        if (PermissionUtils.hasPermissions(this)) {
            return;
        }
        PermissionUtils.requestPermissions(this);
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Builds a single OkHttpClient that logs full request and response bodies at INFO through a
     * logger named "OkGo". It uses 60-second read, write and connect timeouts. Proxy.NO_PROXY
     * makes it bypass any system proxy. HttpClient keeps this client with a retry count of 3.
     */
    private void initHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("OkGo");
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        httpLoggingInterceptor.setLogLevel(Level.INFO);               //log输出级别
        builder.addInterceptor(httpLoggingInterceptor);               //添加OkGo默认debug日志
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        builder.proxy(Proxy.NO_PROXY);
        HttpClient.getInstance().init(this).setOkHttpClient(builder.build()).setRetryCount(3);
    }


    private void initCrashHandler() {
        // Captured before the listener is installed, so onBlackScreen forwards to the handler that
        // was current at that moment.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler.setCrashListener(new CrashListener() {
            @Override
            public void onCrash(Thread t, Throwable e) {
                // The crash is logged on the crashing thread first, so the log exists before the
                // screen that shows it is started.
                CrashLogger.logCrash(getApplicationContext(), e);
                // Posting to the main looper starts the activity from the main thread, whichever
                // thread crashed.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The crash screen shows the stored log. Started from the application
                        // context, it needs a new task.
                        Intent intent = new Intent(getApplicationContext(), DebugSafeModeTipActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Non-fatal errors only print their stack trace; no screen is shown.
                e.printStackTrace();

            }

            @Override
            public void onBlackScreen(Throwable e) {
                // The error is reported against the main thread, wrapped in a RuntimeException
                // labelled "black screen" with the original as its cause.
                final Thread t = Looper.getMainLooper().getThread();
                defaultHandler.uncaughtException(t, new RuntimeException("black screen", e));
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
