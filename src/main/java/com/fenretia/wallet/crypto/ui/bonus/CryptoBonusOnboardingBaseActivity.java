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
 * Bonus onboarding base activity
 *
 * @param <V> view type
 * @param <P> presenter type
 */
public abstract class CryptoBonusOnboardingBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {

    private h_2 viewModelComponentHolder;

    private volatile a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    CryptoBonusOnboardingBaseActivity() {
        // Package-private constructor, so only subclasses in this package. The listener is added
        // before any lifecycle callback can fire.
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
        // With any other application type the holder is left null, and onDestroy then does
        // nothing.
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
                    // The second null check under the lock keeps creation to one manager. Volatile
                    // makes the assigned manager visible to all threads.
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
            // Set first, so a repeated context callback returns early and a throwing injection is
            // not attempted again.
            injected = true;
            // yM() must return an object implementing CryptoBonusOnboardingInjector, or this cast
            // throws ClassCastException.
            CryptoBonusOnboardingInjector injector = (CryptoBonusOnboardingInjector) yM();
            injector.inject((CryptoBonusOnboardingActivity) tr.d.a(this));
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
            // Null whenever the application is not a b_2, since initViewModelComponent only
            // assigns it then.
            viewModelComponentHolder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
