package com.fenretia.wallet.p2p.ui.send.status;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.h_2;

import app.auth3.ProgressErrorView;

/**
 * Base for the send-status screen: members are injected once from a context listener, and onCreate
 * does extra setup only for a tr.b_2 application.
 */
public abstract class BaseStatusActivity<V extends ProgressErrorView, P>
    extends BaseActivity<V, P> implements tr.b_2 {
  private h_2 activityComponentHolder;

  /** This is the component manager. **/
  private volatile qr.a_2 componentManager;

  /** This is the lock for the component manager. **/
  private final Object componentLock = new Object();

  private boolean injected = false;

  public final qr.a_2 getComponentManager() {
    // Double-checked locking: the volatile read avoids the lock after creation, and the inner
    // check keeps a single manager.
    if (componentManager == null) {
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

  // Injects the members only once, when a context first becomes available.
  protected void injectOnContextAvailable() {
    if (!injected) {
      // The flag is set before injecting, so later callbacks do nothing and a failed injection is
      // not retried.
      injected = true;
      ((StatusInjector) yM()).injectStatus(
          (SendMoneyStatusActivity) tr.d.a(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnContextAvailable();
      }
    });
  }

  private void injectOnCreate() {
    // activityComponentHolder is assigned only for a tr.b_2 application, so onDestroy checks it
    // for null.
    if (getApplication() instanceof tr.b_2) {
      activityComponentHolder = getComponentManager().b();
      if (activityComponentHolder.b()) {
        activityComponentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  BaseStatusActivity() {
    // The listener fires during super.onCreate, so injection is done before injectOnCreate.
    registerContextListener();
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (activityComponentHolder != null) {
      activityComponentHolder.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
