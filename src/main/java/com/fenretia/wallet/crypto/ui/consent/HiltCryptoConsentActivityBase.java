/*
 * Connects the consent activity to its generated component. A listener added in the constructor
 * injects members once when the context becomes available, casting the component to
 * CryptoConsentActivityInjector. The component manager is built lazily, guarded by componentLock
 * and a volatile field. After super.onCreate, the saved-state holder is taken from that manager
 * and filled with creation extras if invalid. onDestroy releases the holder, and the default
 * view-model factory is wrapped by the library's activity factory.
 */
package com.fenretia.wallet.crypto.ui.consent;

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

public abstract class HiltCryptoConsentActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {

  private SavedStateHandleHolder viewModelHolder;
  /**
   * Volatile for the double-checked read in getComponentManager; the lock is taken only while it
   * is still null.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Calls addOnContextAvailableListener during construction, which is before onCreate, where the
   * listener is dispatched.
   */
  HiltCryptoConsentActivityBase() {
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
    // Without a GeneratedComponentManager application, no holder is created and nothing is released on destroy.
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
        // Second null check under the lock keeps concurrent first calls from building two
        // managers.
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
      // The flag flips before injecting, so a repeated context callback or re-entrant call does
      // nothing.
      injected = true;
      ((CryptoConsentActivityInjector) (generatedComponent())).injectCryptoConsentActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The returned factory falls back to the superclass factory for view models the library does
    // not handle itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Context listeners run inside super.onCreate, so injection precedes the holder setup on the
    // next line.
    super.onCreate(savedInstanceState);
    initInjection();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Null when initInjection found no GeneratedComponentManager application or onCreate never reached it.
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
