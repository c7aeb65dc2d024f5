/*
 * Attaches the more-options activity to its generated component. A context listener set up in the
 * constructor calls inject, which casts the component to CryptoMoreOptionsActivityInjector and
 * injects members only once. The component manager comes from getComponentManager, which builds it
 * lazily behind a volatile field and componentLock. onCreate retrieves the saved-state holder
 * after the super call and supplies creation extras if it is invalid, and onDestroy clears the
 * holder.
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

public abstract class HiltCryptoMoreOptionsActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

  private SavedStateHandleHolder viewModelHolder;
  /**
   * The volatile write publishes the manager safely to threads that read it without the lock.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Registers the injection listener at construction time, ahead of the onCreate dispatch that
   * triggers it.
   */
  HiltCryptoMoreOptionsActivityBase() {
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
    // A non-GeneratedComponentManager application leaves viewModelHolder null, which onDestroy checks for.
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
          // The inner null check stops a thread that waited on the lock from replacing a manager
          // another thread just built.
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
      // Flipped before the injector call, so the context callback cannot inject twice.
      injected = true;
      ((CryptoMoreOptionsActivityInjector) (generatedComponent())).injectCryptoMoreOptionsActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory for view models the library's activity factory does not
    // handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // androidx runs context-available listeners during this super call, so members are injected
    // before initInjection.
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
