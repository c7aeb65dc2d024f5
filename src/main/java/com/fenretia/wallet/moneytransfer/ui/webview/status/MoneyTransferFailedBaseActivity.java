/*
 * Gives the activity that extends it field injection and view-model support from a generated
 * component. The constructor registers a listener, and once the context is available that listener
 * calls injectActivity. injectActivity gets the component from the lazily created
 * ActivityComponentManager, casts it to MoneyTransferFailedInjector and passes in this instance
 * cast to MoneyTransferFailedActivity. onCreate then gives the manager's SavedStateHandleHolder
 * its view-model creation extras, and onDestroy clears that holder. Both casts fail at runtime
 * unless the component and the concrete instance really have those types.
 */
package com.fenretia.wallet.moneytransfer.ui.webview.status;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MoneyTransferFailedBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  private final Object componentLock;

  /** Created lazily under {@link #componentLock}. */
  private volatile ActivityComponentManager componentManager;

  private boolean injected;

  /* package */ MoneyTransferFailedBaseActivity() {
    this.componentLock = new Object();
    this.componentManager = null;
    this.injected = false;
    // The listener is registered in the constructor so that it is in place before the context can
    // become available, and injection cannot miss that event.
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

  private SavedStateHandleHolder componentHandle;

  private void injectViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHandle = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a holder that already has them is left
      // as it is.
      if (componentHandle.isInvalid()) {
        componentHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: once the manager exists, the volatile read skips the lock, and the
    // second check inside the lock stops two threads from each creating a manager.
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects this activity through the generated component, only once. */
  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the call, so a repeated context event, or a call made during
      // injection, does nothing.
      injected = true;
      ((MoneyTransferFailedInjector) generatedComponent()).inject((MoneyTransferFailedActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, so the holder is prepared only after the base activity is
    // created; @CallSuper makes subclasses call this method, or the holder is never set.
    injectViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, because onCreate then skips setting it.
    if (componentHandle != null) {
      componentHandle.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
