package com.fenretia.wallet.crypto.ui.dashboard;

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

/**
 * Both type arguments are passed straight to BaseActivity.
 */
public abstract class HiltCryptoInfoActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {

  private h_2 viewModelHolder;
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();

  /**
   * Registers the context listener at construction, before the activity has a context.
   */
  HiltCryptoInfoActivityBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // May fire more than once; inject() keeps injection to a single run.
            inject();
          }
        });
  }

  private void initInjection() {
    // If the application is not a b_2, viewModelHolder stays null and onDestroy does nothing for
    // it.
    if (getApplication() instanceof b_2) {
      viewModelHolder = ((a_2) getComponentManager()).b();
      if (viewModelHolder.b()) {
        viewModelHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /** The ComponentManager used for creating the component. */
  public final a_2 getComponentManager() {
    // volatile plus the second check under componentLock gives one manager instance even with
    // concurrent first calls.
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
      // Set first, so an exception during injection does not lead to a second attempt.
      injected = true;
      ((CryptoInfoActivityInjector) (yM())).injectCryptoInfoActivity(d.a(this));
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

    // Guards the case where initInjection skipped holder creation.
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
