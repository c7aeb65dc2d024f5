/*
 * Gives a binding fragment lazy access to a Hilt fragment component, which fills the fragment's
 * fields on attach. Both onAttach overloads first wrap the host context once and then call inject,
 * whose flag limits injection to one run even if both overloads fire. getContext and the layout
 * inflater hand out the wrapped context. The component manager is built once, on demand, under a
 * lock.
 */
package quabedor;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltInjectedFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private boolean contextFlag;
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call, so later attaches reuse it. contextFlag is
     * captured at the same moment, so it can be true only once componentContext is set.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injectFragment runs, so a repeated or re-entrant call skips
            // injection. unsafeCast hands this fragment over as a PrepaidCardIsOnTheWayFragment.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached with the flag false, this returns null. With the flag true, the wrapper
        // built earlier is returned even after detach.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but gives inflated views the component-aware
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must target the activity the wrapper was built for; otherwise checkState
        // throws IllegalStateException.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }
}
