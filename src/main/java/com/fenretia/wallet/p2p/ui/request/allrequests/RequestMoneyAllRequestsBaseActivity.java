package com.fenretia.wallet.p2p.ui.request.allrequests;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

/**
 * Subclasses must be RequestMoneyAllRequestsActivity, since injectActivity casts this instance to
 * that type.
 */
public abstract class RequestMoneyAllRequestsBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements tr.b_2 {
  private final Object componentLock;

  /** Created lazily under {@link #componentLock}. */
  private volatile qr.a_2 componentManager;

  private boolean injected;

  /* package */ RequestMoneyAllRequestsBaseActivity() {
    this.componentLock = new Object();
    this.componentManager = null;
    this.injected = false;
    // Registered in the constructor so injection runs once the context is available, before code
    // that follows super.onCreate in subclasses.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private qr.h_2 componentHandle;

  private void injectViewModelComponent() {
    if (getApplication() instanceof tr.b_2) {
      componentHandle = getComponentManager().b();
      if (componentHandle.b()) {
        componentHandle.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final qr.a_2 getComponentManager() {
    // The volatile read skips locking once set; the second check under the lock keeps
    // createComponentManager to one call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this activity. */
  protected qr.a_2 createComponentManager() {
    return new qr.a_2(this);
  }

  /** Injects this activity through the generated component, only once. */
  protected void injectActivity() {
    // The flag makes repeat calls no-ops, so fields are injected at most once.
    if (!injected) {
      injected = true;
      ((RequestMoneyAllRequestsInjector) yM()).injectAllRequests((RequestMoneyAllRequestsActivity) tr.d.a(this));
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory instead of replacing it.
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a tr.b_2, because onCreate then skips setting it.
    if (componentHandle != null) {
      componentHandle.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
