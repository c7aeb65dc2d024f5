/*
 * Base for the help center fragment that wraps its context and layout inflater for a component and
 * injects its members at attach time. Each onAttach overload first builds the context wrapper, if
 * it is missing, and then calls inject(), which takes the component from a lazily created
 * FragmentComponentManager and has it inject this instance as a HelpCenterFragment. Because of the
 * injected flag, only the first call injects, and the state check rejects an attach to a different
 * activity.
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

import com.fenretia.wallet.helpcenter.ui.helpcenter.HelpCenterFragment;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Base Class to match that of the one that Hilt generates. */
public abstract class HelpCenterFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManagerHolder {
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
            // Guarded by the null check, so the wrapper and flag are captured once, from the first
            // attach, and reused after that.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the generated component manager. */
    public final FragmentComponentManager componentManager() {
        // The volatile read avoids locking after creation; rechecking inside the lock means
        // concurrent first callers share one manager.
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
            // Flipped before the component call, so the second onAttach overload and any later
            // call skip injection. This relies on the component implementing
            // HelpCenterFragmentInjector and on this instance being a HelpCenterFragment.
            this.injected = true;
            ((HelpCenterFragmentInjector) generatedComponent())
                    .injectHelpCenterFragment((UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Without a base context, return null unless the getContext fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Because disableGetContextFix is only set when the wrapper is built, it is false before
        // the first attach, and a missing base context then returns null above; after that, a true
        // flag keeps returning the cached wrapper.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's factory so view models can come from this fragment's component, with the
        // original factory as the delegate.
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
        // Wrapping the inflater's context ties views inflated here to this fragment, so they can
        // reach its component.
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
        // An existing wrapper must point at the same activity; a retained instance reattached to a
        // new activity throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

}
