/*
 * Supplies the Hilt setup for the add-card fragment. Attaching wraps the host context once and
 * then injects the fragment through the component of a lazily created FragmentComponentManager.
 * The context overload and the activity overload of onAttach both take these steps, and the
 * injected flag keeps injection to a single run. Views inflated through this fragment and callers
 * of getContext receive wrapped contexts, and ViewModels come from Hilt's fragment factory.
 */
package cardmanagement.addcard.hilt;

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

import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that sets up the Hilt fragment component and injects {@link AddCardFragment} when attached.
 */
public abstract class HiltAddCardFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends
        BaseBindingFragment<V, P, VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first initializeComponentContext call and is kept from then on.
     */
    private ContextWrapper componentContext;
    /**
     * Captured with the wrapper; decides whether getContext still returns the wrapper once the
     * base context is gone.
     */
    private boolean disableGetContext;
    /**
     * Volatile so the reference published inside the lock is seen whole by threads that read it
     * without locking.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped to true before injecting, so whichever onAttach overload runs second does nothing.
     */
    private boolean injected = false;

    /**
     * Only the first call does work; later calls leave the first wrapper and flag in place.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * @return The component manager of this fragment, created once under a lock on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Checked once without the lock for speed and again inside it, so only one manager is ever
        // created.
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
     * Subclasses may override this; it runs at most once, from getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The generated component must implement AddCardFragmentInjector, and this object must be an
     * AddCardFragment at runtime, or the casts throw.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddCardFragmentInjector) generatedComponent()).injectAddCardFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When the base context is null and the flag is false this returns null; otherwise it
        // returns the stored wrapper, building it first if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper first, from the context super.onAttach has just set, then injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Inflated views get a clone bound to the context from FragmentComponentManager.createContextWrapper, not to the base inflater's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on the first call.
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when FragmentComponentManager.findActivity of the stored context is this same activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // Runs only after the check has passed, so a re-attach to a different activity never
        // reaches injection.
        initializeComponentContext();
        inject();
    }
}
