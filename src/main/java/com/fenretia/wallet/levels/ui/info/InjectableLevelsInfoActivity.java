package com.fenretia.wallet.levels.ui.info;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.levels.ui.common.BaseLevelsInfoActivity;

import levels.info.LevelsInfoPresenter;
import levels.info.LevelsInfoView;

import qr.h_2;

import tr.b_2;

/**
 * Base of {@link LevelsInfoActivity} that creates its component and injects the activity
 * as soon as a context is available.
 *
 * @param <V> Base view
 * @param <P> Base presenter
 */
public abstract class InjectableLevelsInfoActivity<V extends LevelsInfoView, P extends LevelsInfoPresenter<V>> extends BaseLevelsInfoActivity<V, P> implements b_2 {

    /**
     * Set once under componentLock; volatile so a thread that skips the lock sees a fully built
     * manager, never a half-built one.
     */
    private volatile qr.a_2 componentManager;

    private final Object componentLock = new Object();

    private h_2 viewModelHandle;

    /**
     * Set before the injector call, so a repeated context callback cannot inject a second time.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it. The listener is added
     * here so injection runs on the first context callback.
     */
    InjectableLevelsInfoActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Does nothing when the application is not a b_2. viewModelHandle then stays null, which
     * onDestroy checks for.
     */
    private void initViewModelComponent() {
        if (!(getApplication() instanceof b_2)) {
            return;
        }

        this.viewModelHandle = getComponentManager().b();

        if (this.viewModelHandle.b()) {
            // hand the current creation extras to the holder
            this.viewModelHandle.c(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking: at most one manager is created per activity, even on concurrent
     * first calls.
     */
    public final qr.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected qr.a_2 createComponentManager() {
        return new qr.a_2(InjectableLevelsInfoActivity.this);
    }

    /**
     * The cast throws ClassCastException if yM() returns an object that does not implement
     * LevelsInfoActivityInjector.
     */
    protected void injectActivity() {
        if(!injected) {
            injected = true;
            ((LevelsInfoActivityInjector) yM()).injectLevelsInfoActivity(tr.d.a(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to pr.a_2.a, and its result becomes the default for
        // this info screen.
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate never ran or initViewModelComponent returned early.
        if (this.viewModelHandle != null) {
            this.viewModelHandle.a();
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }
}
