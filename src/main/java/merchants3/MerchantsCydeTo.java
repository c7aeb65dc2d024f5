package merchants3;

import com.fenretia.wallet.merchants.ui.MerchantsFragment;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import qr.g;

import tr.b_2;
import tr.c_2;
import tr.d;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Abstract base for BaseBindingFragment subclasses. It wraps the fragment's context and injects
 * fields into the MerchantsFragment passed to the injector once, on first attach.
 */
public abstract class MerchantsCydeTo<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements b_2 {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    /**
     * Volatile is required by the double-checked locking below. Without it a thread could see a
     * partly built manager.
     */
    private volatile g componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(), and androidx routes onAttach(Context) through
     * onAttach(Activity), so this flag limits injection to one run.
     */
    private boolean injected = false;

    /**
     * Built once. A reattach keeps the first wrapper, which the check in onAttach(Activity) relies
     * on.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g.b(super.getContext(), this);
            this.contextChecked = mr.a_2.a(super.getContext());
        }
    }

    /**
     * The outer check avoids locking once the field is set. The inner one prevents two managers
     * when two threads race.
     */
    public final g componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g createComponentManager() {
        return new g(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the call, so a throwing injection is not retried. The cast fails if yM()
            // does not return a MerchantsFragmentInjector.
            this.injected = true;
            ((MerchantsFragmentInjector) yM()).inject(d.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before any base context exists and while contextChecked is false.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views are inflated against the context from g.c. The original inflater is not modified.
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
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
        // Captured before initContext(), so the first attach passes on the null branch.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Identity comparison: a second attach passes only if g.d of the cached wrapper is this
        // same activity.
        c_2.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
