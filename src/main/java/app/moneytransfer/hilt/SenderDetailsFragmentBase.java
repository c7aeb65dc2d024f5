/*
 * Hilt base for the sender-details fragment. It wraps the host context and creates a
 * FragmentComponentManager on first use. On attach it builds the wrapper and then injects through
 * a component that must implement SenderDetailsInjector. getContext, onGetLayoutInflater and the
 * ViewModel factory return Hilt-aware versions of what the superclass gives.
 */
package app.moneytransfer.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferPersonDetailsFragment;
import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferSenderDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SenderDetailsFragmentBase<V extends SenderDetailsView, P extends SenderDetailsPresenter<V>> extends MoneyTransferPersonDetailsFragment<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Created from the first host context and kept; getContext returns this wrapper, not the raw
   * context.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * True when FragmentGetContextFix is disabled; getContext then keeps returning the wrapper after
   * the superclass context is gone.
   */
  private boolean hasHostContext;

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the manager is created only once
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
   * Overridable hook for a different manager; componentManager calls it at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so repeated onAttach calls do not inject twice. The cast
      // throws ClassCastException if the component lacks SenderDetailsInjector.
      injected = true;
      ((SenderDetailsInjector) this.generatedComponent()).injectSenderDetails((MoneyTransferSenderDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A null superclass context means the fragment is detached; return null then unless the fix
    // flag is disabled.
    if (super.getContext() == null && !hasHostContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels for this fragment can come through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // onAttach(Context) may also call onAttach(Activity) on the platform side; the injected flag
    // makes the second inject call do nothing.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper, so views inflated here get the wrapped
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when contextWrapper is null. After that it requires the wrapper
    // to belong to the same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
