package com.fenretia.wallet.p2p.ui.request.contacts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

/**
 * Base for RequestMoneyContactsActivity. Injection runs at most once, from the context-available
 * callback registered in the constructor.
 */
public abstract class RequestMoneyContactsInjectActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements tr.b_2 {
  private volatile qr.a_2 componentManager;

  private final Object componentLock = new Object();

  private qr.h_2 componentHolder;

  private boolean injected = false;

  /**
   * Registering here puts the listener in place before onCreate reports that the context is
   * available.
   */
  RequestMoneyContactsInjectActivity() {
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
    // Otherwise componentHolder stays null and onDestroy releases nothing.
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
      // Double-checked locking. The volatile field lets other threads see a fully built manager.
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
      // Set before injecting, so a repeated or reentrant callback never injects twice.
      injected = true;
      ((RequestMoneyContactsInjector) yM()).injectContactsActivity((RequestMoneyContactsActivity) tr.d.a(this));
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
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      componentHolder.a();
    }
  }
}
