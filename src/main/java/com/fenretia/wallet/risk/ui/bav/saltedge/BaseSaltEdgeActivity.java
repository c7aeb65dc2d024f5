package com.fenretia.wallet.risk.ui.bav.saltedge;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * Injects SaltEdgeActivity during super.onCreate via the context-available listener. The
 * package-private constructor limits subclasses to this package.
 */
public abstract class BaseSaltEdgeActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private h_2 component;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile for the double-checked locking below.
     */
    private volatile a_2 componentManager;

    /**
     * Keeps injection to a single run per instance.
     */
    private boolean injected = false;

    BaseSaltEdgeActivity() {
        super();
        // Must register before onCreate so the context-available callback reaches inject().
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        // Without b_2 on the application, component stays null.
        if (getApplication() instanceof b_2) {
            this.component = getComponentManager().b();
            if (this.component.b()) {
                this.component.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager of the activity, creating it once on first use.
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check under the lock stops two threads each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager returned by {@link #getComponentManager()}.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if yM() is not a SaltEdgeActivityInjector.
            SaltEdgeActivityInjector injector = ((SaltEdgeActivityInjector) yM());
            SaltEdgeActivity self = (SaltEdgeActivity) d.a(this);
            injector.inject(self);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // component is null if the application is not b_2.
        if (component != null) {
            component.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
