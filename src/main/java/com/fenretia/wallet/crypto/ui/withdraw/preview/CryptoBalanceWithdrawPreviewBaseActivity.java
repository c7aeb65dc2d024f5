/*
 * Supplies the Hilt wiring for an activity: injection once a context is available, a Hilt
 * view-model factory, and a SavedStateHandleHolder kept for the activity's lifetime. Control runs
 * from the constructor's listener to injectActivity, which casts generatedComponent() to
 * CryptoBalanceWithdrawPreviewInjector and hands it this activity. onCreate then prepares the
 * holder and onDestroy clears it. Every path to the component goes through getComponentManager,
 * which builds the manager at most once.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CryptoBalanceWithdrawPreviewBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injectedFlag = false;

  private SavedStateHandleHolder retainedComponent;

  CryptoBalanceWithdrawPreviewBaseActivity() {
    super();
    // Registering here, before any lifecycle callback, puts the listener in place by the time
    // ComponentActivity dispatches context availability.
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
    if (getApplication() instanceof GeneratedComponentManager) {
      // Assigned only when the application implements GeneratedComponentManager; otherwise it stays null.
      retainedComponent = getComponentManager().getSavedStateHandleHolder();
      if (retainedComponent.isInvalid()) {
        retainedComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily created with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock means that two threads which both saw null before
        // locking still create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity once, as soon as a context is available.
  protected void injectActivity() {
    if (!injectedFlag) {
      // Marking first makes a second invocation, whether from the listener or from a subclass, a
      // no-op.
      injectedFlag = true;
      ((CryptoBalanceWithdrawPreviewInjector) generatedComponent()).injectCryptoBalanceWithdrawPreviewActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getApplication() returns null in the constructor, before the activity is attached, so this
    // check has to wait for onCreate.
    injectViewModelIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedComponent != null) {
      // Releases the holder when the activity is destroyed; this runs only after super.onDestroy
      // has finished.
      retainedComponent.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
