/*
 * Provides an activity base class with dependency injection through a component manager created on
 * first use. A context-available listener added in the constructor calls inject. inject casts
 * generatedComponent() to HelpCenterContainerInjector and passes in this activity cast to
 * HelpCenterContainerActivity. When the application is a GeneratedComponentManager, onCreate takes
 * the saved-state holder from the same manager and onDestroy clears it. View models are created
 * through the component, because getDefaultViewModelProviderFactory wraps the inherited factory.
 */
package com.fenretia.wallet.helpcenter.ui.faq;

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

public abstract class HelpCenterBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P>
    implements GeneratedComponentManager<Object> {
  /**
   * Null until the first getComponentManager call; volatile so threads that skip the lock still
   * see a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Lock object reserved for creating the manager.
   */
  private final Object componentLock = new Object();

  /**
   * Saved-state holder obtained from the manager in onCreate and cleared in onDestroy.
   */
  private SavedStateHandleHolder viewModelHelper;

  /**
   * Allows inject's body to run only on its first call.
   */
  private boolean injected = false;

  /* package */ HelpCenterBaseActivity() {
    // Because it is added in the constructor, the listener is in place before a context can reach
    // the activity.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  // Only set up when the application itself provides the generated components.
  private void initViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHelper = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the activity's default creation extras; a valid one keeps
      // its current extras.
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The fast path skips locking once the manager exists; the second check inside the lock
    // prevents a duplicate when two threads start together.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Goes through the overridable method, so a subclass can choose the manager type.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager for this Hilt Activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this Activity through the generated component, once.
   */
  protected void inject() {
    if (!injected) {
      // Flagged before the cast and the injection, so a throw from either leaves the activity
      // treated as injected and later calls do nothing.
      injected = true;
      // Throws ClassCastException unless generatedComponent returns a HelpCenterContainerInjector and this is a
      // HelpCenterContainerActivity.
      HelpCenterContainerInjector injector = ((HelpCenterContainerInjector) generatedComponent());
      injector.injectHelpCenterContainerActivity((HelpCenterContainerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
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
    // Stays null when the application is not a GeneratedComponentManager, since initViewModelComponent then sets
    // nothing.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Returns the component from the lazily built manager; inject casts the same object to
    // HelpCenterContainerInjector.
    return getComponentManager().generatedComponent();
  }
}
