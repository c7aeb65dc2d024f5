package com.fenretia.wallet.crypto.ui.withdraw.preview;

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
 * Only subclasses in this package can extend this class, because its constructor is
 * package-private.
 */
public abstract class CryptoBalanceWithdrawPreviewBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  /**
   * Volatile, so unlocked readers never see a partly constructed manager.
   */
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();

  private boolean injectedFlag = false;

  private h_2 retainedComponent;

  /**
   * The listener is added during construction, so it is in place before a context exists.
   */
  CryptoBalanceWithdrawPreviewBaseActivity() {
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
      // Assigned only when the application implements b_2; otherwise it stays null.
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
          // The inner check keeps two threads from creating separate managers.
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
      // Setting the flag first blocks a second injection from a reentrant call. It stays true if
      // injection throws.
      injectedFlag = true;
      ((CryptoBalanceWithdrawPreviewInjector) yM()).injectCryptoBalanceWithdrawPreviewActivity(tr.d.a(this));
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
    // Skipped when onCreate never assigned a component.
    if (retainedComponent != null) {
      retainedComponent.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
