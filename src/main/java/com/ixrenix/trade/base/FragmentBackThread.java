/*
 * Simulates a back key press by injecting a key down and key up through Instrumentation. It runs
 * on its own thread because sendKeyDownUpSync waits for the event to be handled and may not be
 * called from the main thread.
 */
package com.ixrenix.trade.base;

import android.app.Instrumentation;
import android.util.Log;
import android.view.KeyEvent;

class FragmentBackThread extends Thread {
    final FragmentBackListener listener;

    FragmentBackThread(FragmentBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Instrumentation inst = new Instrumentation();
            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
        } catch (Exception e) {
            // Failures are only logged, so a back tap can end up doing nothing.
            Log.e("Exception when onBack", e.toString());
        }
    }
}
