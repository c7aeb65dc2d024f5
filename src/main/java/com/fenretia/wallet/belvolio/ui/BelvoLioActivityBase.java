/*
 * Adds dependency injection to an activity. The constructor registers a listener that injects the
 * activity from the component of an ActivityComponentManager, created on first use, once the
 * context is available. onCreate then binds that manager's SavedStateHandleHolder, and onDestroy
 * clears it. The injected flag and the double-checked lock limit injection and manager creation to
 * one each per instance.
 */
package com.fenretia.wallet.belvolio.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that injects {@link BelvoLioActivity} through its generated component.
 */
public abstract class BelvoLioActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Holds the ActivityComponentManager; it is volatile so the unlocked read in getComponentManager
   * sees a fully built value.
   */
  private volatile ActivityComponentManager generatedComponent;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder componentManager;

  BelvoLioActivityBase() {
    // Registered during construction so the listener is in place before the context becomes
    // available while the activity is being created.
    this.registerContextListener();
  }

  private void registerContextListener( ) {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnContextAvailable();
      }
    });
  }

  private void injectComponent() {
    // This setup runs only when the application implements GeneratedComponentManager; otherwise componentManager stays
    // null and onDestroy skips it.
    if(getApplication() instanceof GeneratedComponentManager) {
      // Takes the holder from the same manager that supplied the injection component, so no second
      // manager is created.
      this.componentManager = this.getComponentManager().getSavedStateHandleHolder();
      // An invalid holder gets the activity's default creation extras; a valid one keeps the
      // extras it already has.
      if(componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if(generatedComponent == null) {
      Object lock = componentLock;
      synchronized (lock) {
        if(generatedComponent == null) {
          generatedComponent = createComponentManager();
        }
      }
    }
    return generatedComponent;
  }

  /**
   * Creates the component manager. Subclasses can override this method.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the activity once, when its context becomes available.
   */
  protected void injectOnContextAvailable() {
    if(!injected) {
      // Set before the injector call so any later context-available callback on this instance does
      // nothing. The casts need the component to implement BelvoLioActivityInjector and this
      // instance to be a BelvoLioActivity.
      injected = true;
      ((BelvoLioActivityInjector) this.generatedComponent()).injectBelvoLioActivity((BelvoLioActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models that the component provides are built through it,
    // with super's factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the parent's creation steps, including the context-available
    // callback, come before the holder is bound.
    injectComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application does not implement GeneratedComponentManager.
    if(componentManager != null) {
      // Clears the holder bound in onCreate, after the parent's own teardown has run.
      componentManager.clear();
    }
  }

  /**
   * Returns the generated component used for injection.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
