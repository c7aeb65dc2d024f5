/*
 * Base activity that builds an activity component manager on first use and uses it to inject the
 * concrete KycSdkBridgeActivity. The constructor registers a context-available listener that calls
 * injectActivity, which casts the component to KycActivityInjector and injects the activity once.
 * After super.onCreate, injectOnCreate fetches the manager's holder and initialises it with the
 * default ViewModel creation extras; onDestroy clears that holder. The same manager backs
 * getGeneratedComponent.
 */
package com.fenretia.wallet.risk.ui.kyc3000;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import component.ActivityComponentHolder;
import component.ActivityComponentManager;
import injection.fragment.GeneratedComponentOwner;
import injection.fragment.UnsafeCasts;
import app.auth3.ProgressErrorView;
import viewmodel.ViewModelFactories;

import com.fenretia.wallet.base.ui.BaseActivity;

public abstract   class InjectableKycActivity<V extends ProgressErrorView,P>
    extends BaseActivity<V,P>
        implements GeneratedComponentOwner {

  private final Object componentLock = new Object();
  private ActivityComponentHolder holder;
  /**
   * Volatile so that the double-checked creation in getComponentManager hands a fully built
   * manager to every thread.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Set before inject runs, so a repeated context-available callback does not inject a second
   * time.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  InjectableKycActivity() {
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
    // If the application is not a GeneratedComponentOwner, holder stays null and onDestroy skips
    // clearing it.
    if (getApplication() instanceof GeneratedComponentOwner) {
      holder = getComponentManager().getHolder();
      if (holder.shouldInject()) {
        holder.init(this.getDefaultViewModelCreationExtras());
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
      // Throws ClassCastException if the component does not implement KycActivityInjector.
      KycActivityInjector component = (KycActivityInjector) getGeneratedComponent();
      component.inject(UnsafeCasts.<KycSdkBridgeActivity>cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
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
  public final Object getGeneratedComponent() {
    return getComponentManager().getComponent();
  }
}
