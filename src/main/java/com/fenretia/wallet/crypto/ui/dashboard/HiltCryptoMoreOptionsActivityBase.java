package com.fenretia.wallet.crypto.ui.dashboard;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * V and P are forwarded unchanged to BaseActivity.
 */
public abstract class HiltCryptoMoreOptionsActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {

  private h_2 viewModelHolder;
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();

  /**
   * Package-private. The listener is attached here so it is in place before the context exists.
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
    // A non-b_2 application leaves viewModelHolder null, which onDestroy checks for.
    if (getApplication() instanceof b_2) {
      viewModelHolder = ((a_2) getComponentManager()).b();
      if (viewModelHolder.b()) {
        viewModelHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /** The ComponentManager used for creating the component. */
  public final a_2 getComponentManager() {
    // Lazy creation with double-checked locking. The volatile read avoids the lock after the first
    // call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager instance. */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Member injection, performed only once.
   */
  protected void inject() {
    if (!injected) {
      // Flag first: injection happens at most once, even if it throws.
      injected = true;
      ((CryptoMoreOptionsActivityInjector) (yM())).injectCryptoMoreOptionsActivity(d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initInjection();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Null whenever initInjection did not create a holder.
    if (viewModelHolder != null) {
      viewModelHolder.a();
    }
  }

  @Override
  public final Object yM() {
    return ((a_2) getComponentManager()).yM();
  }

  private boolean injected = false;
}
