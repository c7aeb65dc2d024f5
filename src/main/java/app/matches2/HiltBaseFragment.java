package app.matches2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.elsato.ui.league.matches.CydeToFragment;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;
import qr.g;
import tr.b_2;
import tr.c_2;
import tr.d;

/**
 * Supplies the wrapped context, the lazily built component manager and one-time injection for
 * CydeToFragment.
 */
public abstract class HiltBaseFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB>
        implements b_2 {

    // ContextWrapper should initialize once and be re-used upon multiple getContext calls.
    private ContextWrapper contextWrapper;
    /**
     * Holds the result of the check taken when the wrapper was first built.
     */
    private boolean contextCheckPassed;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    private volatile g componentManager;

    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Runs only once; later calls keep this wrapper even if the base context changes.
            contextWrapper = g.b(super.getContext(), this);
            contextCheckPassed = mr.a_2.a(super.getContext());
        }
    }

    public final g getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still unset.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the ComponentManager. */
    protected g createComponentManager() {
        return new g(this);
    }

    protected void injectIfNeeded() {
        // The flag makes injection run once, even though both onAttach overloads call this. The
        // casts throw if yM() or d.a(this) has the wrong type.
        if (!injected) {
            injected = true;
            ((CydeToInjector) yM()).injectCydeToFragment((CydeToFragment) d.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no base context and the check has not passed.
        if (super.getContext() == null && !contextCheckPassed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so that views inflated through this fragment see the wrapped context.
        return original.cloneInContext(g.c(original, this));
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before init because init never replaces an existing one. A second
        // attach must use the same activity.
        ContextWrapper wrapper = contextWrapper;
        c_2.d(
                wrapper == null || g.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
