package com.fenretia.wallet.meltario.ui;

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
 * Injects MeltaRioActivity once per instance and lazily creates its component manager.
 */
public abstract class Hilt_MeltaRioActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private h_2 retainedComponent;

  private boolean injected = false;

  Hilt_MeltaRioActivity() {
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
      ((MeltaRioActivityComponent) yM()).inject((MeltaRioActivity) tr.d.a(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, and the holder is tracked only for b_2 applications.
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof b_2) {
      h_2 holder = getComponentManager().b();
      this.retainedComponent = holder;
      // Creation extras are handed over only when holder.b() returns true.
      if (holder.b()) {
        holder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate skipped the holder because the application is not a b_2.
    if (retainedComponent != null) {
      retainedComponent.a();
    }
  }

  /**
   * Protected so subclasses can supply another manager, and getComponentManager calls it at most
   * once per instance.
   */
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
