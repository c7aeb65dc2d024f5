/*
 * Gives the info activity its injected members through a generated component, with lifecycle-bound
 * setup and cleanup. Construction registers a context listener that calls inject, which casts the
 * component to CryptoInfoActivityInjector and injects once. getComponentManager creates the
 * manager lazily under a dedicated lock and is shared by every path. onCreate, after its super
 * call, fetches the saved-state holder and fills in missing creation extras, and onDestroy clears
 * whatever holder was stored.
 */
package com.fenretia.wallet.crypto.ui.dashboard;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCryptoInfoActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

  private SavedStateHandleHolder viewModelHolder;
  /**
   * Volatile so the double-checked read outside componentLock is reliable across threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Package-private constructor: subclasses must live in this package. The listener must exist
   * before onCreate dispatches it.
   */
  HiltCryptoInfoActivityBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initInjection() {
    // If the application is not a GeneratedComponentManager, viewModelHolder stays null and onDestroy does nothing for
    // it.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHolder = ((ActivityComponentManager) getComponentManager()).getSavedStateHandleHolder();
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /** The ComponentManager used for creating the component. */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Reached by one thread only, since the null check is repeated while holding the lock.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager instance. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Member injection, performed only once.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set first, so any later context callback returns without touching the
      // component.
      injected = true;
      ((CryptoInfoActivityInjector) (generatedComponent())).injectCryptoInfoActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection has already happened inside this super call, where androidx dispatches context
    // listeners.
    super.onCreate(savedInstanceState);
    initInjection();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (viewModelHolder != null) {
      // Releases the holder obtained in onCreate; it stays null if onCreate never stored one.
      viewModelHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return ((ActivityComponentManager) getComponentManager()).generatedComponent();
  }

  private boolean injected = false;
}
