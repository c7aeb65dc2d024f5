/*
 * Adds dependency injection to a binding fragment. On attach it wraps the host context through
 * FragmentComponentManager, and the lazily built component hands back a TrueLevelFragmentInjector
 * that injects the concrete TrueLevelFragment. getContext() and onGetLayoutInflater() expose
 * wrappers bound to this fragment, and view-model creation goes through DefaultViewModelFactories.
 * Injection can only succeed after super.onAttach, since the wrapper is built from
 * super.getContext().
 */
package app.levels2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.levels.ui.leveltrue.TrueLevelFragment;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TrueLevelFragmentBase<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V,P,VB> implements GeneratedComponentManager<Object> {
  /**
   * Created once by initContext and never cleared here, so it stays bound to the first host
   * context.
   */
  private ContextWrapper contextWrapper;

  /**
   * If this flag result is true, getContext() keeps handing out the wrapper after the fragment
   * loses its host.
   */
  private boolean contextReady;

  /**
   * Volatile so that the unlocked null check sees a manager another thread has fully published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  // Wraps the host context once so the component can be resolved from it.
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The lock is taken only while the field is null, and the second test
    // keeps racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  // Runs the member injection only once per instance.
  protected void inject() {
    if (!injected) {
      // Set ahead of injection, so a throwing injector is not retried on a later attach. Casting
      // this to TrueLevelFragment throws ClassCastException for another concrete type.
      injected = true;
      ((TrueLevelFragmentInjector) generatedComponent()).inject((TrueLevelFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host and the flag is off. Otherwise it returns the single
    // wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // androidx Fragment's onAttach(Context) calls onAttach(Activity) for an activity host, so both
    // calls here usually return at once.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater separately from contextWrapper so that views inflated for this fragment
    // see a context tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContext, so the first attach passes with null. Attaching again to a
    // different activity throws IllegalStateException, because the original wrapper is kept.
    ContextWrapper wrapper = contextWrapper;
    
    // Holds only if no wrapper exists yet or FragmentComponentManager.findActivity(wrapper) is this same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
