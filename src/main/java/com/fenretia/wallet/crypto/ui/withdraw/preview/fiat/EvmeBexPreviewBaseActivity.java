package com.fenretia.wallet.crypto.ui.withdraw.preview.fiat;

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
 * The constructor is package-private, so subclasses must live in this package.
 */
public abstract class EvmeBexPreviewBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  /**
   * Volatile makes the unsynchronized first read safe for double-checked locking.
   */
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();

  private boolean injectedFlag = false;

  private h_2 retainedComponent;

  /**
   * The listener is registered here so that it is present before the context attaches.
   */
  EvmeBexPreviewBaseActivity() {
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
      // Assigned only for a b_2 application; otherwise it stays null for onDestroy.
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
          // Checked again under the lock so that only one manager is ever created.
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
      // Set before injecting so that a reentrant call returns early. The flag remains set if
      // injection throws.
      injectedFlag = true;
      ((EvmeBexPreviewInjector) yM()).injectEvmeBexPreviewActivity(tr.d.a(this));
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
    // Null when the application is not a b_2.
    if (retainedComponent != null) {
      retainedComponent.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
