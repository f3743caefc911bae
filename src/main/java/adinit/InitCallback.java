/*
 * Logs the adapter-state map once Mobile Ads initialisation completes and changes no state.
 */
package adinit;

import android.util.Log;

import java.util.Map;

/**
 * The Mobile Ads initialisation listener (AppControllerZ.onCreate): it logs the adapters' states.
 */
public final class InitCallback {

    public void onInitializationComplete(Map adapterStatus) {
        Log.d("AppController_01", "Mobile Ads initialised, adapters: " + adapterStatus);
    }
}
