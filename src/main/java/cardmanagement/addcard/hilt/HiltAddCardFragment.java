package cardmanagement.addcard.hilt;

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

import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment;

/**
 * Base fragment that sets up the Hilt fragment component and injects {@link AddCardFragment} when attached.
 */
public abstract class HiltAddCardFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends
        BaseBindingFragment<V, P, VB>
        implements tr.b_2 {

    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile qr.g componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // Built once from the first non-null base context; later calls reuse it even after a new
        // attach.
        if (componentContext == null) {
            componentContext = qr.g.b(super.getContext(), this);
            disableGetContext = mr.a_2.a(super.getContext());
        }
    }

    /**
     * @return The component manager of this fragment, created once under a lock on first use.
     */
    public final qr.g getComponentManager() {
        // Double-checked locking; the volatile field publishes the fully built manager to other
        // threads.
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

    protected void inject() {
        // Set before the call so that the two onAttach overloads inject only once.
        if (!injected) {
            injected = true;
            ((AddCardFragmentInjector) yM()).injectAddCardFragment(tr.d.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless disableGetContext was set when the component context
        // was built.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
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
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Inflated views get a clone bound to the context from qr.g.c, not to the base inflater's.
        return inflater.cloneInContext(qr.g.c(inflater, this));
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
        // Passes on first attach, or when qr.g.d of the stored context is this same activity.
        tr.c_2.d(
                componentContext == null
                        || qr.g.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // Does nothing here if an earlier attach already built the context.
        initializeComponentContext();
        inject();
    }
}
