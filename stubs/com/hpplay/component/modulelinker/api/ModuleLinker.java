// Stands in for the Lelink SDK's module linker (com.hpplay.component.modulelinker.api, not
// served): calls a method of another SDK module by its method id. The one module method the
// project calls is the display module's screen size (int[]{width, height} of the display of the
// Context passed, or of the system display when none is); other ids answer null. setContext gives
// the context getContext returns.
package com.hpplay.component.modulelinker.api;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ModuleLinker {
    /** Method id of the display module's screen size. */
    public static final String SCREEN_SIZE = "EF9BCB2ED01D523E8A05045BE0B51103";

    private static final ModuleLinker INSTANCE = new ModuleLinker();
    private volatile Context context;

    public static ModuleLinker getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Object callMethod(String methodId, Object... args) {
        if (SCREEN_SIZE.equals(methodId)) {
            Context c = args.length > 0 && args[0] instanceof Context ? (Context) args[0] : null;
            DisplayMetrics metrics = c != null ? c.getResources().getDisplayMetrics()
                    : Resources.getSystem().getDisplayMetrics();
            return new int[] {metrics.widthPixels, metrics.heightPixels};
        }
        return null;
    }
}
