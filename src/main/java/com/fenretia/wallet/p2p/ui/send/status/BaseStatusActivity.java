/*
 * Lazily creates one ActivityComponentManager per activity and casts the object it returns to
 * StatusInjector to inject SendMoneyStatusActivity. In onCreate it takes the saved-state holder
 * from that manager and fills in its extras, and onDestroy clears that holder. View models are
 * built through the Dagger Hilt activity factory, which wraps the superclass factory.
 */
package com.fenretia.wallet.p2p.ui.send.status;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the send-status screen: members are injected once from a context listener, and onCreate
 * does extra setup only for a GeneratedComponentManager application.
 */
public abstract class BaseStatusActivity<V extends ProgressErrorView, P>
    extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Null until onCreate runs under a GeneratedComponentManager application; onDestroy clears it
   * but does not set it back to null.
   */
  private SavedStateHandleHolder activityComponentHolder;

  /** This is the component manager. **/
  private volatile ActivityComponentManager componentManager;

  /** This is the lock for the component manager. **/
  private final Object componentLock = new Object();

  /**
   * Guards injection so it runs at most once per instance.
   */
  private boolean injected = false;

  /**
   * Double-checked locking: the volatile read skips the lock once the manager is set, and the
   * second check inside the lock stops two threads from each creating a manager.
   */
  public final ActivityComponentManager getComponentManager() {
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
   * Subclasses may override this to supply a different manager; getComponentManager calls it only
   * while holding componentLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the members only once, when a context first becomes available.
  protected void injectOnContextAvailable() {
    if (!injected) {
      // The flag is set before injecting, so a later context callback does nothing even if the
      // first injection is still running or has thrown.
      injected = true;
      ((StatusInjector) generatedComponent()).injectStatus(
          (SendMoneyStatusActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Called from the constructor, so the listener is in place before the activity's context becomes
   * available.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnContextAvailable();
      }
    });
  }

  private void injectOnCreate() {
    // activityComponentHolder is assigned only for a GeneratedComponentManager application, so onDestroy checks it
    // for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      activityComponentHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports invalid, which leaves an already valid holder
      // untouched.
      if (activityComponentHolder.isInvalid()) {
        activityComponentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the default that the activity factory builds on.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  BaseStatusActivity() {
    registerContextListener();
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
    if (activityComponentHolder != null) {
      activityComponentHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
