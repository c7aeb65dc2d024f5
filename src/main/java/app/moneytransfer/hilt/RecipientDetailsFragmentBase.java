/*
 * Hilt base for the recipient-details fragment. It wraps the host context and builds a
 * FragmentComponentManager lazily. On attach it creates the wrapper first and then injects through
 * the component, which must implement RecipientDetailsInjector. getContext, onGetLayoutInflater
 * and the ViewModel factory return Hilt-aware wrappers around what the superclass gives.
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
import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferRecipientDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RecipientDetailsFragmentBase<V extends SenderDetailsView, P extends SenderDetailsPresenter<V>> extends MoneyTransferPersonDetailsFragment<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Created once from the first host context and kept afterwards; getContext returns this wrapper
   * instead of the raw context.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Holds whether FragmentGetContextFix is disabled; when true, getContext keeps returning the
   * wrapper even after the superclass context becomes null.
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
   * Subclasses can override this to supply another manager; componentManager calls it at most
   * once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a second onAttach skips injection. The cast throws
      // ClassCastException if the component does not implement RecipientDetailsInjector.
      injected = true;
      ((RecipientDetailsInjector) this.generatedComponent()).injectRecipientDetails((MoneyTransferRecipientDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach the superclass context is null, so null is returned unless the fix flag is
    // disabled.
    if (super.getContext() == null && !hasHostContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels requested by this fragment can be built through
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // The platform's onAttach(Context) can also call onAttach(Activity); the injected flag keeps
    // injection to one.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a Hilt context wrapper, so views inflated for this fragment see that
    // context rather than the plain one.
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
    // The first attach passes because contextWrapper is still null; a later attach fails unless
    // the wrapper belongs to this same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
