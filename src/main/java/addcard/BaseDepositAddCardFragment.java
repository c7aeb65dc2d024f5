/*
 * Base class for DepositAddCardFragment that supplies a component-aware context and injects the
 * fragment when it attaches. Both onAttach overloads create the context wrapper and then call
 * inject. inject casts generatedComponent() to DepositAddCardFragmentInjector and passes this
 * fragment to it. getContext and onGetLayoutInflater hand out the wrapped context. The component
 * manager is created lazily, once per instance.
 */
package addcard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.deposit.ui.addcard.DepositAddCardFragment;

import deposit.verification.DepositFragment;
import deposit.verification.DepositPresenter;
import deposit.verification.DepositView;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt-style base of DepositAddCardFragment: wraps its context and injects it once on attach. */
public abstract class BaseDepositAddCardFragment<V extends DepositView, P extends DepositPresenter<V>, VB extends ViewBinding> extends DepositFragment<V, P, VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile, together with componentManagerLock, lets the double-checked creation in
     * componentManager() publish a single manager to every thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, because both onAttach overloads call it and may both run during one attach.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Created only on the first call. Later attaches keep this wrapper, and the state
            // check in onAttach(Activity) compares against it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a base context, return null unless the getContext fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's own default factory to DefaultViewModelFactories, which returns
        // the factory that is actually used.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Runs after super.onAttach and before onCreate, so injected fields are set before the
        // fragment creates anything.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapped context, so views inflated for this fragment see the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Returns the generated component manager. */
    public final FragmentComponentManager componentManager() {
        // The unsynchronized read skips the lock once the manager exists. The second check inside
        // the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        // Overridable. componentManager() calls it at most once per instance.
        return new FragmentComponentManager(/*fragment=*/ this);
    }

    protected void inject() {
        // Setting the flag before the call makes any later inject call, from the other onAttach
        // overload, do nothing.
        if (!injected) {
            injected = true;
            ((DepositAddCardFragmentInjector) generatedComponent())
                    .injectDepositAddCardFragment(((DepositAddCardFragment) UnsafeCasts.<DepositAddCardFragment>unsafeCast(this)));
        }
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
        // Fails with an IllegalStateException when an existing wrapper belongs to a different
        // activity, for example when the fragment is attached again to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

}
