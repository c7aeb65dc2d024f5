package com.fenretia.wallet.risk.ui.complianceform;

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
 * Base of {@link ComplianceFormActivity} that has it injected once a context is available.
 */
public abstract class BaseComplianceFormActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    /**
     * Assigned only when the application implements b_2, so it may be null in onDestroy.
     */
    private h_2 component;

    private final Object componentManagerLock = new Object();
    /**
     * Volatile so threads reading outside the lock see the complete manager.
     */
    private volatile a_2 componentManager;

    /**
     * Checked and set before injecting, so injection runs at most once.
     */
    private boolean injected = false;

    BaseComplianceFormActivity() {
        super();
        // Added in the constructor because the context-available callback fires during onCreate.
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
        // First check avoids locking on later calls; the second prevents a duplicate manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
            // yM() must return a ComplianceFormActivityInjector, or this cast throws.
            ComplianceFormActivityInjector injector = ((ComplianceFormActivityInjector) yM());
            ComplianceFormActivity self = (ComplianceFormActivity) d.a(this);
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
        // Must follow super.onCreate, which runs injection and makes the creation extras
        // available.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (component != null) {
            component.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
