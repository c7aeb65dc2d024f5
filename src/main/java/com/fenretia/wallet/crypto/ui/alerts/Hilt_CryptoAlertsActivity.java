package com.fenretia.wallet.crypto.ui.alerts;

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
 * Base for CryptoAlertsActivity: it injects the activity once and creates its component manager on
 * first use.
 */
public abstract class Hilt_CryptoAlertsActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private h_2 retainedComponent;

  /**
   * Guards inject(), and because it is set first, a failed injection is not repeated.
   */
  private boolean injected = false;

  Hilt_CryptoAlertsActivity() {
    // Injection runs as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Throws ClassCastException unless yM() yields a CryptoAlertsActivityComponent and this is a
   * CryptoAlertsActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CryptoAlertsActivityComponent) yM()).inject((CryptoAlertsActivity) tr.d.a(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof b_2) {
      h_2 holder = getComponentManager().b();
      this.retainedComponent = holder;
      if (holder.b()) {
        holder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Still null when the application is not a b_2, since onCreate then skips assigning it.
    if (retainedComponent != null) {
      retainedComponent.a();
    }
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }

  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Reached at most once per instance, because the null check is repeated under the lock.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
