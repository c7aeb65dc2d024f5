package com.fenretia.wallet.helpcenter.ui.help;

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

/**
 * Base for HelpContainerActivity. Injection runs from the context-available callback, guarded to
 * happen once.
 */
public abstract class HiltHelpContainerActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
    private volatile a_2 manager;
    private final Object componentLock = new Object();

    private h_2 retainedHolder;

    HiltHelpContainerActivity() {
        super();
        // Done in the constructor so the listener is in place before the context becomes
        // available, or injection would be missed.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener( new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        }
        );
    }

    private void inject() {
        // When the application does not implement b_2, retainedHolder remains null and onDestroy
        // does nothing with it.
        if (getApplication() instanceof b_2) {
            retainedHolder = getComponentManager().b();
            if (retainedHolder.b()) {
                retainedHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Lazily creates the component manager, at most once.
     */
    public final a_2 getComponentManager() {
        // Double-checked locking on a volatile field. The manager is created at most once, even
        // under concurrent calls.
        if (manager == null) {
            synchronized (componentLock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    /**
     * Creates the component manager.
     */
    protected a_2 createComponentManager() {
        return new a_2( this );
    }

    protected void injectOnce() {
        // Set before the injector call, so repeated callbacks cannot inject again.
        if (!injected) {
            injected = true;
            ((HelpContainerActivityInjector) yM()).injectHelpContainer((HelpContainerActivity) tr.d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return
            pr.a_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedHolder != null) {
            retainedHolder.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }

    private boolean injected = false;
}
