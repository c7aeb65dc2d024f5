/*
 * Base for RiskProviderErrorActivity that injects it through Dagger Hilt's
 * ActivityComponentManager, which is created lazily and kept for the activity's life. A
 * context-available listener registered in the constructor calls injectActivity, which casts the
 * component to RiskProviderErrorActivityInjector and injects once. After super.onCreate,
 * injectOnCreate takes the manager's SavedStateHandleHolder and gives it the default creation
 * extras if it is invalid; onDestroy clears the holder. Default ViewModels come from Hilt's
 * activity factory layered over the inherited one.
 */
package com.fenretia.wallet.risk.ui.riskprovider;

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

public abstract   class InjectableRiskProviderErrorActivity<V extends ProgressErrorView,P>
    extends BaseActivity<V,P>
        implements GeneratedComponentManager<Object> {

  private final Object componentLock = new Object();
  private SavedStateHandleHolder holder;
  private volatile ActivityComponentManager componentManager;
  private boolean injected = false;

  InjectableRiskProviderErrorActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  // Only an application that owns generated components provides the holder.
  private void injectOnCreate() {
    // The application is checked against Hilt's GeneratedComponentManager; if it is not one,
    // holder stays null and nothing is cleared on destroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      holder = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only while the holder reports itself invalid; a holder that is already
      // valid is left untouched.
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
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // A component that does not implement RiskProviderErrorActivityInjector makes this cast
      // throw ClassCastException.
      RiskProviderErrorActivityInjector component = (RiskProviderErrorActivityInjector) generatedComponent();
      component.inject(UnsafeCasts.<RiskProviderErrorActivity>unsafeCast(this));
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
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
