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
 * Bonus claim base activity
 *
 * @param <V> view type
 * @param <P> presenter type
 */
public abstract class CryptoBonusClaimBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {

    private h_2 viewModelComponentHolder;

    private volatile a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it. The listener is
     * registered here so injection is wired before any lifecycle callback runs.
     */
    CryptoBonusClaimBaseActivity() {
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
        // When the application does not implement b_2, the holder stays null and onDestroy skips
        // its cleanup.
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
                    // Double-checked locking. The volatile field lets other threads see a fully
                    // built manager, and only one is ever assigned per activity.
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
            // The flag is set before injecting, so later context callbacks do nothing, and a
            // failed injection is never retried.
            injected = true;
            // Throws ClassCastException if yM() returns an object that does not implement this
            // injector.
            CryptoBonusClaimInjector injector = (CryptoBonusClaimInjector) yM();
            injector.inject((CryptoBonusClaimActivity) tr.d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
