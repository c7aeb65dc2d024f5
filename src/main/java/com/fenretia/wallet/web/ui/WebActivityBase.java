package com.fenretia.wallet.web.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds its component manager lazily and injects the activity exactly once, as soon as a context
 * is available.
 */
public abstract class WebActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentHolder;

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
  public final ActivityComponentManager getComponentManager() {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects this activity on the first call; later calls do nothing. */
  protected void injectOnce() {
    // The flag is set before injecting, so a nested call does nothing. If injection throws, later
    // calls still skip it.
    if (!injected) {
      injected = true;
      ((WebActivityInjector) generatedComponent()).injectWebActivity((WebActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void injectOnCreate() {

    // The holder is set up only when the application implements GeneratedComponentManager. Otherwise componentHolder
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      ActivityComponentManager componentManager = getComponentManager();

      componentHolder = (componentManager).getSavedStateHandleHolder();

      // Hands the default view model creation extras to the holder when it asks for them.
      if (componentHolder.isInvalid()) {
          componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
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
      componentHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
