/*
 * Runs member injection for a broadcast receiver the first time it receives an intent, using the
 * Hilt component obtained from the receiving context. Subclasses must call super.onReceive so
 * injection happens before their own handling.
 */
package app.activation.inject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.fenretia.wallet.activation.ui.credentialsexpired.CredentialsExpiredReceiverAndroidHelper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile so the unlocked check sees a true written under the lock by another thread.
     */
    private volatile boolean injected = false;
    private final Object lock = new Object();

    // Double-checked locking so the injection runs only once.
    protected void injectOnce(Context context) {
        if (injected) {
            return;
        }
        synchronized (lock) {
            if (!injected) {
                ((CredentialsExpiredInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                        .inject((CredentialsExpiredReceiverAndroidHelper) UnsafeCasts.unsafeCast(this));
                injected = true;
            }
        }
    }

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        injectOnce(context);
    }
}
