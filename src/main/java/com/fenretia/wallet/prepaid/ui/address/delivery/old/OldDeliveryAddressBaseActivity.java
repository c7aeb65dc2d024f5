package com.fenretia.wallet.prepaid.ui.address.delivery.old;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * Dependencies are set when the context becomes available. onCreate fetches a component only if
 * the application implements b_2.
 */
public abstract class OldDeliveryAddressBaseActivity<V extends ProgressErrorView, P> extends
    BaseActivity<V, P> implements b_2 {

  private h_2 activityComponent;

  /**
   * Volatile, so a thread that skips the lock still sees a fully built manager.
   */
  private volatile qr.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The constructor is package-private, so only subclasses in this package can extend this class.
   */
  OldDeliveryAddressBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof b_2) {
      activityComponent = getComponentManager().b();
      if (activityComponent.b()) {
        activityComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final qr.a_2 getComponentManager() {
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

  /**
   * The flag stops a repeated callback from injecting a second time.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OldDeliveryAddressActivityInjector) yM())
              .injectActivity(d.a(this));
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a b_2, because onCreate then skips the fetch.
    if (activityComponent != null) {
      activityComponent.a();
    }
  }
}
