package com.fenretia.wallet.p2p.ui.send.summary.fiat;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryActivity;
import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryView;

import contract.SendSummaryView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * inject() casts UnsafeCasts.unsafeCast(this) to SendMoneySummaryFiatActivity, so only that activity may extend this
 * class; the package-private constructor keeps subclasses in this package.
 */
public abstract class SendMoneySummaryFiatInjectingActivity<V extends SendMoneySummaryView, P extends SendSummaryView<V>> extends SendMoneySummaryActivity<V, P> implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder lifecycleHandle;

    /** Created lazily in {@link #getComponentManager()}. */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    SendMoneySummaryFiatInjectingActivity() {
        // ComponentActivity sends the context-available callback inside its onCreate, so injected
        // fields are set before code after super.onCreate runs.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initComponentHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleHandle.isInvalid()){
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, when injection has already happened. Nothing is set up unless
        // the application implements GeneratedComponentManager.
        initComponentHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a GeneratedComponentManager.
        if (lifecycleHandle != null) {
            lifecycleHandle.clear();
        }
    }

    /** Returns the component manager, creating it once under {@link #componentLock}. */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // manager, and the lock keeps createComponentManager to one call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager for this activity. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /** Injects this activity once, when its context becomes available. */
    protected void inject() {
        if (!injected) {
            // Set before the call, so a repeated callback is ignored and a failed injection is not
            // retried.
            injected = true;
            ((SendMoneySummaryFiatInjector) generatedComponent())
                    .injectActivity((SendMoneySummaryFiatActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the component held by the component manager. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
