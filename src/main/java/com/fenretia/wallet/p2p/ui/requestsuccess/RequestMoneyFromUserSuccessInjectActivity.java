package com.fenretia.wallet.p2p.ui.requestsuccess;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

/**
 * Base for RequestMoneyFromUserSuccessActivity. Injection runs at most once, from the
 * context-available callback.
 */
public abstract class RequestMoneyFromUserSuccessInjectActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements tr.b_2 {
  private volatile qr.a_2 componentManager;

  private final Object componentLock = new Object();

  private qr.h_2 componentHolder;

  private boolean injected = false;

  /**
   * Registering here ensures the listener exists before onCreate reports that the context is
   * available.
   */
  RequestMoneyFromUserSuccessInjectActivity() {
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
    if (getApplication() instanceof tr.b_2) {
      componentHolder = getComponentManager().b();
      if (componentHolder.b()) {
        componentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }

  public final qr.a_2 getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking. Volatile keeps threads from observing a partly constructed
      // manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected qr.a_2 createComponentManager() {
    return new qr.a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before injecting, so reentrant or repeated callbacks skip injection.
      injected = true;
      ((RequestMoneyFromUserSuccessInjector) yM()).injectRequestSuccessActivity((RequestMoneyFromUserSuccessActivity) tr.d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which has already triggered injectActivity.
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when inject() skipped setup, so release is conditional.
    if (componentHolder != null) {
      componentHolder.a();
    }
  }
}
