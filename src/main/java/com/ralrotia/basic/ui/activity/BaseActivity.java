/*
 * Base activity that applies shared setup in onCreate: portrait lock, density scaling to a
 * 360dp-wide screen, optional full-screen window, transition animation, status bar and navigation
 * bar styling. Subclasses change this setup by overriding the boolean and color hooks near the end
 * rather than onCreate itself. The activity tracks whether it is in the foreground and registers a
 * connectivity receiver while resumed, then removes it on pause. Each resume delivers network
 * changes to onNetworkChanged. getIntent hands out a wrapper whose numeric and boolean getters
 * also accept values that were stored as strings. Activity launches and permission results can be
 * intercepted or have their failures logged instead of thrown.
 */
package com.ralrotia.basic.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrotia.basic.ui.AnimRes;
import com.ralrotia.commonutils.NetworkChangeReceiver;
import com.ralrotia.commonutils.NetworkListener;
import com.ralrotia.commonutils.StatusBarUtils;
import com.ralrotia.commonutils.log.Logger;

public class BaseActivity extends AppCompatActivity {

    /**
     * Non-null only between registerNetworkReceiver and unregisterNetworkReceiver, so a second
     * register call never adds a duplicate receiver.
     */
    private NetworkChangeReceiver networkReceiver;
    /**
     * True from onResume until onPause.
     */
    private boolean active;

    private PermissionCallback permissionCallback;

    /**
     * Static, so the system's original density is captured once for the whole process; zero means
     * it has not been captured yet.
     */
    private static float density;
    private static float scaledDensity;

    /**
     * 把要接收的消息设置为旧消息
     */
    private boolean oldIntent = false;

    /**
     * Built lazily from the real intent on the first getIntent call and reused afterwards.
     */
    private NewIntent newIntent;

    /**
     * 按360dp屏幕宽度调整application和activity的屏幕密度
     */
    private static void adaptScreenDensity(@NonNull final Activity activity) {
        // The original density is saved before the metrics are overwritten, because later calls
        // read the already adjusted application metrics and could not recover it. Example:
        // widthPixels 1080 gives targetDensity 3.0 and densityDpi 480; with a system density of
        // 2.75 and scaledDensity 3.025, the font ratio 1.1 is kept, giving targetScaledDensity
        // 3.3.
        final Application application = activity.getApplication();
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        if (density == 0) {
            density = appDisplayMetrics.density;
            scaledDensity = appDisplayMetrics.scaledDensity;
            // Registered only on the first call, so the saved scaledDensity follows font size
            // changes without adding a new callback on every activity.
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(@NonNull Configuration configuration) {
                    if (configuration != null && configuration.fontScale > 0) {
                        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        float targetDensity = appDisplayMetrics.widthPixels / 360f;
        float targetScaledDensity = scaledDensity / density * targetDensity;
        int targetDensityDpi = (int) (160 * targetDensity);
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity has its own DisplayMetrics, so both must be set for layouts inflated here
        // to use the new density.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    protected void registerNetworkReceiver(NetworkListener listener) {
        // A null listener is ignored and nothing is registered.
        if (listener == null) {
            return;
        }
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver(this, listener);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, filter);
        }
    }

    protected void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    @Override
    public Intent getIntent() {
        // With oldIntent set, callers get the unwrapped intent and lose the string-to-number
        // conversion.
        if (oldIntent){
            return super.getIntent();
        }
        if (null == newIntent){
            newIntent = new NewIntent(super.getIntent());
        }
        return newIntent;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * 切换到后台
     */
    public void onBackground() {
        Log.i("", "onBackground");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except 26 (Android O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //<editor-fold desc="禁止横屏">
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //</editor-fold>
        }
        //<editor-fold desc="屏幕适配">
        if (enableCustomDensity()) {
            adaptScreenDensity(this);
        }
        //</editor-fold>

        //<editor-fold desc="设置activity基本style">
        if (useNoTitleActionBar()){
            // requestFeature only works before content is added, so this must stay ahead of any
            // setContentView in a subclass.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        }
        //</editor-fold>

        //<editor-fold desc="活动动画">
        useActivityAnimation();
        //</editor-fold>

        if (isStatusBarFullScreen()) {
            StatusBarUtils.setStatusBarFullScreen(this);
            if (isStatusBarTextDark()) {
                StatusBarUtils.setStatusBarTextDark(this);
            } else {
                StatusBarUtils.setStatusBarTextLight(this);
            }
        }

        // Zero means no color was chosen and the navigation bar is left as the theme sets it.
        int color = getNavigationBarColor();
        if (color != 0){
            // The translucent flag is cleared first so the solid color takes effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * 切换到前台
     */
    public void onForeground() {
        Log.i("", "onForeground");
    }

    /**
     * fragment隐藏
     */
    public void onHide() {
        Log.i("", "onHide");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so the receiver exists only
        // while the activity is in the foreground.
        active = false;
        unregisterNetworkReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A callback that returns true consumes the result, and the superclass is then not called.
        if (permissionCallback != null && permissionCallback.handlePermissionResult(requestCode, permissions, grantResults)){
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        registerNetworkReceiver(new NetworkListener() {
            @Override
            public void onNetworkStateChanged(NetworkInfo networkInfo) {
                // Forwards every connectivity broadcast to the overridable hook, so subclasses
                // need not manage the receiver.
                BaseActivity.this.onNetworkChanged(networkInfo);
            }
        });
    }

    /**
     * fragment显示
     */
    public void onShow() {
        Log.i("", "onShow");
    }

    protected void onNetworkChanged(NetworkInfo networkInfo) {

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            // Any exception thrown while setting the orientation is printed and swallowed, so
            // onCreate carries on.
            super.setRequestedOrientation(requestedOrientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOldIntent(boolean oldIntent) {
        this.oldIntent = oldIntent;
    }

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            // A failed launch, for example when no activity matches the intent, is logged at debug
            // level and otherwise ignored; the caller gets no signal.
            super.startActivity(intent);
        } catch (Exception ex){
            Logger.d("BaseActivity", ex.getMessage());
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        try {
            super.startActivityForResult(intent, requestCode, options);
        }catch (Exception ex){
            Logger.d("BaseActivity", ex.getMessage());
        }

    }

    /**
     * activity动画
     */
    public void useActivityAnimation() {
        // Called from onCreate; override to change or drop the transition.
        overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim);
    }

    /**
     * 是否按360dp屏幕宽度适配密度
     */
    public boolean enableCustomDensity() {
        return true;
    }

    public boolean isStatusBarFullScreen(){
        return true;
    }

    public boolean isStatusBarTextDark(){
        return true;
    }

    public boolean useNoTitleActionBar(){
        return false;
    }

    /**
     * 底部导航栏背景颜色
     * @return 0 则不设置，其它为颜色值
     */
    public int getNavigationBarColor(){
        return 0;
    }

    public interface PermissionCallback {
        boolean handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }

    private class NewIntent extends Intent {
        public NewIntent(Intent o) {
            super(o);
        }

        @Override
        public boolean getBooleanExtra(String name, boolean defaultValue) {
            try {
                //兼容以字符串传入的boolean值
                String content = getStringExtra(name);
                if ("true".equals(content) || "false".equals(content)) {
                    return Boolean.parseBoolean(content);
                }
                //可能putExtra 时就是boolean
                return super.getBooleanExtra(name, defaultValue);
            } catch (Exception e) {
                //可能putExtra 时就是boolean
                return super.getBooleanExtra(name, defaultValue);
            }

        }

        @Override
        public double getDoubleExtra(String name, double defaultValue) {
            try {
                return Double.parseDouble(getStringExtra(name));
            } catch (Exception e) {
                return super.getDoubleExtra(name, defaultValue);
            }
        }

        @Override
        public float getFloatExtra(String name, float defaultValue) {
            try {
                return Float.parseFloat(getStringExtra(name));
            } catch (Exception e) {
                return super.getFloatExtra(name, defaultValue);
            }
        }

        @Override
        public int getIntExtra(String name, int defaultValue) {
            try {
                return Integer.parseInt(getStringExtra(name));
            } catch (Exception e) {
                return super.getIntExtra(name, defaultValue);
            }
        }

        @Override
        public long getLongExtra(String name, long defaultValue) {
            try {
                return Long.parseLong(getStringExtra(name));
            } catch (Exception e) {
                return super.getLongExtra(name, defaultValue);
            }
        }
    }
}
