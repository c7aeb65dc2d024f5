/*
 * Gives a binding fragment its own dependency-injection component and fills the concrete
 * fragment's fields the first time it attaches. Both attach callbacks wrap the host context and
 * then inject. Injection asks the lazily built component manager for the generated component,
 * casts it to LiteDashboardPromoInjector and passes the fragment through. The same wrapper is
 * returned by getContext, and a matching wrapper is used for layout inflation, so views and view
 * models resolve against this fragment's component.
 */
package app.di.litepromocalendar;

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
import com.fenretia.wallet.rentanex.ui.widget.litedashboard.LiteDashboardRentaNexFragment;

/**
 * Hilt base fragment: wraps the context for the fragment component and injects
 * {@link LiteDashboardRentaNexFragment} once when it is attached.
 */
public abstract class HiltLiteDashboardPromoFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB>
        implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first host context; later attaches reuse it, which is why
     * onAttach(Activity) checks that the activity still matches.
     */
    private ContextWrapper componentContext;
    /**
     * True when the library flag turns the getContext fix off; getContext then keeps returning the
     * wrapper after the host context is gone.
     */
    private boolean contextFlag;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the inject call, so whichever attach callback runs first injects and the other,
     * or a later re-attach, skips it.
     */
    private boolean injected = false;

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second null check stops two threads that both saw null from building two managers.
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
            // Read once, together with the wrapper, from the context seen at first attach.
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
            // The component must implement the injector interface and this object must really be
            // the fragment type it expects; a subclass of another type fails with a
            // ClassCastException here.
            injected = true;
            ((LiteDashboardPromoInjector) generatedComponent()).injectFragment(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach contextFlag is still false, so a detached fragment reports null
        // like a plain fragment; a stale wrapper comes back only when the fix is turned off.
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
        // Clones the inflater around a wrapper context so views inflated for this fragment can
        // also reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager so the manager is created lazily even when injection is
        // the first caller.
        return getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach to another activity would leave the old wrapper pointing at the old
        // activity, so it fails fast; the first attach passes because componentContext is still
        // null.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectOnce();
    }
}
