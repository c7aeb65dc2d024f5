package app.hilt;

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

import com.fenretia.wallet.referafriend.ui.dashboard.RafDashboardFragment;

public abstract class HiltBaseFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB>
        implements tr.b_2 {
    private ContextWrapper contextWrapper;
    private boolean getContextFix;
    /**
     * Volatile so a thread that sees it non-null outside the lock also sees it fully built.
     */
    private volatile qr.g componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        // Built only on the first call; later calls keep the first wrapper and getContextFix
        // value.
        if (contextWrapper == null) {
            contextWrapper = qr.g.b(super.getContext(), this);
            getContextFix = mr.a_2.a(super.getContext());
        }
    }

    /**
     * Built once under the lock; every later call returns that same instance.
     */
    public final qr.g componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected qr.g createComponentManager() {
        return new qr.g(this);
    }

    protected void injectIfNeeded() {
        // The flag is set before the call, so repeated attaches inject at most once. Both casts
        // throw ClassCastException on other types.
        if (!injected) {
            injected = true;
            ((RafDashboardInjector) yM()).inject((RafDashboardFragment) tr.d.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a base context this returns null unless getContextFix was set earlier.
        if (super.getContext() != null || getContextFix) {
            ensureContext();
            return contextWrapper;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get the context from qr.g.c instead of the
        // original one.
        return onGetLayoutInflater.cloneInContext(qr.g.c(onGetLayoutInflater, this));
    }

    @Override
    public final Object yM() {
        return componentManager().yM();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContext so the check sees the wrapper from an earlier attach, not this
        // one.
        ContextWrapper contextWrapper = this.contextWrapper;
        tr.c_2.d(contextWrapper == null || qr.g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }
}
