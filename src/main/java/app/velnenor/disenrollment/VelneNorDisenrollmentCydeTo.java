/*
 * Wires Hilt dependency injection into a BaseBindingFragment subclass. The fragment lazily owns
 * one FragmentComponentManager and wraps its host context so lookups go through that manager. On
 * attach it builds the wrapper first and then injects the VelneNorDisenrollmentFragment instance
 * once. getContext, onGetLayoutInflater and the default view-model factory all hand out Hilt-aware
 * objects tied to this fragment, so code below it should use them rather than the raw host
 * context.
 */
package app.velnenor.disenrollment;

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

import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.disenrollment.VelneNorDisenrollmentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * inject() casts generatedComponent() to VelneNorInjector and the fragment to VelneNorDisenrollmentFragment;
 * either failing cast throws during attach.
 */
public abstract class VelneNorDisenrollmentCydeTo<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the lock-free first read in getComponentManager sees a fully built manager
     * once another thread has published it.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component call and never cleared, so a second attach of the same instance
     * skips injection.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix is disabled for the host; getContext then keeps returning
     * the cached wrapper after the fragment loses its host context.
     */
    private boolean hasParentContext;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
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
            injected = true;
            ((VelneNorInjector) generatedComponent()).injectVelneNorDisenrollmentFragment((VelneNorDisenrollmentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach no wrapper exists and hasParentContext is false, so this returns
        // null; after detach it returns null only when the fix flag was enabled.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
