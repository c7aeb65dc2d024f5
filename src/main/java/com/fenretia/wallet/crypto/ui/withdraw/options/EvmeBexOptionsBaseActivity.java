package com.fenretia.wallet.crypto.ui.withdraw.options;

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
 * Package-private constructor: only same-package subclasses can extend this class.
 */
public abstract class EvmeBexOptionsBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  /**
   * Volatile is required for the double-checked read outside the lock.
   */
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();

  private boolean injectedFlag = false;

  private h_2 retainedComponent;

  EvmeBexOptionsBaseActivity() {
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
          // Rechecked under the lock so that concurrent callers share one manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once per activity, from getComponentManager.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  // Injects the activity once, as soon as a context is available.
  protected void injectActivity() {
    if (!injectedFlag) {
      // Marked before injecting, so a nested or repeated call does nothing. The flag also stays
      // set if injection throws.
      injectedFlag = true;
      ((EvmeBexOptionsInjector) yM()).injectEvmeBexOptionsActivity(tr.d.a(this));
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
    // Null when the application is not a b_2, so it is skipped.
    if (retainedComponent != null) {
      retainedComponent.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
