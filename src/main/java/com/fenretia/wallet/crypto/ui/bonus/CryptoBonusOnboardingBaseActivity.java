/*
 * Connects the bonus onboarding screen to its Hilt activity component and view model setup. inject
 * runs from a context-available listener registered in the constructor; it casts the component
 * obtained through getComponentManager to CryptoBonusOnboardingInjector and injects the concrete
 * CryptoBonusOnboardingActivity. After super.onCreate, the SavedStateHandleHolder is obtained from
 * that manager and receives the default creation extras when invalid, and onDestroy releases it.
 */
package com.fenretia.wallet.crypto.ui.bonus;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;
import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Bonus onboarding base activity
 *
 * @param <V> view type
 * @param <P> presenter type
 */
public abstract class CryptoBonusOnboardingBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder viewModelComponentHolder;

    /**
     * Created lazily by getComponentManager and kept for the life of the activity; volatile for
     * the double-checked read.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Becomes true on the first inject call and is never reset, so later calls do nothing.
     */
    private boolean injected = false;

    CryptoBonusOnboardingBaseActivity() {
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
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponentHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets this activity's default creation extras; a holder that is
            // already valid keeps the ones it has.
            if (viewModelComponentHolder.isInvalid()) {
                viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // createComponentManager is overridable, and its result is stored only while
                    // no manager exists yet.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Marked before the cast, so a cast or injection failure is not attempted again.
            injected = true;
            // generatedComponent() must return an object implementing CryptoBonusOnboardingInjector, or this cast
            // throws ClassCastException.
            CryptoBonusOnboardingInjector injector = (CryptoBonusOnboardingInjector) generatedComponent();
            // UnsafeCasts.unsafeCast only changes the static type; the surrounding cast still
            // checks that this is a CryptoBonusOnboardingActivity.
            injector.inject((CryptoBonusOnboardingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has already run inside super.onCreate, so the manager built for it is reused
        // here.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponentHolder != null) {
            // Null whenever the application is not a GeneratedComponentManager, since initViewModelComponent only
            // assigns it then.
            viewModelComponentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
