package com.fenretia.wallet.belvolio.ui.other;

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
 * Base for OtherTypesActivity: injects it once per instance and owns its component manager.
 */
public abstract class Hilt_OtherTypesActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private h_2 retainedComponent;

  /**
   * Set before the call, so an injection that throws is never retried.
   */
  private boolean injected = false;

  /**
   * The package-private constructor limits subclasses to this package.
   */
  Hilt_OtherTypesActivity() {
    // Injection runs as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Either cast throws if yM() is not an OtherTypesActivityComponent or this is not an
   * OtherTypesActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OtherTypesActivityComponent) yM()).inject((OtherTypesActivity) tr.d.a(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The retained holder is fetched only when the application implements b_2.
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
        // The second check under the lock stops two threads from each creating a manager.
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
