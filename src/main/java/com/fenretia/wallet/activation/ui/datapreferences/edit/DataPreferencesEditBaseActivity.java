package com.fenretia.wallet.activation.ui.datapreferences.edit;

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
 * The package-private constructor limits subclasses to this package.
 */
public abstract class DataPreferencesEditBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P> implements b_2 {
    private final Object componentLock = new Object();
    private h_2 lifecycleDelegate;

    /**
     * Volatile is required by the double-checked creation in getComponentManager; without it a
     * partly built manager could be seen.
     */
    private volatile a_2 componentManager;

    // Whether this is injected.
    private boolean injected = false;

    /**
     * The listener is registered here, before onCreate, so injectOnce runs as soon as the context
     * becomes available.
     */
    DataPreferencesEditBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    /**
     * This does nothing unless the application implements b_2, so lifecycleDelegate may remain
     * null.
     */
    private void initComponentLifecycle() {
        if (getApplication() instanceof b_2) {
            lifecycleDelegate = getComponentManager().b();
            if (lifecycleDelegate.b()) {
                lifecycleDelegate.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager of this activity, creating it once on first use.
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // This runs under a private lock, so concurrent first calls create one
                    // manager. An override calling getComponentManager would recurse.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager of this activity. Subclasses can override this method.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    /**
     * Injects this activity the first time its context becomes available.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set first, so a throwing injection is not attempted twice. The object
            // returned by yM() must implement DataPreferencesEditComponent.
            injected = true;
            ((DataPreferencesEditComponent) yM()).injectDataPreferencesEditV2Activity(
                    (DataPreferencesEditV2Activity) d.a(this));
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentLifecycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement b_2.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.a();
        }
    }

    @Override public final Object yM() {
        return getComponentManager().yM();
    }
}
