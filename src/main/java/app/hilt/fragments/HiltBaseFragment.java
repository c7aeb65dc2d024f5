package app.hilt.fragments;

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

import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.JalraTraNewFragment;

import qr.g;

/**
 * Abstract base fragment that builds its component context once and runs field injection once on
 * attach, with the injection target cast to JalraTraNewFragment.
 */
public abstract class HiltBaseFragment
      <V extends ProgressErrorView,
      P,
      VB extends ViewBinding>

      extends BaseBindingFragment<V,P,VB>
      implements tr.b_2 {

    private ContextWrapper componentContext;
    private boolean contextAvailable;
    /**
     * Volatile is required by the double-checked locking in getComponentManager: without it,
     * another thread could see a partly built manager.
     */
    private volatile g componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The wrapper is built only once, from the context present at first call; later host changes
     * are never picked up here.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = g.b(super.getContext(), this);
            contextAvailable = mr.a_2.a(super.getContext());
        }
    }

    // Lazily created once, guarded by double-checked locking.
    public final g getComponentManager() {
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
     * Override hook; getComponentManager calls it at most once per instance, under componentLock.
     */
    protected g createComponentManager() {
        return new g(this);
    }

    /**
     * Both onAttach overloads call this, so the flag keeps injection to one run per fragment
     * instance.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) yM()).injectFragment((JalraTraNewFragment) tr.d.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach there is no base context to wrap, so callers get null instead of
        // a wrapper around null. Once contextAvailable is true, the cached wrapper is returned
        // even after the base context is gone.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Usually a no-op, because super.onAttach(context) can already have reached
        // onAttach(Activity), which sets up the context and injects.
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get the context from g.c, not the inflater's
        // original one.
        return inflater.cloneInContext(g.c(inflater,this));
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
        // A second attach to a different activity is rejected: the cached wrapper is never rebuilt
        // and would still point at the first host.
        tr.c_2.d(componentContext == null || g.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
