package com.fenretia.wallet.crypto.ui.consent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

public abstract class HiltCryptoConsentActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {

  private h_2 viewModelHolder;
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();

  /**
   * Only subclasses in this package can call this constructor. It registers the listener before
   * any context exists.
   */
  HiltCryptoConsentActivityBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // The injected flag makes repeated context callbacks harmless.
            inject();
          }
        });
  }

  private void initInjection() {
    // Without a b_2 application, no holder is created and nothing is released on destroy.
    if (getApplication() instanceof b_2) {
      viewModelHolder = ((a_2) getComponentManager()).b();
      if (viewModelHolder.b()) {
        viewModelHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /** The ComponentManager used for creating the component. */
  public final a_2 getComponentManager() {
    // The volatile read skips the lock once the manager exists. The check inside the lock stops
    // two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager instance. */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Member injection, performed only once.
   */
  protected void inject() {
    if (!injected) {
      // Marked before injecting, so a failing injection is never attempted twice.
      injected = true;
      ((CryptoConsentActivityInjector) (yM())).injectCryptoConsentActivity(d.a(this));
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
    initInjection();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Null when initInjection found no b_2 application or onCreate never reached it.
    if (viewModelHolder != null) {
      viewModelHolder.a();
    }
  }

  @Override
  public final Object yM() {
    return ((a_2) getComponentManager()).yM();
  }

  private boolean injected = false;
}
