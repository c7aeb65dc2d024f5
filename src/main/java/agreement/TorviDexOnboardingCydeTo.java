/*
 * Connects a TorviDexOnboardingFragment to Hilt. On attach, the fragment's host context is wrapped
 * once, the component manager is created lazily, and the component obtained from it injects the
 * fragment a single time. After that, getContext and onGetLayoutInflater hand out contexts wrapped
 * with this fragment, and ViewModel creation goes through DefaultViewModelFactories. The wrapper,
 * the fallback flag and the injected flag belong to each instance and are shared by both attach
 * methods, so one instance cannot move to a different activity.
 */
package agreement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.deposit.ui.torvidex.onboarding.TorviDexOnboardingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import deposit.verification.DepositFragment;
import deposit.verification.DepositPresenter;
import deposit.verification.DepositView;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A Fragment that participates in Hilt injection.
 */
public abstract class TorviDexOnboardingCydeTo<V extends DepositView, P extends DepositPresenter<V>, VB extends ViewBinding> extends DepositFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    /**
     * Built on first need and kept for the life of this instance; getContext returns this wrapper,
     * not the raw host context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Taken from FragmentGetContextFix when the wrapper is built; while true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private boolean fallbackContext;

    /**
     * A private monitor, so only getComponentManager can hold this lock while creating the
     * manager.
     */
    private final Object componentLock = new Object ();

    /**
     * Volatile, so a manager published inside the lock is seen fully built by readers that skip
     * the lock.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Nothing here resets it, so a fragment instance is injected at most once.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once. Later host contexts do not replace it, which is why
     * onAttach(Activity) checks the activity first.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext()
            );
        }
    }

    @Override
    public Context getContext() {
        // Before any attach, fallbackContext is still false, so a fragment with no host returns
        // null instead of wrapping a null context.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both attach overloads call inject; the injected flag turns the second call into a no-op.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a copy of the inflater bound to a wrapper around its own context and this
        // fragment, so views inflated here see that wrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the component call, so if that call throws, the flag stays
            // true and later attaches skip injection.
            injected = true;
            ((TorviDexOnboardingInjector) generatedComponent()).inject(
                    (TorviDexOnboardingFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists whose activity differs from the new one, for example
        // a retained instance re-attached after its activity was recreated.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContext();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked read is the fast path. The second read inside the lock stops two threads
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
