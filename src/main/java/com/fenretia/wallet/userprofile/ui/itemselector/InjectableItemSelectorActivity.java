package com.fenretia.wallet.userprofile.ui.itemselector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import qr.a_2;
import qr.h_2;
import tr.b_2;

public abstract class InjectableItemSelectorActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    InjectableItemSelectorActivity() {
        // Field initializers, including lock and injected, run before this body, so they are set
        // before the listener is registered.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableItemSelectorActivity.this.injectMembers();
            }
        });
    }

    private void injectIfNeeded() {
        // Runs only when the application implements b_2. Otherwise viewModelHelper stays null and
        // onDestroy skips it.
        if (getApplication() instanceof b_2) {
            this.viewModelHelper = getComponentManager().b();
            // Hands the default view-model creation extras to the holder when it asks for them
            if (this.viewModelHelper.b()) {
                this.viewModelHelper.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    private h_2 viewModelHelper;

    private volatile a_2 componentManager;
    private final Object lock = new Object();

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }

    public final a_2 getComponentManager() {
        // Double-checked locking. The volatile field publishes the instance built under the lock,
        // so createComponentManager runs at most once per activity.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            // Set before the call, so a repeated or re-entrant callback does nothing. The cast
            // throws ClassCastException unless yM() returns an ItemSelectorInjector.
            this.injected = true;
            ((ItemSelectorInjector) yM()).inject((ItemSelectorActivity) tr.d.a(this));
        }
    }

    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. Because of @CallSuper, an override that skips super also
        // skips this step.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reads the field once; it is null when the application does not implement b_2.
        h_2 activityComponentHolder = this.viewModelHelper;
        if (activityComponentHolder != null) {
            activityComponentHolder.a();
        }
    }
}
