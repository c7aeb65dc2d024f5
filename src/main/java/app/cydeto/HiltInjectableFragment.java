package app.cydeto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import com.fenretia.wallet.crypto.ui.dashboard.widget.promotions.CryptoPromotionsWidgetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that swaps in a wrapped context and injects itself once it is attached.
 */
public abstract class HiltInjectableFragment<
        V extends ProgressErrorView,
        P,
        VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Built once by initContext and never replaced. A later attach to a different activity fails
     * the check in onAttach(Activity).
     */
    private ContextWrapper contextWrapper;

    // When set, getContext() returns the wrapper even before a base context exists.
    private boolean contextReady;

    // Prevents the fragment from being injected more than once.
    private boolean injected = false;

    // Read and written from multiple threads.
    private volatile FragmentComponentManager componentManager;

    /**
     * Dedicated lock, so creating the component manager never synchronizes on the fragment itself.
     */
    private final Object componentLock = new Object();

    /**
     * Initialize the contextWrapper. This method is called by {@link #getContext()} and {@link
     * #onAttach(Context)}.
     */
    private void initContext() {
        // The null check makes repeat calls no-ops, because getContext and both onAttach overloads
        // call this.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it lazily on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation that depends on the field being volatile. An override of
        // createComponentManager must not call getComponentManager, or it recurses.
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
     * Creates a new component manager for use in {@link #getComponentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment once; later calls do nothing.
     */
    protected void inject() {
        // The flag is set before injecting, so a re-entrant call does nothing. generatedComponent() must return a
        // CryptoPromotionsWidgetInjector, or the cast throws.
        if (!injected) {
            injected = true;
            ((CryptoPromotionsWidgetInjector) generatedComponent()).injectPromotionsWidget(
                    UnsafeCasts.unsafeCast(HiltInjectableFragment.this));
        }
    }

    @Override
    public Context getContext() {
        // When there is no base context and contextReady is false, return null rather than wrap
        // nothing.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Super runs first so that super.getContext() is set before initContext reads it.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned, so views inflated here get the context from g.c instead of the
        // host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on first attach, when no wrapper exists yet, or when re-attaching to the same
        // activity instance.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }
}
