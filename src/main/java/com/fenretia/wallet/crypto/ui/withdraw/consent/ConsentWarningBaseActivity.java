package com.fenretia.wallet.crypto.ui.withdraw.consent;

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
 * The constructor is package-private, so only subclasses in this package can extend this class.
 */
public abstract class ConsentWarningBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  /**
   * Volatile so a thread that skips the lock still sees a fully built manager.
   */
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();

  private boolean injectedFlag = false;

  private h_2 retainedComponent;

  /**
   * Registering in the constructor means the listener exists before the context is attached.
   */
  ConsentWarningBaseActivity() {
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
          // The second null check stops two racing threads from each creating a manager.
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
      // The flag is set before the call, so a reentrant call cannot inject twice. It stays set
      // even if injection throws.
      injectedFlag = true;
      ((ConsentWarningInjector) yM()).injectConsentWarningActivity(tr.d.a(this));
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
    // This is null when the application is not a b_2.
    if (retainedComponent != null) {
      retainedComponent.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
