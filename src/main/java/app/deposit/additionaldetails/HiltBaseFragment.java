package app.deposit.additionaldetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.deposit.ui.additionaldetails.AdditionalDetailsFragment;

import deposit.verification.DepositFragment;
import deposit.verification.DepositPresenter;
import deposit.verification.DepositView;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base fragment that sets up Hilt injection for {@link AdditionalDetailsFragment}. */
public abstract class HiltBaseFragment<V extends DepositView, P extends DepositPresenter<V>, VB extends ViewBinding>
    extends DepositFragment<V, P, VB>
    implements GeneratedComponentManager<Object> {

  // Holds the component manager. This is lazily initialized, so access it
  // through getComponentManager().
  private volatile FragmentComponentManager componentManager;

  // Lock used while lazily creating the component manager.
  private final Object componentLock = new Object();

  // Set the first time the context wrapper is needed, either through onAttach or
  // when getContext is called.
  private ContextWrapper componentContext;

  /**
   * Keeps injection to one run, though both onAttach overloads call injectIfNeeded.
   */
  private boolean injected = false;

  // When set, getContext() builds the wrapper even while the base context is null.
  private boolean injectionAvailable;

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: volatile makes the created manager visible to unlocked readers, and
    // the inner check stops two threads from each creating one.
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
   * Creates the component manager. Can be overridden to allow customizing the component
   * manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment once, through the generated component. */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((AdditionalDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the generated component held by the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates the context wrapper around the base context if it has not been created yet.
   */
  private void initContextWrapper() {
    // Runs once; later calls keep the first wrapper and the first injectionAvailable value.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectionAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null only when there is no base context and injectionAvailable is false.
    if (super.getContext() == null && !injectionAvailable) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Called first so super.getContext() is set before the wrapper is built from it.
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater lay= super.onGetLayoutInflater(bundle);
    // The clone carries the new context; the superclass inflater is left unchanged.
    return lay.cloneInContext(FragmentComponentManager.createContextWrapper(lay, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initContextWrapper, so the check compares against an earlier attach. On the
    // first attach it is null and the check passes.
    ContextWrapper wrapperContext = componentContext;
    Preconditions.checkState(wrapperContext == null
            || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

}
