package deposit.cvv;

import deposit.verification.DepositFragment;
import deposit.verification.DepositPresenter;
import deposit.verification.DepositView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.deposit.ui.cvv.DepositCvvFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A convenient base class that user class implements to have Fragment injection.
 */
public abstract class HiltDepositCvvBaseFragment<V extends DepositView, P extends DepositPresenter<V>, VB extends ViewBinding> extends DepositFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first non-null base context and never replaced, so later attaches keep
     * the same wrapper.
     */
    private ContextWrapper contextWrapper;
    private boolean baseContextReady;

    // Lazily wraps the base context once it is available.
    private void ensureContextWrapper() {
        // Only reached with a non-null base context. getContext returns early otherwise, and both
        // onAttach overloads call this after super.onAttach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            baseContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the first wrap. Once the wrapper exists and baseContextReady is
        // true, the wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !baseContextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through DefaultViewModelFactories.getFragmentFactory, so ViewModels obtained by default go
        // through its result rather than the plain factory.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);

        ensureContextWrapper();
        // Injection follows wrapping. If another attach path already did both, both calls do
        // nothing.
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater into the component's context.
        Context layoutInflaterCloneVal =
                FragmentComponentManager.createContextWrapper(inflater, this);
        //noinspection AndroidLintCloneInContext
        return inflater.cloneInContext(layoutInflaterCloneVal);
    }

    // Created lazily with double-checked locking.
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * The field is volatile, so other threads see a fully built manager. The lock keeps
     * createComponentManager to at most one call per instance.
     */
    public final FragmentComponentManager componentManager() {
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
        return new FragmentComponentManager(this);
    }

    private boolean injected = false;

    /**
     * injected is set before the cast and call, so a throwing injection is never retried, and the
     * two onAttach overloads inject only once. The casts fail unless generatedComponent() returns a
     * DepositCvvFragmentInjector and UnsafeCasts.unsafeCast(this) a DepositCvvFragment.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((DepositCvvFragmentInjector) generatedComponent())
                    .injectDepositCvvFragment((DepositCvvFragment) UnsafeCasts.unsafeCast(this));
        }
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
        // Make sure we don't change the Context associated with contextWrapper
        ContextWrapper contextWrapper = this.contextWrapper;
        // Holds on the first attach, when there is no wrapper yet, or on a re-attach to the same
        // activity. A different activity fails it because the wrapper is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
