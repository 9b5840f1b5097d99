package com.ralrotia.route;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import base.biz.config.AppEventBus;
import base.biz.config.AppProvider;

import com.ralrotia.commonutils.ContextHolder;
import com.ralrotia.commonutils.log.Logger;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 路由
 */
public class DMRouter {

    private static final String TAG = "DMRouter";
    public static final String DMROUTER_PACKAGE_NAME = "com.ralrotia.route";
    public static final String DMROUTER_INIT_CLASS_NAME = "DMRouterInit";
    /**
     * Must match the package and class name of the generated loader, because the constructor finds
     * that loader only through this string.
     */
    public static final String DMROUTER_INIT_FULL_CLASS_NAME = DMROUTER_PACKAGE_NAME + "." + DMROUTER_INIT_CLASS_NAME;
    /**
     * Looked up with a single Map parameter; any other signature makes getDeclaredMethod throw,
     * and the map stays empty.
     */
    public static final String METHOD_LOAD_DMROUTER = "loadDMRouter";

    /**
     * INSTANCE is created, and the route map loaded, on the first getInstance call, and class
     * initialization makes that happen only once.
     */
    private static class DMRouterHolder {
        private static final DMRouter INSTANCE = new DMRouter();
    }

    public static DMRouter getInstance() {
        return DMRouterHolder.INSTANCE;
    }

    /**
     * Keyed by URI host, e.g. "home"; filled only in the constructor and read in build(Uri).
     */
    private Map<String, DMRouterMeta> routeMap;
    /**
     * Shared by every navigator and consulted by jump in the order of addition; duplicates are
     * allowed and then run once per entry.
     */
    private List<IDMRouterGlobalInterceptor> mGlobalInterceptor = new ArrayList<>();

    /**
     * 全局跳转拦截器。每次调用jump时，会依次执行全局拦截器，直到有拦截器返回true。所有的跳转事件都会经过全局拦截器判断。每个DMRouteNavigator只执行本次跳转的拦截器判断
     *
     * @param routeInterceptor 拦截器实现类
     */
    public void addGlobalInterceptor(IDMRouterGlobalInterceptor routeInterceptor) {
        mGlobalInterceptor.add(routeInterceptor);
    }


    /**
     * 跳转
     *
     * @param host Activity注册的Host
     */
    public DMRouteNavigator build(String host) {

        AppProvider provider = AppEventBus.getInstance().getProvider();
        if (provider != null && provider.getBizName() != null) {
            String url = String.format("%s://%s", provider.getBizName().toLowerCase(), host);
            return buildForUrl(url);
        } else {
            if (provider == null)
                Logger.d(TAG, "null provider");
            else
                Logger.d(TAG, "null biz");
        }
        // With no provider or biz name, a null URL gives an empty navigator whose jump returns
        // false.
        return buildForUrl(null);
    }

    /**
     * 通过uri跳转
     */
    public DMRouteNavigator buildForUrl(String pUri) {
        Uri uri = null;
        if (pUri != null) {
            // Trimming drops surrounding whitespace so that a pasted link still parses to the
            // right scheme and host.
            uri = Uri.parse(pUri.trim());
        }
        return build(uri);
    }

    /**
     * 删除拦截器
     */
    public void removeGlobalInterceptor(IDMRouterGlobalInterceptor routeInterceptor) {
        // Removes only the first equal entry when the same interceptor was added more than once.
        mGlobalInterceptor.remove(routeInterceptor);
    }

    private DMRouter() {
        routeMap = new HashMap<>();
        try {
            // Any failure here (class absent, method missing, invocation error) is logged and
            // leaves routeMap empty, so every later build returns an unhandled navigator.
            Class<?> clz = Class.forName(DMROUTER_INIT_FULL_CLASS_NAME);
            Method method = clz.getDeclaredMethod(METHOD_LOAD_DMROUTER, Map.class);
            // For a static method the receiver argument is ignored; the router's own map is filled
            // in place.
            method.invoke(clz, routeMap);
        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
        }
    }

    public DMRouteNavigator build(Uri uri) {
        // Each early return below gives this navigator with canHandler still false, so its jump
        // returns false.
        DMRouteNavigator navigator = new DMRouteNavigator();
        if (uri == null) {
            return navigator;
        }
        // The URI is stored even when the route is rejected, so global interceptors can still read
        // it through getUri.
        navigator.setUri(uri);
        String scheme = uri.getScheme();
        AppProvider provider = AppEventBus.getInstance().getProvider();
        // Without a provider or biz name no scheme can match, so the navigator stays unhandled.
        if (provider == null || provider.getBizName() == null) {
            return navigator;
        }
        String requiredScheme = provider.getBizName().toLowerCase();
        if ((scheme == null) || !requiredScheme.equals(scheme)) {
            return navigator;
        }
        String host = uri.getHost();
        // The host must exactly equal a key put by the loader, e.g. "home" or "webview".
        if (host == null || host.length() == 0 || !routeMap.containsKey(host)) {
            return navigator;
        }
        DMRouterMeta targetRouterMeta = routeMap.get(host);
        int flags = targetRouterMeta.flags;
        Intent intent = new Intent();
        // Flags of 0 add nothing.
        intent.addFlags(flags);
        // The component is set by class name only; whether that activity exists shows up only at
        // start time, where doJump catches the failure.
        intent.setComponent(new ComponentName(ContextHolder.getContext(), targetRouterMeta.targetClassName));
        String interceptClassName = targetRouterMeta.interceptClassName;
        // The named class needs an accessible no-argument constructor and must implement
        // DMRouteInterceptor; otherwise the error is logged and the route works without an
        // interceptor.
        if (interceptClassName != null) {
            try {
                Class<?> interceptClz = Class.forName(interceptClassName);
                DMRouteInterceptor interceptor = (DMRouteInterceptor) interceptClz.newInstance();
                navigator.setInterceptor(interceptor);
            } catch (Exception e) {
                Logger.d(TAG, e.getMessage());
            }
        }
        navigator.setIntent(intent);
        navigator.setCanHandler(true);
        navigator.setUri(uri);
        // Every query parameter becomes a String extra; for a repeated name getQueryParameter
        // gives the first value, so ?id=1&id=2 stores id=1.
        Set<String> params = uri.getQueryParameterNames();
        if (params != null) {
            for (String param : params) {
                String value = uri.getQueryParameter(param);
                navigator.withValue(param, value);
            }
        }

        return navigator;
    }

    /**
     * An inner class so that jump can read the router's global interceptor list. Builder methods
     * that touch the Intent do nothing when build produced no Intent, so chains on an unmatched
     * route do not throw.
     */
    public class DMRouteNavigator {
        private boolean canHandler = false;
        private boolean intercepted = false;
        private DMRouteInterceptor interceptor = null;
        private Activity activity;
        private Intent intent;
        /**
         * Negative means startActivity; zero or more means startActivityForResult with this code.
         */
        private int requestCode = -1;
        private boolean needFinishCaller = false;
        private Uri uri = null;

        public DMRouteNavigator() {
            // Captures the activity that is current at creation; withActivity can replace it
            // before jump.
            activity = ContextHolder.getCurrentActivity();
        }

        /**
         * Returns false, after printing the stack trace, if starting or finishing throws; the
         * caller is finished only after the start call returned.
         */
        private boolean doJump(int requestCode, boolean needFinishCaller) {
            try {
                if (requestCode >= 0) {
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivity(intent);
                }
                if (needFinishCaller) {
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        public DMRouteNavigator addFlags(int flags) {
            if (intent != null) {
                intent.addFlags(flags);
            }
            return this;
        }

        public Intent getIntent() {
            return intent;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean jump() {
            // Every global interceptor sees each jump, even for unmatched routes; a true result
            // only skips the remaining global interceptors and does not stop the jump.
            for (IDMRouterGlobalInterceptor interceptor : mGlobalInterceptor) {
                if (interceptor.onIntercept(this)) {
                    break;
                }
            }

            if (!canHandler) {
                return false;
            }
            if (activity == null) {
                return false;
            }
            // The first jump with a per-route interceptor only hands this navigator to it and
            // reports true without starting anything; the flag makes a second jump, e.g. one made
            // by the interceptor itself, start the activity.
            if (interceptor != null && !intercepted) {
                intercepted = true;
                interceptor.onIntercept(this);
                return true;
            }
            return doJump(requestCode, needFinishCaller);
        }

        public DMRouteNavigator needFinishCaller(boolean need) {
            this.needFinishCaller = need;
            return this;
        }

        public DMRouteNavigator setAction(String s) {
            if (intent != null) {
                intent.setAction(s);
            }
            return this;
        }

        public void setCanHandler(boolean canHandler) {
            this.canHandler = canHandler;
        }

        public DMRouteNavigator setData(Uri uri) {
            if (intent != null) {
                intent.setData(uri);
            }
            return this;
        }

        /**
         * Replaces all flags, including the route's registered flags set in build(Uri); addFlags
         * keeps them.
         */
        public DMRouteNavigator setFlags(int flags) {
            if (intent != null) {
                intent.setFlags(flags);
            }
            return this;
        }

        public void setIntent(Intent intent) {
            this.intent = intent;
        }

        public DMRouteNavigator setInterceptor(DMRouteInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public DMRouteNavigator withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public DMRouteNavigator withObject(String key, Serializable value) {
            if (intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * A repeated key overwrites the earlier extra, including one copied from the query string.
         */
        public DMRouteNavigator withValue(String key, String value) {
            if (intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withObject(String key, Parcelable value) {
            if (intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withValue(String key, int value) {
            if (intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withValue(String key, double value) {
            if (intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withValue(String key, float value) {
            if (intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withValue(String key, long value) {
            if (intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }

        public DMRouteNavigator withValue(String key, boolean value) {
            if (intent != null) {
                intent.putExtra(key, value);
            }
            return this;
        }
    }
}
