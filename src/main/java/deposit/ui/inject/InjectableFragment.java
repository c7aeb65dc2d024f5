package deposit.ui.inject;

import deposit.verification.DepositFragment;
import deposit.verification.DepositPresenter;
import deposit.verification.DepositView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsFragment;

import qr.g;

import tr.b_2;
import tr.c_2;
import tr.d;

public abstract class InjectableFragment<V extends DepositView, P extends DepositPresenter<V>, VB extends ViewBinding> extends DepositFragment<V, P, VB> implements b_2 {
    private ContextWrapper componentContext;
    private boolean contextInjected;
    private volatile g componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Wraps the context only once. Later attaches reuse componentContext even if the host context
     * changes.
     */
    private void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = g.b(super.getContext(), this);
            contextInjected = mr.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and no injected context recorded, report null instead of wrapping a
        // missing context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Injection runs after super.onAttach so that the host context exists to be wrapped.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated by this fragment get the context returned by g.c.
        return inflater.cloneInContext(g.c(inflater, this));
    }

    public final g getComponentManager() {
        // Double-checked locking. The volatile field publishes a fully built manager, and the lock
        // keeps creation to one thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g createComponentManager() {
        return new g(this);
    }

    // Runs the member injection only once per instance.
    protected void inject() {
        // The flag is set before the call, so an injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((FragmentInjector) yM()).injectFragment((DepositInstrumentsFragment) d.a(this));
        }
    }

    @Override
    public final Object yM() {
        return getComponentManager().yM();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This condition holds on the first attach, or when the activity matches the one already
        // wrapped in componentContext, which is never rebuilt.
        c_2.d(componentContext == null || g.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }
}
