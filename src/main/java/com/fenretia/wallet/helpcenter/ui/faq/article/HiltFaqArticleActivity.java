package com.fenretia.wallet.helpcenter.ui.faq.article;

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
 * Base for FaqArticleActivity. Members are injected from the context-available callback rather
 * than from onCreate.
 */
public abstract class HiltFaqArticleActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>  implements b_2 {
    private volatile a_2 manager;
    private final Object componentLock = new Object();

    private h_2 retainedHolder;

    HiltFaqArticleActivity() {
        super();
        // Registered in the constructor so the listener exists before any context becomes
        // available. A listener added later could miss the event, and injection would never run.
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
        // Only runs when the application implements b_2. Otherwise retainedHolder stays null, and
        // onDestroy skips it.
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
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // manager, and the second check stops two threads each creating one.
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
        // The flag is set before injecting, so a repeated callback never injects twice.
        if (!injected) {
            injected = true;
            ((FaqArticleActivityInjector) yM()).injectActivity((FaqArticleActivity) tr.d.a(this));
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
        // Null when inject() never assigned it.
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
