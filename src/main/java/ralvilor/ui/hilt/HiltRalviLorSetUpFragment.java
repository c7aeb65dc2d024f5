/*
 * Adds Hilt injection to RalviLorSetUpFragment. When the fragment attaches, it wraps the host
 * context and lazily builds a FragmentComponentManager. It then casts the generated component to
 * RalviLorDailyRateFragmentInjector and injects this fragment once. The wrapped context is created
 * at most once. getContext returns it in place of the raw context, and layout inflation uses it as
 * well, so views and view models see the Hilt-aware context. The component manager is guarded by a
 * lock, while the context wrapper and the injection flags are plain fields set from the attach
 * callbacks.
 */
package ralvilor.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.ralvilor.ui.setup.RalviLorSetUpFragment;
import com.fenretia.wallet.ralvilor.ui.setup.dailyrate.RalviLorDailyRateFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.ralvilor.setup.RateAlertPresenter;
import app.ralvilor.setup.RateAlertView;

public abstract class HiltRalviLorSetUpFragment<V extends RateAlertView, P extends RateAlertPresenter<V>> extends RalviLorSetUpFragment<V, P> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager without
     * taking the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays null until the first initializeContext call. After that it is never replaced, so the
     * activity it wraps is the one onAttach(Activity) compares against.
     */
    private ContextWrapper componentContextWrapper;
    private final Object componentLock = new Object();
    /**
     * Guards inject, because both onAttach overloads call it during the same attach.
     */
    private boolean injected = false;
    /**
     * Copied from FragmentGetContextFix when the wrapper is first built. When true, getContext
     * keeps returning the wrapper even after the base fragment's context becomes null.
     */
    private boolean hasInjectedContext;

    /**
     * Called from both onAttach overloads and from getContext; the null check makes building the
     * wrapper a one-time step.
     */
    private void initializeContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: once the manager exists, the outer check skips the lock. The inner
     * check stops two threads that both saw null from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            Object object = componentLock;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override point; componentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Runs its body at most once. The cast of generatedComponent() throws ClassCastException if
     * the component does not implement RalviLorDailyRateFragmentInjector. The cast of this throws
     * the same way unless the concrete fragment is a RalviLorDailyRateFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((RalviLorDailyRateFragmentInjector) generatedComponent()).inject((RalviLorDailyRateFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null, as a plain fragment would, when there is no base context and the flag is
        // false, for example before attach. Otherwise it builds the wrapper if needed and returns
        // it instead of the raw context.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        initializeContext();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models requested from this fragment go through
        // Hilt's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Super runs first so the base context exists when initializeContext reads it. Injection
        // runs last, once the wrapper is in place.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around itself, so views inflated by this fragment
        // can reach the fragment's component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Builds the component manager on first use through componentManager().
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // The check passes on the first attach, when the wrapper is still null, or when the same
        // activity is attached again. It fails if an earlier attach wrapped a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
