/*
 * Adds Hilt field injection to an activity base class. The constructor registers a
 * context-available listener, and androidx fires such listeners from ComponentActivity.onCreate.
 * That means injectOnce runs during super.onCreate: it casts the component from the lazily built
 * ActivityComponentManager to ExternalLinksActivityInjector and injects this activity as an
 * ExternalLinksActivity. After super.onCreate returns, injectOnCreate takes the
 * SavedStateHandleHolder from the same manager, and onDestroy clears it.
 */
package com.fenretia.wallet.web.ui.externallinks;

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

public abstract class ExternalLinksActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a thread that passes the unlocked null check in getComponentManager sees the
   * instance fully built under componentLock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentHolder;

  /**
   * Keeps injectOnce from injecting more than once per activity instance, whatever number of times
   * the listener fires.
   */
  private boolean injected = false;

  /**
   * Runs from the constructor, so the listener is registered before the activity's context becomes
   * available.
   */
  ExternalLinksActivityBase() {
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
    if (!injected) {
      // Set before the cast and the injection, so a failed injection is not retried by a later
      // call.
      injected = true;
      ((ExternalLinksActivityInjector) generatedComponent()).injectExternalLinksActivity((ExternalLinksActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, which is passed in as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void injectOnCreate() {

    // Skipped unless the application implements GeneratedComponentManager. In that case componentHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      ActivityComponentManager componentManager = getComponentManager();

      // This is the same manager that backs generatedComponent, so the holder and the injected
      // component come from one instance.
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
    // Runs after super.onCreate, by which point the context listener has already called
    // injectOnce.
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the holder taken in onCreate. The null check covers activities where injectOnCreate
    // skipped the holder.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Creates the component manager on the first call. injectOnce reaches the component through
    // here.
    return getComponentManager().generatedComponent();
  }
}
