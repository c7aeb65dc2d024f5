package com.fenretia.wallet.cardmanagement.addcard.ui.nfc;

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
 * Base for NfcEducationalActivity that injects it once and owns its component manager.
 */
public abstract class Hilt_NfcEducationalActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private h_2 retainedComponent;

  /**
   * Set before injecting, so a throwing inject() is not retried on a later context callback.
   */
  private boolean injected = false;

  Hilt_NfcEducationalActivity() {
    // Injection runs as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NfcEducationalActivityComponent) yM()).inject((NfcEducationalActivity) tr.d.a(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof b_2) {
      h_2 holder = getComponentManager().b();
      this.retainedComponent = holder;
      // Creation extras go to the holder only when holder.b() returns true.
      if (holder.b()) {
        holder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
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

  /**
   * Double-checked locking on a private lock, so outside code cannot hold it and block creation.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is still obtained and passed in rather than dropped.
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
