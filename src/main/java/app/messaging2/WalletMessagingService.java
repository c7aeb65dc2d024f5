/*
 * Base service that gives a Firebase messaging service its dependency injection. The component
 * manager is created lazily, once, on first use. onCreate injects the service through that
 * component before the rest of startup runs.
 */
package app.messaging2;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WalletMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public WalletMessagingService() {
        injected = false;
    }

    public final ServiceComponentManager getComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under componentLock stops two threads from each creating a manager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        // The flag makes repeated calls a no-op, so fields are injected at most once per instance.
        if (!injected) {
            injected = true;
            ((WalletMessagingServiceInjector) generatedComponent()).injectService(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the rest
        // of startup executes.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    private volatile ServiceComponentManager component;
    private final Object componentLock = new Object();
    private boolean injected;
}
