package moneytransfer.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.moneytransfer.base.MoneyTransferFragment;
import app.moneytransfer.base.MoneyTransferPresenter2;
import app.moneytransfer.base.MoneyTransferView;

import com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddCardFragment;

/**
 * Base for the add-card fragment. It wraps the host context on first attach and performs field
 * injection only once.
 */
public abstract class HiltMoneyTransferAddCardFragment<V extends MoneyTransferView, P extends MoneyTransferPresenter2<V>, VB extends ViewBinding> extends MoneyTransferFragment<V,P,VB> implements
        tr.b_2 {
    // Wrapped host context, created lazily by ensureContext().
    private ContextWrapper contextWrapper;
    /**
     * While true, getContext() returns the wrapper even when super.getContext() is null.
     */
    private boolean contextReady;

    private void ensureContext() {
        // Guarded by the null check, so the wrapper and contextReady are computed once per
        // instance.
        if (contextWrapper == null) {
            contextWrapper = qr.g.b(super.getContext(), /*fragment=*/this);
            contextReady = mr.a_2.a(super.getContext());
        }
    }

    // Holds a reference to the component manager to avoid creating a new component manager multiple
    // times in #componentManager().
    private volatile qr.g componentManager;

    // Guards the lazy creation in #componentManager().
    private final Object componentLock = new Object();

    // Flag that indicates whether or not the fragment is injected. Set from #inject().
    private boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before ensureContext() runs, so a second attach compares against the wrapper from
        // the first one.
        ContextWrapper wrapper = contextWrapper;
        // Throws when the fragment is reattached to a different activity than the one it first
        // wrapped.
        tr.c_2.d(
                wrapper == null || qr.g.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Without a host context, return null unless the getContext fix is disabled.
        if (super.getContext() != null || contextReady) {
            ensureContext();
            return contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Only views inflated through this fragment's cloned inflater use the new context. The
        // host inflater is unchanged.
        return inflater.cloneInContext(qr.g.c(inflater, /*fragment= */this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final qr.g componentManager() {
        // Double-checked locking. The volatile field makes the unlocked read safe to skip the lock
        // later.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Create and return the component manager for this. Subclasses can override this to create
     * custom component managers.
     */
    protected qr.g createComponentManager() {
        return new qr.g(this);
    }

    /**
     * Inject this object, only once.
     */
    protected void inject() {
        if (!injected) {
            // Marked before the call, so re-entry returns early. If injection throws, it is not
            // attempted again.
            injected = true;
            ((MoneyTransferAddCardFragmentInjector) yM()).injectMoneyTransferAddCardFragment((MoneyTransferAddCardFragment) tr.d.a(this));
        }
    }

    @Override
    public final Object yM() {
        // Final, so subclasses cannot swap the object that inject() casts.
        return componentManager().yM();
    }
}
