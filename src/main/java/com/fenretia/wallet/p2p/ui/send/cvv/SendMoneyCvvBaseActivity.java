package com.fenretia.wallet.p2p.ui.send.cvv;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;
import tr.b_2;
import tr.d;

import app.auth3.ProgressErrorView;

/**
 * Package-private constructor, so only classes in this package can extend it.
 */
public abstract class SendMoneyCvvBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  private h_2 componentHolder;

  /**
   * Volatile so a thread that skips the lock never sees a partly built manager.
   */
  private volatile a_2 activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injectionDone = false;

  SendMoneyCvvBaseActivity() {
    registerContextAvailableListener();
  }

  // Injection runs as soon as the activity has a context.
  private void registerContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * componentHolder stays null when the application is not a b_2, which is why onDestroy checks
   * it.
   */
  private void initComponentHolder() {
    if (getApplication() instanceof b_2) {
      componentHolder = getActivityComponentManager().b();
      if (componentHolder.b()) {
        componentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Created lazily with double-checked locking.
  public final a_2 getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected a_2 createActivityComponentManager() {
    return new a_2(this);
  }

  /**
   * The flag limits this to one run per instance. yM() must return a SendMoneyCvvInjector and
   * d.a(this) a SendMoneyCvvActivity, or the casts throw ClassCastException.
   */
  protected void injectActivity() {
    if (!injectionDone) {
      injectionDone = true;
      ((SendMoneyCvvInjector) yM()).injectCvvActivity((SendMoneyCvvActivity) d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, which has already dispatched the context callback, so injection
    // is done by now.
    initComponentHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      componentHolder.a();
    }
  }

  @Override
  public final Object yM() {
    return getActivityComponentManager().yM();
  }
}
