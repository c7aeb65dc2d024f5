package app.messaging2;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import qr.i_2;

public abstract class WalletMessagingService extends FirebaseMessagingService implements tr.b_2 {
    public WalletMessagingService() {
        injected = false;
    }

    /**
     * The volatile field plus the lock make createComponent run at most once per instance, and
     * other threads see the component fully built.
     */
    public final i_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected i_2 createComponent() {
        return new i_2(this);
    }

    protected void inject() {
        // Only the first call injects; later calls do nothing.
        if (!injected) {
            injected = true;
            ((WalletMessagingServiceInjector) yM()).injectService(tr.d.a(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate so dependencies are set before the base service
        // starts.
        inject();
        super.onCreate();
    }

    @Override
    public final Object yM() {
        return getComponent().yM();
    }

    private volatile i_2 component;
    private final Object componentLock = new Object();
    private boolean injected;
}
