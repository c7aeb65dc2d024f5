/*
 * Base fragment that connects a dependency component to a ThreeDsFragment. On attach it wraps the
 * host context, reads the get-context fix flag once and injects members through
 * ThreeDsFragmentInjector. The component manager is created lazily under a lock and backs
 * generatedComponent, the context that getContext returns and the layout inflater's context.
 * Injection runs at most once per instance.
 */
package app.hilt.fragment;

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
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.fenretia.wallet.threeds.ui.v2.ThreeDsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CydeTo<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements
    GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked read in generatedComponentManager sees a fully built
   * manager without taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Set only in initContext; when true, getContext keeps returning the cached wrapper after the
   * host context is gone.
   */
  private boolean getContextFixDisabled;

  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager generatedComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Only a ThreeDsFragment can be injected: the cast throws ClassCastException otherwise, and the
   * component must implement ThreeDsFragmentInjector. The flag is set before the call, so a failed
   * injection is not retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ThreeDsFragmentInjector) generatedComponent()).injectFragment(((ThreeDsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, this reports null instead of a wrapper around a
    // missing context.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initContext();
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
    initContext();
    // Both onAttach overloads call inject, and the injected flag keeps a second call from
    // injecting again.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper that carries the fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.generatedComponentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once the wrapper exists it stays tied to the first activity, so attaching to a different
    // activity, for example when a retained fragment outlives its activity, throws
    // IllegalStateException.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained."

    );
    initContext();
    inject();
  }
}
