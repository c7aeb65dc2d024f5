package com.fenretia.wallet.withdraw.ui.addinterac;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * Base for AddInteracActivity. Fields are filled once, when a context first becomes available,
 * which happens inside super.onCreate.
 */
public abstract class AddInteracBaseActivity<V extends ProgressErrorView, P>
        extends BaseActivity<V, P>
        implements b_2 {

    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private h_2 viewModelComponent;

    private boolean injected = false;

    /**
     * The listener is registered in the constructor so it exists before the first context
     * dispatch.
     */
    AddInteracBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnContextAvailable();
            }
        });
    }

    // Passes the default view-model creation extras to the component holder when it asks for them.
    private void injectIfNeeded() {
        // When the application does not implement b_2, this step is skipped and viewModelComponent
        // stays null.
        if (getApplication() instanceof b_2) {
            viewModelComponent = componentManager().b();
            if (viewModelComponent.b()) {
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                viewModelComponent.c(creationExtras);
            }
        }
    }

    public final a_2 componentManager() {
        // Double-checked locking. The volatile field lets other threads see the fully built
        // instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectOnContextAvailable() {
        // The flag stops a repeated context callback from injecting a second time.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if yM() returns an object that does not implement
            // AddInteracInjector.
            AddInteracInjector addInteracInjector = (AddInteracInjector) yM();
            addInteracInjector.inject((AddInteracActivity) d.a(this));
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
        // Runs after super.onCreate, so the context listener has already injected the fields.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when onCreate skipped the b_2 branch, and the guard prevents a
        // NullPointerException.
        if (viewModelComponent != null) {
            viewModelComponent.a();
        }
    }

    @Override
    public final Object yM() {
        return componentManager().yM();
    }
}
