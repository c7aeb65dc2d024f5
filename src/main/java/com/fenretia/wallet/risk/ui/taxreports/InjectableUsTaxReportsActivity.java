/*
 * Base for UsTaxReportsActivity that gets its dependencies through Dagger Hilt. It builds an
 * ActivityComponentManager lazily, and a listener registered in the constructor injects the
 * activity once, through UsTaxReportsActivityInjector, as soon as a context is available. onCreate
 * then gives the manager's SavedStateHandleHolder the default ViewModel creation extras when it is
 * invalid, and onDestroy clears the holder. ViewModels are built by Hilt's activity factory on top
 * of the inherited default.
 */
package com.fenretia.wallet.risk.ui.taxreports;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.fenretia.wallet.base.ui.BaseActivity;

public abstract   class InjectableUsTaxReportsActivity<V extends ProgressErrorView,P>
    extends BaseActivity<V,P>
        implements GeneratedComponentManager<Object> {

  private final Object componentLock = new Object();
  /**
   * Assigned only in injectOnCreate, and only for an application that is a Hilt
   * GeneratedComponentManager.
   */
  private SavedStateHandleHolder holder;
  private volatile ActivityComponentManager componentManager;
  private boolean injected = false;

  InjectableUsTaxReportsActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Firing from this listener delays injection until the activity has a context, instead
            // of doing it in the constructor.
            injectActivity();
          }
        });
  }

  // Only an application that owns generated components provides the holder.
  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      holder = getComponentManager().getSavedStateHandleHolder();
      if (holder.isInvalid()) {
        holder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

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
    // Called at most once per instance, from inside the synchronized block in getComponentManager.
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      UsTaxReportsActivityInjector component = (UsTaxReportsActivityInjector) generatedComponent();
      component.inject(UnsafeCasts.<UsTaxReportsActivity>unsafeCast(this));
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
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // holder is null when injectOnCreate skipped it, so this check avoids a NullPointerException.
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
