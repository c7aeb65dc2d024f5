/*
 * Adds Hilt dependency injection to OtherMerchantsActivity on top of SearchActivity. The
 * constructor registers a context-available listener that calls inject(). inject() takes the
 * component from a lazily built ActivityComponentManager, casts it to MerchantActivityComponent
 * and injects the concrete activity. onCreate keeps the manager's SavedStateHandleHolder and gives
 * it default view-model creation extras when it is invalid, and onDestroy clears it. The default
 * view-model factory is wrapped by Hilt's activity factory.
 */
package com.fenretia.wallet.belvolio.ui.merchant;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.search.SearchView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OtherMerchantsActivity<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T> implements GeneratedComponentManager<Object> {
  /**
   * Built on first use by getComponentManager; volatile so the unlocked null check there sees a
   * manager that another thread has already published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder retainedComponent;

  /**
   * Lets inject() run the component's injection at most once per instance, even if the listener
   * fires again or a subclass calls inject() itself.
   */
  private boolean injected = false;

  Hilt_OtherMerchantsActivity() {
    // Injection runs as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Throws ClassCastException unless generatedComponent() returns a MerchantActivityComponent and this is an
   * OtherMerchantsActivity.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so an injection that throws is not retried on a
      // later context-available event.
      injected = true;
      ((MerchantActivityComponent) generatedComponent()).inject((OtherMerchantsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
      this.retainedComponent = holder;
      // Only an invalid holder gets this activity's default creation extras; a valid one keeps the
      // extras it already has.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, because onCreate then skips the assignment.
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed as the delegate that Hilt's activity factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
