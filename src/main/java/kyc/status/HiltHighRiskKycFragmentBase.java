/*
 * Base fragment that joins a BaseBindingFragment subclass to Hilt dependency injection, with
 * injection landing in a HighRiskKycPromptFragment through HighRiskKycPromptFragmentInjector. On
 * attach, it wraps the host context once, then asks the fragment's component to inject this
 * instance, at most once per object. The component manager is created lazily under a lock, and
 * getContext, the layout inflater and the default ViewModel factory are all routed through Hilt so
 * that lookups resolve against this fragment's component. The wrapper is tied to the first host
 * activity, so reattaching to another activity is rejected.
 */
package kyc.status;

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

import com.fenretia.wallet.risk.ui.kyc.id.highrisk.HighRiskKycPromptFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltHighRiskKycFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V,P,VB>implements GeneratedComponentManager {
    /**
     * Stays null until the first initContextWrapper call and is never replaced afterwards, so it
     * always points at the first host it was built from.
     */
    private ContextWrapper contextWrapper;

    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context has
     * gone null, for example after detach.
     */
    private boolean hasParentContext;

    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards injection because onAttach can run more than once; the first call sets it and any
     * later call does nothing.
     */
    private boolean injected = false;

    /**
     * Set up the context wrapper from the fragment's current context if
     * the wrapper hasn't already been set up.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only when the wrapper is first built, so it cannot change for the
            // life of this fragment.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the {@link FragmentComponentManager}. */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check inside the lock stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates this Hilt fragment's {@link FragmentComponentManager}. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this Hilt fragment. */
    protected void injectFragment() {
        // The flag is set before the injector call, so a re-entrant onAttach during injection does
        // not inject twice.
        if (!injected) {
            injected = true;
            ((HighRiskKycPromptFragmentInjector) generatedComponent())
                    .injectHighRiskKycPromptFragment(
                            UnsafeCasts.<HighRiskKycPromptFragment>unsafeCast(this));
        }
    }


    @Override
    public Context getContext() {
        // With no host context and the flag off, this returns null like a detached plain fragment
        // instead of handing out a stale wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper gives views inflated by this fragment a context
        // that resolves against its component.
        return superInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /** Returns the generated component used by this Fragment. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when a wrapper exists for one activity and the fragment
        // is now attached to another, because the wrapper is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        injectFragment();
    }
}
