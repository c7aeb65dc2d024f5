package com.fenretia.wallet.prepaid.ui.apply.physical;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Dependencies are set when the context becomes available. onCreate fetches a component only if
 * the application implements GeneratedComponentManager.
 */
public abstract class ApplyPhysicalBaseActivity<V extends ProgressErrorView, P> extends
    BaseActivity<V, P> implements GeneratedComponentManager<Object> {

  private SavedStateHandleHolder activityComponent;

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The constructor is package-private, so only subclasses in this package can extend this class.
   */
  ApplyPhysicalBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      activityComponent = getComponentManager().getSavedStateHandleHolder();
      if (activityComponent.isInvalid()) {
        activityComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * The outer check skips the lock once the manager is set. The inner check means
   * createComponentManager runs at most once.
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The flag limits injection to one run per instance.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ApplyPhysicalActivityInjector) generatedComponent())
          .injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application is not a GeneratedComponentManager.
    if (activityComponent != null) {
      activityComponent.clear();
    }
  }
}
