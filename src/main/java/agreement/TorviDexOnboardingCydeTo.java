package agreement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.deposit.ui.torvidex.onboarding.TorviDexOnboardingFragment;

import qr.g;

import tr.c_2;
import tr.d;

import deposit.verification.DepositFragment;
import deposit.verification.DepositPresenter;
import deposit.verification.DepositView;

/**
 * A Fragment that participates in Hilt injection.
 */
public abstract class TorviDexOnboardingCydeTo<V extends DepositView, P extends DepositPresenter<V>, VB extends ViewBinding> extends DepositFragment<V, P, VB> implements tr.b_2 {
    private ContextWrapper contextWrapper;

    private boolean fallbackContext;

    private final Object componentLock = new Object ();

    /**
     * Volatile so a thread that skips the lock in getComponentManager sees a fully built instance.
     */
    private volatile g componentManager;

    /**
     * Both onAttach overloads call inject(); this flag keeps injection to one run per instance.
     */
    private boolean injected = false;

    /**
     * The body runs only once, so later calls keep the first wrapper and flag, even after a
     * reattach.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = g.b(super.getContext(), this);
            fallbackContext = mr.a_2.a(
                    super.getContext()
            );
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag unset, return null instead of building a wrapper.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Super first, so super.getContext() is non-null when ensureContext builds the wrapper.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflate through a clone; the inflater from super is left bound to its own context.
        return inflater.cloneInContext(
                g.c(inflater, this)
        );
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }

    protected g createComponentManager() {
        return new g(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a repeat call, or a retry after a throwing injector, never
            // injects twice.
            injected = true;
            ((TorviDexOnboardingInjector) yM()).inject(
                    (TorviDexOnboardingFragment) d.a(this)
            );
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet, or the existing one unwraps to this same
        // activity.
        c_2.d(
                contextWrapper == null
                        || g.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContext();
        inject();
    }

    public final g getComponentManager() {
        // Double-checked locking, so createComponentManager runs at most once per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
