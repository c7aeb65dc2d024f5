package com.fenretia.wallet.crypto.ui.withdraw.preview.status.success;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;

import tr.b_2;

import app.auth3.ProgressErrorView;

/**
 * The constructor is package-private, so extension is limited to this package.
 */
public abstract class EvmeBexSuccessBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  /**
   * Volatile so the lock-free fast path sees a complete manager.
   */
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();

  private boolean injectedFlag = false;

  private h_2 retainedComponent;

  /**
   * Registered during construction so that injection runs as soon as a context is available.
   */
  EvmeBexSuccessBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void injectViewModelIfNeeded() {
    if (getApplication() instanceof b_2) {
      // Only a b_2 application assigns this; otherwise it remains null.
      retainedComponent = getComponentManager().b();
      if (retainedComponent.b()) {
        retainedComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily created with double-checked locking.
  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The recheck inside the lock prevents a second manager when threads race.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  // Injects the activity once, as soon as a context is available.
  protected void injectActivity() {
    if (!injectedFlag) {
      // The flag flips before injection, so reentry is a no-op. It stays set if injection throws.
      injectedFlag = true;
      ((EvmeBexSuccessInjector) yM()).injectEvmeBexSuccessActivity(tr.d.a(this));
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
    injectViewModelIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a b_2, so the call is skipped.
    if (retainedComponent != null) {
      retainedComponent.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
