/*
 * Base activity that gives VerificationAndFeaturesActivity its injected dependencies through Hilt.
 * A listener registered in the constructor performs a single field injection via the component of
 * a lazily built ActivityComponentManager. onCreate then stores the manager's
 * SavedStateHandleHolder, passing it creation extras when it reports invalid, and onDestroy clears
 * it. The view-model factory is Hilt's, wrapping the inherited one. The concrete subclass must be
 * a VerificationAndFeaturesActivity.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class VerificationAndFeaturesComponentActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

  /**
   * Null until first requested. volatile ensures the instance created under componentLock is
   * visible to the unsynchronized null check.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  /**
   * Holder obtained during onCreate and cleared in onDestroy.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * Marked before injecting, so the inject call happens at most once per activity instance.
   */
  private boolean injected = false;

  /**
   * Package-private constructor, so only subclasses in this package can extend it. The listener
   * must exist before onCreate, because ComponentActivity dispatches context availability at the
   * start of its onCreate.
   */
  VerificationAndFeaturesComponentActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        // Fires inside super.onCreate, so fields are injected before injectIfNeeded and before the
        // subclass's own onCreate body.
        injectActivity();
      }
    });
  }

  private void injectIfNeeded() {
    Application application = getApplication();
    boolean generatedComponentOwner = application instanceof GeneratedComponentManager;
    // Only an application implementing GeneratedComponentManager gets componentManager assigned. Otherwise it stays null
    // and onDestroy skips it.
    if (generatedComponentOwner) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Only when isInvalid() returns true does the holder get the default view-model creation
      // extras.
      boolean hasViewModelComponent = componentManager.isInvalid();
      if (hasViewModelComponent) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final ActivityComponentManager getComponentManager() {
    // The volatile field and the second null check under the lock stop two threads from each
    // creating an ActivityComponentManager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  /**
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The checked cast of this to VerificationAndFeaturesActivity throws ClassCastException if a
   * different subclass uses this base.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((VerificationAndFeaturesInjector) generatedComponent())
      .inject((VerificationAndFeaturesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the inherited default factory, which still serves view models
    // Hilt does not create.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate runs first so that injection through the listener is done and getApplication
    // and creation extras are usable in injectIfNeeded.
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application is not a GeneratedComponentManager or onCreate never ran.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The manager is created here on first call, so the listener can obtain a component before
    // onCreate completes.
    return getComponentManager().generatedComponent();
  }
}
