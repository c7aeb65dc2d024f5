/*
 * Gives the instant-exchange fragment Hilt support by wrapping its host context, building its
 * fragment component lazily and injecting it a single time on attach. Both onAttach overloads run
 * the same two steps in order: build the context wrapper, then inject. getContext,
 * onGetLayoutInflater and the view-model factory hand out Hilt-aware versions of what the base
 * fragment returns. componentContext and the injected flag hold the shared state; each is set once
 * and then kept, so repeated attach calls do no extra work.
 */
package app.exchange.view;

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

import com.fenretia.wallet.exchange.ui.instant.InstantExchangeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link InstantExchangeFragment} that wraps the fragment's context for Hilt and injects
 * the fragment once it is attached.
 */
public abstract class HiltInstantExchangeBase<
        V extends ProgressErrorView,
        P,
        VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Built the first time a host context is present and kept after that, even once the fragment
     * is detached.
     */
    private ContextWrapper componentContext;
    /**
     * Stays false until ensureComponentContext runs, so it can be true only when componentContext
     * is already non-null; getContext therefore never wraps a null host context.
     */
    private boolean disableGetContextFix;

    /**
     * Does nothing once a wrapper exists, so a later attach to another host would keep the first
     * wrapper; onAttach(Activity) rejects that case.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily created in generatedComponent or componentManager
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Gets the generated component manager for this Hilt Fragment.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check inside the lock stops two threads from each creating one.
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
     * Runs at most once per fragment, under componentLock; an override may return a different
     * manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private boolean injected = false;

    protected void inject() {
        // The flag is set before the call, so if injection throws, later attaches do not retry it.
        // The cast holds only when the runtime object really is an InstantExchangeFragment.
        if (!injected) {
            injected = true;
            // This line triggers the creation of the generated component.
            ((InstantExchangeFragmentInjector) generatedComponent())
                    .injectFragment(UnsafeCasts.<InstantExchangeFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without an attached context, null is returned unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            // Example: before the first attach super.getContext() is null and the flag is still
            // false, so null comes back and no wrapper is built. After a detach with the fix
            // disabled, the old wrapper is returned instead.
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the framework's default factory and uses it for view
        // models that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach must come first so that super.getContext() is non-null when the wrapper
        // is built. AndroidX calls onAttach(Activity) from inside it when the host is an activity,
        // so the wrapper and injection usually already exist when the next two lines run.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater, so views inflated through this fragment get a
        // context tied to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager and, through it, the component; inject depends on
        // this.
        return componentManager().generatedComponent();
    }

    /**
     * {@inheritDoc}
     *
     * <p>Hilt fragments should not be retained across Activity instances.
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedActivityContext = componentContext;
        // On a first attach componentContext is null and the check passes. On a re-attach it
        // throws IllegalStateException unless the existing wrapper leads back to this same
        // activity.
        Preconditions.checkState(
                wrappedActivityContext == null
                        || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // These calls become no-ops when onAttach(Context) or an earlier attach has already done
        // the work.
        ensureComponentContext();
        inject();
    }
}
