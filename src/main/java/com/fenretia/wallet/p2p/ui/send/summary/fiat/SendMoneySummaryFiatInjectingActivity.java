package com.fenretia.wallet.p2p.ui.send.summary.fiat;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryActivity;
import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryView;

import contract.SendSummaryView;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * inject() casts d.a(this) to SendMoneySummaryFiatActivity, so only that activity may extend this
 * class; the package-private constructor keeps subclasses in this package.
 */
public abstract class SendMoneySummaryFiatInjectingActivity<V extends SendMoneySummaryView, P extends SendSummaryView<V>> extends SendMoneySummaryActivity<V, P> implements b_2 {

    private h_2 lifecycleHandle;

    /** Created lazily in {@link #getComponentManager()}. */
    private volatile a_2 componentManager;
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
        if (getApplication() instanceof b_2) {
            lifecycleHandle = getComponentManager().b();
            if (lifecycleHandle.b()){
                lifecycleHandle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, when injection has already happened. Nothing is set up unless
        // the application implements b_2.
        initComponentHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a b_2.
        if (lifecycleHandle != null) {
            lifecycleHandle.a();
        }
    }

    /** Returns the component manager, creating it once under {@link #componentLock}. */
    public final a_2 getComponentManager() {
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
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    /** Injects this activity once, when its context becomes available. */
    protected void inject() {
        if (!injected) {
            // Set before the call, so a repeated callback is ignored and a failed injection is not
            // retried.
            injected = true;
            ((SendMoneySummaryFiatInjector) yM())
                    .injectActivity((SendMoneySummaryFiatActivity) d.a(this));
        }
    }

    /** Returns the component held by the component manager. */
    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
