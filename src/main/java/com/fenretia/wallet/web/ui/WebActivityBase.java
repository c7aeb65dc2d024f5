package com.fenretia.wallet.web.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import qr.a_2;
import qr.h_2;
import tr.b_2;

/**
 * Builds its component manager lazily and injects the activity exactly once, as soon as a context
 * is available.
 */
public abstract class WebActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private h_2 componentHolder;

  private boolean injected = false;

  /**
   * Registering here means injection runs inside super.onCreate(), before any subclass code that
   * follows that call.
   */
  WebActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }

  /** Returns the component manager, creating it on first use. */
  public final a_2 getComponentManager() {
    // The volatile field lets the unlocked read see a fully built manager, and the lock keeps two
    // threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to provide a custom implementation.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /** Injects this activity on the first call; later calls do nothing. */
  protected void injectOnce() {
    // The flag is set before injecting, so a nested call does nothing. If injection throws, later
    // calls still skip it.
    if (!injected) {
      injected = true;
      ((WebActivityInjector) yM()).injectWebActivity((WebActivity) tr.d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  private void injectOnCreate() {

    // The holder is set up only when the application implements b_2. Otherwise componentHolder
    // stays null.
    if (getApplication() instanceof b_2) {
      a_2 componentManager = getComponentManager();

      componentHolder = (componentManager).b();

      // Hands the default view model creation extras to the holder when it asks for them.
      if (componentHolder.b()) {
          componentHolder.c(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder setup.
    if (componentHolder != null) {
      componentHolder.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
