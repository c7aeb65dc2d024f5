package com.fenretia.wallet.crypto.ui.bonus;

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

/**
 * Bonus risk statement base activity
 *
 * @param <V> view type
 * @param <P> presenter type
 */
public abstract class CryptoBonusRiskStatementBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {

    private h_2 viewModelComponentHolder;

    private volatile a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    CryptoBonusRiskStatementBaseActivity() {
        // Package-private, so only same-package subclasses. Wiring the listener here ensures
        // inject() is registered before the first lifecycle callback.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        // The holder is created only for a b_2 application. In every other case it remains null
        // and onDestroy skips it.
        if (getApplication() instanceof b_2) {
            viewModelComponentHolder = getComponentManager().b();
            if (viewModelComponentHolder.b()) {
                viewModelComponentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Double-checked under componentLock: only one manager is ever stored, and the
                    // volatile field publishes it safely to other threads.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        if (!injected) {
            // Flipped before injecting, so any later call returns at once; an exception during
            // injection leaves the flag set.
            injected = true;
            // A ClassCastException results if yM() returns something that does not implement
            // CryptoBonusRiskStatementInjector.
            CryptoBonusRiskStatementInjector injector = (CryptoBonusRiskStatementInjector) yM();
            injector.inject((CryptoBonusRiskStatementActivity) tr.d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // @CallSuper: subclasses must call this, or initViewModelComponent never runs.
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponentHolder != null) {
            viewModelComponentHolder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
