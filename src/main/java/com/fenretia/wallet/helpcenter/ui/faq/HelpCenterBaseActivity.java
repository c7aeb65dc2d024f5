package com.fenretia.wallet.helpcenter.ui.faq;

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
 * Subclasses must sit in this package, since the only constructor is package-private.
 */
public abstract class HelpCenterBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>
    implements b_2 {
  /**
   * Volatile, so a thread that skips the lock sees a fully built manager.
   */
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private h_2 viewModelHelper;

  private boolean injected = false;

  /* package */ HelpCenterBaseActivity() {
    // The constructor only registers the callback; injection waits until a context is available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  // Only set up when the application itself provides the generated components.
  private void initViewModelComponent() {
    if (getApplication() instanceof b_2) {
      viewModelHelper = getComponentManager().b();
      if (viewModelHelper.b()) {
        viewModelHelper.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final a_2 getComponentManager() {
    // Checked again under the lock, so two threads never both create a manager.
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
   * Creates the ComponentManager for this Hilt Activity.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Injects this Activity through the generated component, once.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated callback, even after a failed injection, does nothing.
      injected = true;
      // Throws ClassCastException unless yM returns a HelpCenterContainerInjector and this is a
      // HelpCenterContainerActivity.
      HelpCenterContainerInjector injector = ((HelpCenterContainerInjector) yM());
      injector.injectHelpCenterContainerActivity((HelpCenterContainerActivity) tr.d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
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
    // Stays null when the application is not a b_2, since initViewModelComponent then sets
    // nothing.
    if (viewModelHelper != null) {
      viewModelHelper.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
