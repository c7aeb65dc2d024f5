/*
 * Base for PepDeclarationActivity: it creates one activity component manager on first use and
 * injects the concrete activity through PepDeclarationActivityInjector. Injection is triggered
 * from a context-available listener that the constructor registers, not from the constructor
 * itself. injectOnCreate runs after super.onCreate; it takes the manager's holder and initialises
 * it with the default ViewModel creation extras when shouldInject is true. onDestroy clears that
 * holder, and ViewModel factories are routed through ViewModelFactories.
 */
package com.fenretia.wallet.risk.ui.pep;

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

public abstract   class InjectablePepDeclarationActivity<V extends ProgressErrorView,P>
    extends BaseActivity<V,P>
        implements GeneratedComponentOwner {

  private final Object componentLock = new Object();
  private ActivityComponentHolder holder;
  private volatile ActivityComponentManager componentManager;
  private boolean injected = false;

  InjectablePepDeclarationActivity() {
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
    if (getApplication() instanceof GeneratedComponentOwner) {
      holder = getComponentManager().getHolder();
      if (holder.shouldInject()) {
        holder.init(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check stops two threads from each creating one.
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
    // The flag is flipped before injecting, so any later call returns at once.
    if (!injected) {
      injected = true;
      PepDeclarationActivityInjector component = (PepDeclarationActivityInjector) getGeneratedComponent();
      component.inject(UnsafeCasts.<PepDeclarationActivity>cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Subclasses that override onCreate must call super, or injectOnCreate never runs and no holder
   * is set up.
   */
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
