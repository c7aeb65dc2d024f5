package com.solvibex.skrillpayments.v2.ui.registration;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * Injects the concrete activity once; the package-private constructor keeps subclasses in this
 * package.
 */
public abstract class SignUpInjectingActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  private final Object componentLock = new Object();

  /**
   * Volatile so the unlocked null check sees a fully built manager.
   */
  private volatile a_2 componentManager;

  private h_2 componentHolder;

  /**
   * Set before injecting, so repeat context callbacks do nothing.
   */
  private boolean injected = false;

  /**
   * The listener fires inside super.onCreate, before any subclass code that follows it.
   */
  SignUpInjectingActivity() {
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

  /**
   * If the application is not a b_2, componentHolder stays null.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof b_2) {
      componentHolder = getComponentManager().b();
      if (componentHolder.b()) {
        componentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked locking: createComponentManager runs at most once per activity.
   */
  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      SignUpActivityInjector injector = ((SignUpActivityInjector) yM());
      injector.inject(d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Overrides must call super, or injectIfNeeded never runs.
   */
  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // componentHolder is null unless it was set up in onCreate
    if (componentHolder != null) {
      componentHolder.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
