package com.fenretia.wallet.p2p.ui.requestfrom;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

/**
 * Base for RequestFromActivity. Injection runs once, when the context becomes available.
 */
public abstract class RequestFromInjectActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements tr.b_2 {
  private volatile qr.a_2 componentManager;

  private final Object componentLock = new Object();

  private qr.h_2 componentHolder;

  private boolean injected = false;

  /**
   * The constructor registers the listener so it is present before onCreate reports that the
   * context is available.
   */
  RequestFromInjectActivity() {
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
      // Double-checked locking. Volatile is required so other threads see the fully constructed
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
      // Set before the call, so re-entry during injection does not inject again.
      injected = true;
      ((RequestFromInjector) yM()).injectRequestFromActivity((RequestFromActivity) tr.d.a(this));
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
    // Runs after super.onCreate, by which point the context listener has already injected.
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application lacks tr.b_2 or onCreate never finished.
    if (componentHolder != null) {
      componentHolder.a();
    }
  }
}
