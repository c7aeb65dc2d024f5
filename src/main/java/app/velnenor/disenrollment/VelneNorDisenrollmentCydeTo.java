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

import qr.g;

/**
 * inject() casts yM() to VelneNorInjector and the fragment to VelneNorDisenrollmentFragment;
 * either failing cast throws during attach.
 */
public abstract class VelneNorDisenrollmentCydeTo<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements tr.b_2 {
    private volatile g componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    private boolean hasParentContext;

    /**
     * The body runs only once; later calls keep the first wrapper and hasParentContext.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = g.b(super.getContext(), this);
            hasParentContext = mr.a_2.a(super.getContext());
        }
    }

    public final g getComponentManager() {
        // Double-checked locking; once the field is set, the volatile read skips the lock.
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

    protected void inject() {
        // Both onAttach overloads call this; the flag limits injection to one run per instance.
        if (!injected) {
            injected = true;
            ((VelneNorInjector) yM()).injectVelneNorDisenrollmentFragment((VelneNorDisenrollmentFragment) tr.d.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Null before attach, unless an earlier wrapper creation set hasParentContext.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pr.a_2.b(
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
        // Views inflated here use the context from g.c, not the base inflater's.
        return inflater.cloneInContext(g.c(inflater, this));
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
        // Read before ensureContextWrapper, so only a wrapper from an earlier attach is checked;
        // the first attach passes.
        ContextWrapper wrappedContext = contextWrapper;
        tr.c_2.d(
                wrappedContext == null || g.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
