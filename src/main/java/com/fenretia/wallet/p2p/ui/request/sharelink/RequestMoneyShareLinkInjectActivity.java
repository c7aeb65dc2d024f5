package com.fenretia.wallet.p2p.ui.request.sharelink;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

/**
 * Base for RequestMoneyShareLinkActivity. The object passed to the injector must be that type, or
 * the cast in injectActivity throws.
 */
public abstract class RequestMoneyShareLinkInjectActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements tr.b_2 {
  private volatile qr.a_2 componentManager;

  private final Object componentLock = new Object();

  private qr.h_2 componentHolder;

  private boolean injected = false;

  /**
   * The listener is registered during construction, so it exists before onCreate reports that the
   * context is available.
   */
  RequestMoneyShareLinkInjectActivity() {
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
      // c() runs only when b() reports true.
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
      // Double-checked locking. Volatile publication keeps callers from seeing a half-built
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
      // Flag first, so a second callback cannot inject again.
      injected = true;
      ((RequestMoneyShareLinkInjector) yM()).injectShareLinkActivity((RequestMoneyShareLinkActivity) tr.d.a(this));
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
