// Stand-in for AutoSize (not served): the global settings. The stand-in adapts only where the code
// asks (AutoSize/AutoSizeCompat.autoConvertDensity), so the listener is kept but not called.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig instance;
    private final UnitsManager unitsManager = new UnitsManager();
    private onAdaptListener adaptListener;
    private boolean customFragment, log;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            synchronized (AutoSizeConfig.class) {
                if (instance == null) instance = new AutoSizeConfig();
            }
        }
        return instance;
    }

    static boolean isCreated() {
        return instance != null;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        adaptListener = listener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return adaptListener;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    /**
     * Only stored here; nothing reads it, whereas AutoSize uses this flag to switch its debug
     * logging on or off.
     */
    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
