/*
 * Creates this fragment's dependency component on first use and injects the fragment once when it
 * attaches. getComponentManager builds a FragmentComponentManager lazily, generatedComponent asks
 * it for the component, and injectIfNeeded casts that component to ElroZaInjector. The fragment's
 * context and layout inflater are swapped for wrappers from FragmentComponentManager. Both
 * onAttach overloads set up the wrapper and inject, and the injected flag turns the later call
 * into a no-op.
 */
package elroza;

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

import com.fenretia.wallet.dashboard.ui.elroza.ElroZaFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that builds its component lazily and injects on attach. Concrete subclasses must
 * be ElroZaFragment, or the cast in injectIfNeeded throws ClassCastException.
 */
public abstract class HiltBaseFragment<V extends ProgressErrorView,P,VB extends ViewBinding> extends BaseBindingFragment<V,P,VB> implements GeneratedComponentManager<Object>{

    private final Object componentLock = new Object();
    /**
     * Volatile, so the unlocked first read in getComponentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper contextWrapper;
    /**
     * Set from the flag check when the wrapper is made. When true, getContext keeps returning the
     * wrapper even after the base fragment's context becomes null.
     */
    private boolean contextAvailable;
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops two threads from each creating one.
        if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = createComponentManager();
                    }
                }
            }
        return componentManager;
    }

    protected  FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a second attach callback does not inject again.
            injected = true;
            ((ElroZaInjector) generatedComponent())
                    .injectElroZaFragment((ElroZaFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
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
        // The framework's onAttach(Context) can itself call onAttach(Activity). In that case the
        // wrapper and the injection are already done, and the two calls below change nothing.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the base inflater untouched, while views inflated for this fragment get
        // the wrapped context.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity. Re-attaching
        // the instance to a different activity fails this check.
        Preconditions.checkState(
                contextWrapper == null
                        ||  FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
