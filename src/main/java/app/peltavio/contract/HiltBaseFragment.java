package app.peltavio.contract;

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

import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardFragment;

import qr.g;

import tr.c_2;

/**
 * Base fragment that builds its context wrapper and component manager lazily and runs field
 * injection at most once, on the first attach.
 */
public abstract class HiltBaseFragment<V extends app.auth3.ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements tr.b_2 {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile g componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so a second onAttach call, through either overload, does not inject again.
     */
    private boolean injected = false;


    /**
     * Built once, from the first non-null super context. Later calls reuse it, so it must not run
     * before attach.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g.b(super.getContext(), this);
            this.disableGetContext = mr.a_2.a(super.getContext());
        }
    }

    public final g getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked first read see a fully
        // built manager without taking the lock.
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
            // Set before the call, so if injection throws it is not retried on a later attach.
            this.injected = true;
            ((FragmentInjector)this.yM()).injectFragment((DashboardFragment) tr.d.a(this));
        }

    }

    @Override
    public Context getContext() {
        // Before attach this returns null, unless an earlier ensureContext set disableGetContext.
        if (super.getContext() == null && !this.disableGetContext) {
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
        // super must run first so that super.getContext() is non-null when ensureContext reads it.
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so that views inflated by this fragment use the context from g.c.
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
        // Passes only when there is no wrapper yet or g.d of it is this same activity. A fragment
        // reattached to a different activity fails here.
        c_2.d(this.contextWrapper == null || g.d(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }
}
