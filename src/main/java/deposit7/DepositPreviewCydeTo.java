/*
 * Hooks the deposit preview fragment into Hilt. Each onAttach builds a wrapped context. inject()
 * then takes the component from the lazily created, lock-guarded component manager, casts it to
 * DepositPreviewFragmentInjector and injects this fragment once. getContext() and
 * onGetLayoutInflater() hand out the wrapped context, and ViewModels come from Hilt's fragment
 * factory.
 */
package deposit7;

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

import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DepositPreviewCydeTo<V extends DepositView, P extends DepositPresenter<V>, VB extends ViewBinding> extends DepositFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    /**
     * Built around the host context on first attach and kept afterwards; any later attach compares
     * it against the new activity.
     */
    private ContextWrapper componentContext;
    /**
     * True when the FragmentGetContextFix flag reports the fix disabled; getContext() then keeps
     * returning the wrapper even after the base context is null.
     */
    private boolean contextChecked;
    /**
     * Volatile so the unlocked null check in componentManager() sees a manager fully published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach the base context is null; unless the fix is disabled, report null instead
        // of a stale wrapper.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so super.getContext() is non-null when the wrapper is built,
        // and before inject().
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see the component-aware wrapper as their context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: only the caller that finds the field still null inside the
            // lock creates the manager, and later callers skip the lock.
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
            // The flag is set before the call, so a failed injection is never retried. The cast
            // throws ClassCastException if generatedComponent() returns anything not implementing
            // DepositPreviewFragmentInjector.
            injected = true;
            ((DepositPreviewFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach to a different activity throws IllegalStateException; the first attach,
        // with no wrapper yet, passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
