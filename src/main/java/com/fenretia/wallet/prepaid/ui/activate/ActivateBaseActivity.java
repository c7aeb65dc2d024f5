package com.fenretia.wallet.prepaid.ui.activate;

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
 * Dependencies are set by the context-available callback. onCreate also fetches a component, but
 * only if the application implements b_2.
 */
public abstract class ActivateBaseActivity<V extends ProgressErrorView, P> extends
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
  ActivateBaseActivity() {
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

  /**
   * Returns the component manager of this activity, creating it on first use.
   */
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

  /**
   * Creates a new component manager for this activity.
   */
  protected qr.a_2 createComponentManager() {
    return new qr.a_2(this);
  }

  /** Injects the dependencies of this activity. */
  protected void inject() {
    // The flag stops injection from running twice if the callback fires again.
    if (!injected) {
      injected = true;
      ((ActivateActivityInjector) yM())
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
    // Runs after super.onCreate. If the application is not a b_2, activityComponent stays null.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate never set it.
    if (activityComponent != null) {
      activityComponent.a();
    }
  }
}
