/*
 * Base for the additional support fragment that gives it a context and layout inflater wrapped for
 * a component, and injects its members when it attaches. Both onAttach overloads create the
 * context wrapper once and call inject(), which gets the component from a lazily built
 * FragmentComponentManager and passes this instance, cast to AdditionalSupportFragment, to it. The
 * injected flag makes injection happen once per instance, and a second attach to another activity
 * fails the state check.
 */
package app.helpcenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.helpcenter.ui.helpcenter.AdditionalSupportFragment;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AdditionalSupportFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /** The component manager for this fragment. */
    private volatile FragmentComponentManager componentManager;

    /** A lock used to guard creation of the componentManager. */
    private final Object componentManagerLock = new Object();

    /** Whether inject() has been called already. */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only reached while componentContext is null, so the first attach fixes both the
            // wrapper and the flag; nothing shown here resets them.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the generated component manager. */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets callers skip the lock once the manager
        // exists, and the inner check stops two threads that both saw null from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /** Creates the component manager. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(
                /* fragment= */ this);
    }

    protected void inject() {
        if (!this.injected) {
            // Marked before calling the component, so the second onAttach path finds it true and
            // does nothing. The casts assume the component implements
            // AdditionalSupportFragmentInjector and that this is an AdditionalSupportFragment.
            this.injected = true;
            ((AdditionalSupportFragmentInjector) generatedComponent())
                    .injectAdditionalSupportFragment((UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Without a base context, return null unless the getContext fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached when a base context exists or the flag is true; the flag is false until the
        // wrapper is first built, so before attach a missing base context yields null.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models be built from this fragment's component, delegating to super's factory
        // for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapped for this fragment, so views it inflates
        // can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Passes when no wrapper exists yet or the wrapper's activity is this one; otherwise
        // IllegalStateException is thrown with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }
}
