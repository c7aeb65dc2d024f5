package com.fenretia.wallet.p2p.ui.send.paymentoptions;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.h_2;

/**
 * Base for the payment-options screen: members are injected once from a context listener, and
 * onCreate does extra setup only when the application implements tr.b_2.
 */
public abstract class BasePaymentOptionsActivity<V extends ProgressErrorView, P>
    extends BaseActivity<V, P> implements tr.b_2 {
  private h_2 activityComponentHolder;

  /** This is the component manager. **/
  private volatile qr.a_2 componentManager;

  /** This is the lock for the component manager. **/
  private final Object componentLock = new Object();

  private boolean injected = false;

  public final qr.a_2 getComponentManager() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // check stops two threads from both creating a manager.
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
      // The flag is set before the call, so a second callback does nothing and a failed injection
      // is not retried.
      injected = true;
      ((PaymentOptionsInjector) yM()).injectPaymentOptions(
          (SendMoneyPaymentOptionsActivity) tr.d.a(this));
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
    // If the application is not a tr.b_2, activityComponentHolder stays null, so onDestroy has to
    // check for null.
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

  BasePaymentOptionsActivity() {
    // Registered in the constructor so the listener fires during super.onCreate, before
    // injectOnCreate runs.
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
