/*
 * Wires the currency search activity into a generated dependency component and ties that wiring to
 * the activity lifecycle. The constructor registers a context listener whose callback performs
 * member injection once, through the component cast to CryptoCurrencySearchActivityInjector. The
 * component manager is created lazily under double-checked locking and is shared by injection,
 * onCreate and generatedComponent. onCreate then fetches the manager's saved-state holder and
 * gives it creation extras when it is invalid, and onDestroy clears that holder.
 */
package com.fenretia.wallet.crypto.ui.common;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.search.SearchView;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCryptoCurrencySearchActivityBase<
        V extends SearchView<T>, P extends SearchPresenter<T, V>, T>
        extends SearchActivity<V, P, T> implements GeneratedComponentManager<Object> {

  private SavedStateHandleHolder viewModelHolder;
  /**
   * Volatile so that a thread seeing it non-null outside the lock also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Package-private, so only subclasses in this package can extend it; the listener is registered
   * here, before any lifecycle callback can fire.
   */
  HiltCryptoCurrencySearchActivityBase() {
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
    // If the application is not a GeneratedComponentManager, viewModelHolder stays null and onDestroy skips it.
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
        // Rechecked inside the lock so two threads racing past the first check create only one
        // manager.
        if (componentManager == null) {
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
      // Set before the injector call, so any later call, even one made while injection is running,
      // returns without injecting again.
      injected = true;
      ((CryptoCurrencySearchActivityInjector) (generatedComponent())).injectCryptoCurrencySearchActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate comes first because androidx dispatches context-available listeners inside
    // it, so injection has already happened when initInjection reads the holder.
    super.onCreate(savedInstanceState);
    initInjection();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return ((ActivityComponentManager) getComponentManager()).generatedComponent();
  }

  private boolean injected = false;
}
