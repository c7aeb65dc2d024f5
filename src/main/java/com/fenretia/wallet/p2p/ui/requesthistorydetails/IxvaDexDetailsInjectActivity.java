package com.fenretia.wallet.p2p.ui.requesthistorydetails;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

/**
 * Base for IxvaDexDetailsActivity. The object passed to the injector must be that
 * type, or the cast in injectActivity throws.
 */
public abstract class IxvaDexDetailsInjectActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements tr.b_2 {
  private volatile qr.a_2 componentManager;

  private final Object componentLock = new Object();

  private qr.h_2 componentHolder;

  private boolean injected = false;

  /**
   * Register in the constructor so injection fires before onCreate's own body runs.
   */
  IxvaDexDetailsInjectActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  // Prepares the component holder when the application provides a generated component.
  private void inject() {
    // When the application is not a tr.b_2, no holder is created and onDestroy skips release.
    if (getApplication() instanceof tr.b_2) {
      componentHolder = getComponentManager().b();
      if (componentHolder.b()) {
        componentHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }

  public final qr.a_2 getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking. The volatile field makes the created manager visible to other
      // threads.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected qr.a_2 createComponentManager() {
    return new qr.a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Flag set first, so repeated context callbacks never inject a second time.
      injected = true;
      ((IxvaDexDetailsInjector) yM()).injectHistoryDetailsActivity((IxvaDexDetailsActivity) tr.d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      componentHolder.a();
    }
  }
}
