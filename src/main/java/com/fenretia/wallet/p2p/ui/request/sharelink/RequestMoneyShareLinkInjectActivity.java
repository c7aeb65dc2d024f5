/*
 * Gives RequestMoneyShareLinkActivity its Hilt injection setup. A listener registered in the
 * constructor fires when the context becomes available, fetches the lazily built component and
 * hands the activity to RequestMoneyShareLinkInjector exactly once. onCreate then gives the
 * SavedStateHandleHolder creation extras if it needs them, and onDestroy clears it.
 */
package com.fenretia.wallet.p2p.ui.request.sharelink;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RequestMoneyShareLinkInjectActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, because the unlocked read in getComponentManager must see a completely built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentHolder;

  /**
   * Guards injectActivity: it is flipped before injecting, so a second context callback does
   * nothing, even if the first injection threw.
   */
  private boolean injected = false;

  RequestMoneyShareLinkInjectActivity() {
    // Hooking the listener here makes injection follow context availability instead of depending
    // on a subclass remembering to call it.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  // Prepares the component holder when the application provides a generated component.
  private void inject() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        // Only a holder reporting itself invalid gets the default creation extras, so a valid
        // holder keeps the extras it already has.
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Re-tested under componentLock, so concurrent first calls create a single manager instead
        // of one per thread.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Reached only through getComponentManager, at most once per instance; overriding it changes
    // which manager backs generatedComponent().
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Throws ClassCastException if this instance is not a RequestMoneyShareLinkActivity.
      injected = true;
      ((RequestMoneyShareLinkInjector) generatedComponent()).injectShareLinkActivity((RequestMoneyShareLinkActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the fallback for view models the component does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, so the holder setup follows the base class initialisation.
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skipped when inject() never assigned a holder, for example when the application lacks a
    // generated component.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }
}
