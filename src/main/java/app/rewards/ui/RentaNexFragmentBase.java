/*
 * Prepares a rewards details fragment that uses a view binding for Hilt injection. The component
 * manager is created lazily on first use. onAttach builds a context wrapper once and then injects
 * through RentaNexDetailsInjector, treating this object as RentaNexDetailsFragment, so the cast
 * only succeeds when this instance is that subclass. getContext(), the inflater and the attach
 * callbacks all read the wrapper, the injected flag and parentCheckPassed.
 */
package app.rewards.ui;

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
import com.fenretia.wallet.rentanex.ui.details.RentaNexDetailsFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RentaNexFragmentBase<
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
  public RentaNexFragmentBase() {
    super();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // parentCheckPassed is only written here, alongside the wrapper, so it is true only when a
      // wrapper already exists.
      parentCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it once under double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
    // Once the volatile field is set, every caller returns it without locking. The recheck under
    // componentLock stops two threads that both saw null from building separate managers.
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
      injected = true;
      ((RentaNexDetailsInjector) generatedComponent()).injectDetails(((RentaNexDetailsFragment)UnsafeCasts.unsafeCast(this)));
    }
  }

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !parentCheckPassed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass default factory to DefaultViewModelFactories. ViewModelProvider calls
    // that give no explicit factory then use whatever it returns for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both attach overloads may run for one attach. The null check in ensureContextWrapper and the
    // injected flag turn the second pass into a no-op.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    // A second attach of the same instance is allowed only if the wrapper's activity is the one
    // now given. Otherwise the check fails instead of keeping the old activity's wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
