/*
 * Abstract base that adds Hilt injection and Hilt ViewModel support to MoneyTransferActivity. A
 * context listener, set up in the constructor, triggers injectOnce. injectOnce passes this
 * instance, cast to MoneyTransferAnnouncementActivity, to the component from generatedComponent(),
 * so only that subclass type is valid here. One ActivityComponentManager, created on first use,
 * provides the component and the SavedStateHandleHolder. onCreate sets up the holder for a
 * Hilt-generated application, and onDestroy clears it.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator.announcements;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity;
import app.moneytransfer.base.MoneyTransferPresenter;
import app.moneytransfer.base.MoneyTransferView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AnnouncementBaseActivity<
  V extends MoneyTransferView, P extends MoneyTransferPresenter<V>>
  extends MoneyTransferActivity<V, P> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the check outside the lock sees only a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;
  private SavedStateHandleHolder retainedLifecycle;

  /**
   * Package-private, so only classes in this package can extend this base.
   */
  AnnouncementBaseActivity() {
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
    // Skipped unless the application is a GeneratedComponentManager, and in that case no holder or
    // extras are set up.
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = getComponentManager().getSavedStateHandleHolder();
      // Default creation extras are passed on only while the holder is invalid.
      if (retainedLifecycle.isInvalid()) {
        retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: calls made after creation do not lock, and the inner recheck limits
    // createComponentManager() to a single run.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Activity if it has not already been injected.
   *
   * <p>This method is a no-op if it has already been called.
   */
  protected void injectOnce() {
    if (!injected) {
      // Set first so re-entry is a no-op; the cast requires generatedComponent() to return an
      // AnnouncementActivityComponent.
      injected = true;
      ((AnnouncementActivityComponent) generatedComponent())
        .injectAnnouncementActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, which serves as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
    // Null if the application is not a GeneratedComponentManager, so nothing was set up to release.
    if (retainedLifecycle != null) {
      retainedLifecycle.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
