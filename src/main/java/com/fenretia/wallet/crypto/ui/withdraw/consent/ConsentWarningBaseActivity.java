/*
 * Connects an activity to a Hilt activity component so that its concrete subclass gets its
 * dependencies early in creation. The constructor registers a context listener that calls
 * injectActivity, which reaches the component through generatedComponent() and the
 * ActivityComponentManager that is built on first use. onCreate then prepares the
 * SavedStateHandleHolder when the application is a GeneratedComponentManager, and onDestroy clears
 * it. Because the constructor is package-private, only classes in this package can extend it.
 */
package com.fenretia.wallet.crypto.ui.withdraw.consent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ConsentWarningBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a thread that reads it outside the lock in getComponentManager sees a fully built
   * manager and never a partly published one.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Set before the injection call, so any later call to injectActivity returns without injecting
   * again, even if the first attempt threw.
   */
  private boolean injectedFlag = false;

  private SavedStateHandleHolder retainedComponent;

  ConsentWarningBaseActivity() {
    super();
    // ComponentActivity dispatches context listeners from its onCreate, so fields are injected
    // before any subclass code that follows super.onCreate.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void injectViewModelIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponent = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid; a holder that is still
      // valid keeps the extras it already has.
      if (retainedComponent.isInvalid()) {
        retainedComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily created with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity once, as soon as a context is available.
  protected void injectActivity() {
    if (!injectedFlag) {
      injectedFlag = true;
      ((ConsentWarningInjector) generatedComponent()).injectConsentWarningActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectViewModelIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application is not a GeneratedComponentManager.
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
