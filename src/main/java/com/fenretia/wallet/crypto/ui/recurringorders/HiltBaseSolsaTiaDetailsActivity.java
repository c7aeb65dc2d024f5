package com.fenretia.wallet.crypto.ui.recurringorders;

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
import tr.d;

public abstract class HiltBaseSolsaTiaDetailsActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    /**
     * Volatile so that a manager created under componentLock is fully visible to threads that read
     * it without the lock.
     */
    private volatile a_2 componentManager;

    private final Object componentLock = new Object();
    private boolean injectedEditProfile = false;
    private h_2 retainedHolder;

    HiltBaseSolsaTiaDetailsActivity() {
        super();
        registerContextListener();
    }

    /**
     * Registered in the constructor, so injection is tied to the context-available callback rather
     * than to onCreate.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    /**
     * Runs only when the application implements b_2; otherwise retainedHolder stays null and
     * onDestroy skips it.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof b_2) {
            retainedHolder = getComponentManager().b();
            // The creation extras are passed only when b() reports true.
            if (retainedHolder.b()) {
                retainedHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }

    /**
     * Double-checked creation: at most one manager per instance, even with concurrent calls; later
     * calls skip the lock.
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this; it is called at most once per instance, while componentLock is
     * held.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectMembers() {
        // The flag is set before the cast, so any repeat callback or call returns early.
        if (injectedEditProfile) return;
        injectedEditProfile = true;
        ((SolsaTiaDetailsInjector) yM())
                .injectDetailsActivity((CryptoSolsaTiaDetailsActivity) d.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory rather than replacing it.
        return pr.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has finished.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; this is null when initViewModelComponent never assigned
        // it.
        if (retainedHolder != null) {
            retainedHolder.a();
        }
    }
}
