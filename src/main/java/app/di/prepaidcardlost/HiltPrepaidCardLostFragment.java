/*
 * Gives a binding fragment its own dependency-injection component and fills the concrete
 * fragment's fields on its first attach. Each attach callback wraps the host context and then
 * injects. Injection fetches the generated component from a lazily built manager, casts it to
 * PrepaidCardLostInjector and hands over the fragment. The wrapper is what getContext returns, and
 * inflation gets a matching wrapper, so views and view models resolve against this fragment's
 * component.
 */
package app.di.prepaidcardlost;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.fenretia.wallet.prepaid.ui.dashboard.lost.PrepaidCardLostFragment;

/**
 * Hilt base fragment: wraps the context for the fragment component and injects
 * {@link PrepaidCardLostFragment} once when it is attached.
 */
public abstract class HiltPrepaidCardLostFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB>
        implements GeneratedComponentManager<Object> {
    /**
     * Created once from the first host context and reused on re-attach; onAttach(Activity) checks
     * the activity has not changed.
     */
    private ContextWrapper componentContext;
    /**
     * True when the library flag turns the getContext fix off; getContext then still returns the
     * wrapper after detach.
     */
    private boolean contextFlag;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so only the first attach callback to run injects; the other one and
     * any later re-attach skip it.
     */
    private boolean injected = false;

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once set, and the inner check
        // keeps two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once with the wrapper, from the context seen at first attach.
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The component must implement the injector interface and this object must be a
            // PrepaidCardLostFragment; any other subclass fails with a ClassCastException here.
            injected = true;
            ((PrepaidCardLostInjector) generatedComponent()).injectFragment(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Until the first attach contextFlag is false, so a detached fragment returns null like a
        // plain fragment; a stale wrapper is returned only with the fix turned off.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper context so inflated views can also reach the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager so the manager is built lazily even if injection asks
        // first.
        return getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to another activity would keep a wrapper around the old one, so this fails
        // fast; on first attach componentContext is still null and the check passes.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectOnce();
    }
}
