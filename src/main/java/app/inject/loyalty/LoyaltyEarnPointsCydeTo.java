package app.inject.loyalty;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.loyalty.ui.earn.LoyaltyEarnPointsFragment;

import qr.g;

import tr.c_2;
import tr.d;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

public abstract class LoyaltyEarnPointsCydeTo<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements tr.b_2 {
    @Override
    public Context getContext() {
        // Null while detached unless the flag recorded by the first ensureContext call was true.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach must run first so ensureContext sees a non-null host context.
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone, so inflated views use a context other than super's.
        return inflater.cloneInContext(g.c(inflater, this));
    }

    @Override
    public final Object yM() {
        return this.getComponentManager().yM();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must unwrap to the same activity as the first, otherwise this check
        // fails.
        c_2.d(
                contextWrapper == null || g.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContext();
        this.inject();
    }

    /**
     * Only the first call assigns both fields, and nothing here ever resets them.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g.b(super.getContext(), this);
            this.fallbackContext = mr.a_2.a(super.getContext());
        }

    }

    /**
     * Fast path without locking once set; the lock only covers first creation.
     */
    public final g getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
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
            // The flag flips before the injector call, so a failed or repeated call never injects
            // again.
            this.injected = true;
            ((LoyaltyEarnPointsInjector)this.yM()).inject((LoyaltyEarnPointsFragment)d.a(this));
        }

    }

    private ContextWrapper contextWrapper;
    private boolean fallbackContext;
    /**
     * Volatile is what makes the unlocked read in getComponentManager see a complete object.
     */
    private volatile g componentManager;
    private final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first does the injection.
     */
    private boolean injected = false;
}
