package com.fenretia.wallet.withdraw.ui.addbank;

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
 * Builds its component manager lazily and injects the activity once, when the context first
 * becomes available.
 */
public abstract class AddBankAccountActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private h_2 componentHolder;

  private boolean injected = false;

  /**
   * The listener fires inside super.onCreate(), so injected fields are set before subclass
   * onCreate code runs after that call.
   */
  AddBankAccountActivityBase() {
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
    // Double-checked locking. The volatile field guarantees a fully built manager on the unlocked
    // read, and only one is ever created.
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
    // Flag is set first, so nested or repeated calls do nothing. A failed injection is not
    // retried.
    if (!injected) {
      injected = true;
      ((AddBankAccountActivityInjector) yM()).injectAddBankAccountActivity((AddBankAccountActivity) tr.d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  private void injectOnCreate() {

    // Skipped unless the application implements b_2. In that case componentHolder stays null.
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
    // Null when onCreate did not set up the holder.
    if (componentHolder != null) {
      componentHolder.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
