package com.fenretia.wallet.crypto.ui.bonus;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.search.SearchActivity;

import app.search.SearchView;
import com.fenretia.wallet.base.ui.search.SearchPresenter;
import qr.a_2;
import qr.h_2;
import tr.b_2;

/**
 * Bonus currency picker base activity
 *
 * @param <V> view type
 * @param <P> presenter type
 * @param <T> item type
 */
public abstract class CryptoBonusCryptocurrencyPickerBaseActivity<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T> implements b_2 {

    private h_2 viewModelComponentHolder;

    private volatile a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    CryptoBonusCryptocurrencyPickerBaseActivity() {
        // The constructor is package-private, so subclasses must live in this package. Registering
        // the listener here means inject() is hooked up before any lifecycle callback.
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
        // Only an application implementing b_2 gets a holder. Otherwise it stays null, which
        // onDestroy checks for.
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
                    // Checked again under the lock so two racing threads cannot both create a
                    // manager. The volatile field publishes the finished object.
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
            // Marked before the injector call, so injection happens at most once per instance,
            // even if it throws.
            injected = true;
            // The cast fails with ClassCastException unless the object from yM() implements this
            // picker's injector.
            CryptoBonusCryptocurrencyPickerInjector injector = (CryptoBonusCryptocurrencyPickerInjector) yM();
            injector.inject((CryptoBonusCryptocurrencyPickerActivity) tr.d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // @CallSuper: an override that skips super.onCreate never reaches initViewModelComponent.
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
