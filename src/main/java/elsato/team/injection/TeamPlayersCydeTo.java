/*
 * Hilt base for the team players fragment, layered on BaseBindingFragment. On attach it wraps the
 * host context, then casts its generated component to TeamPlayersInjector and injects itself once.
 * The component manager is created lazily under a lock. getContext, the inflater and the default
 * view-model factory hand out Hilt-aware objects. The onAttach(Activity) overload checks that a
 * re-attach uses the same activity.
 */
package elsato.team.injection;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for TeamPlayersFragment.
 */
public abstract class TeamPlayersCydeTo<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
  /**
   * The Hilt component lock.
   */
  private final Object componentLock = new Object();

  /**
   * The Hilt component manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * The Hilt context wrapper around the fragment's base context.
   */
  private ContextWrapper componentContext;

  /**
   * When set, getContext() returns the wrapped context even after the base context is gone.
   */
  private boolean contextChecked;

  /**
   * A boolean flag indicating whether the Fragment has been injected.
   */
  private boolean injected = false;

  /**
   * The null check means only the first context seen is wrapped. A later attach reuses the
   * existing wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // This returns null only when there is no base context and contextChecked is false. Otherwise
    // it ensures the wrapper exists and returns it.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // The superclass factory becomes the delegate of Hilt's fragment factory.
    return DefaultViewModelFactories
        .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Calling super first sets the base context, so super.getContext() in
    // initializeComponentContext is not null.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but uses a context wrapper bound to this fragment.
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // The first check avoids the lock on every call. The second, under the lock, ensures
    // createComponentManager runs only once across threads.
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

  protected void inject() {
    if (injected) {
      return;
    }
    // Setting the flag first means the second onAttach overload, which also calls inject, returns
    // early.
    injected = true;
    ((TeamPlayersInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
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
    ContextWrapper wrappedContext = componentContext;
    // A wrapper from an earlier attach must map back to this same activity. Otherwise the state
    // check throws, because the kept wrapper would belong to the old activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
