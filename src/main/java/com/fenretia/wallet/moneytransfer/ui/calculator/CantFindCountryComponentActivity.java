package com.fenretia.wallet.moneytransfer.ui.calculator;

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
 * Unlike its siblings this extends BaseActivity, and P has no bound; injection and view-model
 * setup work the same way.
 */
public abstract class CantFindCountryComponentActivity<
  V extends ProgressErrorView, P>
  extends BaseActivity<V, P> implements b_2 {

  /**
   * Volatile so a non-null read also shows the fully constructed manager.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;
  private h_2 retainedLifecycle;

  /**
   * Registering here lets injection run on context attach, before subclass onCreate code.
   */
  CantFindCountryComponentActivity() {
    super();
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                injectOnce();
              }
            });
  }

  private void initViewModelComponent() {
    if (getApplication() instanceof b_2) {
      retainedLifecycle = getComponentManager().b();
      if (retainedLifecycle.b()) {
        retainedLifecycle.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock keeps the manager to a single instance.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager of this activity.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Inject the Activity if it has not already been injected.
   *
   * <p>This method is a no-op if it has already been called.
   */
  protected void injectOnce() {
    if (!injected) {
      // Set first so re-entry is a no-op; the cast requires yM() to return a
      // CantFindCountryActivityComponent.
      injected = true;
      ((CantFindCountryActivityComponent) yM())
              .injectCantFindCountryActivity(d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application is not a b_2, so nothing was set up to release.
    if (retainedLifecycle != null) {
      retainedLifecycle.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
