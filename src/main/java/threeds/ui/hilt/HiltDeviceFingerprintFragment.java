/*
 * Adds Hilt injection to ThreeDsBaseFragment for the device-fingerprint screen. On attach it wraps
 * the host context and creates a FragmentComponentManager on first demand. It then casts the
 * generated component to DeviceFingerprintFragmentInjector and injects this fragment once. The
 * single wrapped context is what getContext returns and what layout inflation uses, so views and
 * view models reach the Hilt component. The lock protects only the component manager; the wrapper
 * and both flags are ordinary fields written from the attach callbacks.
 */
package threeds.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.threeds.ui.v2.fingerprint.DeviceFingerprintFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.auth3.ProgressErrorView;
import app.hilt.fragment.ThreeDsBaseFragment;

public abstract class HiltDeviceFingerprintFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends ThreeDsBaseFragment<V, P, VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until initializeContext first runs and never reassigned afterwards, which lets
     * onAttach(Activity) compare its activity against a later attach.
     */
    private ContextWrapper componentContextWrapper;
    /**
     * Volatile so componentManager can read it outside the lock and still see a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Taken from FragmentGetContextFix when the wrapper is created. When true, getContext still
     * returns the wrapper after the base context has gone.
     */
    private boolean hasInjectedContext;
    /**
     * Keeps inject from running twice when both onAttach overloads fire for one attach.
     */
    private boolean injected = false;

    /**
     * One-time step because of the null check. Later calls from getContext or a second onAttach
     * leave the existing wrapper in place.
     */
    private void initializeContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The first check avoids locking once the manager exists. The second, inside the lock, stops
     * two threads that both saw null from creating two managers.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this; componentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context and the flag false, this returns null. In every
        // other case it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        initializeContext();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view model creation through Hilt while keeping the superclass factory as
        // the fallback it wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Super runs first so the base context is available to initializeContext. Injection
        // happens only after the wrapper exists.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper of itself, so views inflated here can resolve the
        // fragment's component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /**
     * The flag makes this run at most once. The cast of generatedComponent() throws
     * ClassCastException if the component does not implement DeviceFingerprintFragmentInjector.
     * The cast of this throws the same way unless the concrete fragment is a
     * DeviceFingerprintFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((DeviceFingerprintFragmentInjector) generatedComponent()).inject((DeviceFingerprintFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to componentManager(), which creates the manager the first time it is needed.
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // Passes on the first attach, because the wrapper is still null, and on a repeat attach to
        // the same activity. It fails if an earlier attach wrapped a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
