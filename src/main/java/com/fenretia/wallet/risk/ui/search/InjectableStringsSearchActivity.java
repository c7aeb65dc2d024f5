package com.fenretia.wallet.risk.ui.search;

import app.search.SearchView;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import component.ActivityComponentHolder;
import component.ActivityComponentManager;
import injection.fragment.GeneratedComponentOwner;
import injection.fragment.UnsafeCasts;
import viewmodel.ViewModelFactories;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

/**
 * injectActivity() casts instances to StringsSearchActivity; the package-private constructor keeps
 * subclasses here. One T ties view, presenter and activity together.
 */
public abstract  class InjectableStringsSearchActivity<V extends SearchView<T>,
        P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T>
        implements GeneratedComponentOwner {

  private final Object componentLock = new Object();
  private ActivityComponentHolder holder;
  /**
   * Volatile: read outside the lock on the fast path of getComponentManager().
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Ensures one injection per instance; set before inject so a throwing inject is not retried.
   */
  private boolean injected = false;

  InjectableStringsSearchActivity() {
    // Registered here so injection happens as the context arrives in super.onCreate(), ahead of
    // subclass onCreate code.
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
      // Throws ClassCastException unless the component implements StringsSearchActivityInjector.
      StringsSearchActivityInjector component =
              (StringsSearchActivityInjector) getGeneratedComponent();
      component.inject(UnsafeCasts.<StringsSearchActivity>cast(this));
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
      // Null unless the application is a GeneratedComponentOwner.
      holder.clear();
    }
  }

  @Override
  public final Object getGeneratedComponent() {
    return getComponentManager().getComponent();
  }
}
