/*
 * Hooks a lite-account country and currency fragment into Hilt injection. onAttach builds one
 * context wrapper and then calls inject(). inject() casts the component from componentManager() to
 * LiteAccountCountryInjector and passes this object as LiteAccountCountryAndCurrencyFragment.
 * After that, getContext(), onGetLayoutInflater() and the view model factory all route through
 * wrappers or factories tied to this fragment.
 */
package app.search2;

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
import com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency.LiteAccountCountryAndCurrencyFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LiteAccountCountryFragmentBase<
                V extends ProgressErrorView, P, VB extends ViewBinding>
        extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
  // Component manager of this fragment, created on first use.
  private volatile FragmentComponentManager componentManager;
  // Used to ensure that the componentManager is only created once.
  private final Object componentLock = new Object();

  // ContextWrapper around this fragment's context, created on first use.
  private ContextWrapper contextWrapper;

  // When set, getContext() returns the wrapper even while the fragment has no context.
  private boolean parentCheckPassed;

  // No-op constructor for inheriting classes to use.
  public LiteAccountCountryFragmentBase() {
    super();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built from the base context seen at the first attach, and later calls keep
      // this same wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it once under double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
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
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's dependencies once.
  protected void inject() {
    if (!injected) {
      // The flag flips first, so if injectCountryAndCurrency throws, later attaches skip injection
      // rather than trying again.
      injected = true;
      ((LiteAccountCountryInjector) generatedComponent()).injectCountryAndCurrency(((LiteAccountCountryAndCurrencyFragment)UnsafeCasts.unsafeCast(this)));
    }
  }

  private boolean injected = false;

  @Override
  public Context getContext() {
    // For example, after detach the base context is null. With parentCheckPassed false the caller
    // gets null; with it true, the stored wrapper is still returned.
    if (super.getContext() == null && !parentCheckPassed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The returned inflater is a clone whose context wraps the superclass inflater with this
    // fragment, so inflated views see that wrapper rather than the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Delegates through componentManager(), so the manager is created on the first component
    // request, which onAttach triggers through inject().
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists and its activity differs from the one now given. A first
    // attach, or a reattach to the same activity, passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
