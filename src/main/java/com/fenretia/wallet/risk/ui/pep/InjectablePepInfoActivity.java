/*
 * Base for PepInfoActivity that connects it to an activity component manager created on first use.
 * A listener added in the constructor calls injectActivity once the activity has a context. That
 * method fetches the component, casts it to PepInfoActivityInjector and injects the activity a
 * single time. On create, the manager's holder is fetched and, if it asks for injection, given the
 * activity's default ViewModel creation extras; on destroy it is cleared.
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

public abstract   class InjectablePepInfoActivity<V extends ProgressErrorView,P>
    extends BaseActivity<V,P>
        implements GeneratedComponentOwner {

  private final Object componentLock = new Object();
  /**
   * Set only in injectOnCreate, and only when the application is a GeneratedComponentOwner;
   * otherwise it stays null, hence the null check in onDestroy.
   */
  private ActivityComponentHolder holder;
  private volatile ActivityComponentManager componentManager;
  private boolean injected = false;

  InjectablePepInfoActivity() {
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

  /**
   * Overridable hook; getComponentManager calls it at most once per instance, under componentLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      PepInfoActivityInjector component = (PepInfoActivityInjector) getGeneratedComponent();
      component.inject(UnsafeCasts.<PepInfoActivity>cast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed to ViewModelFactories together with this activity, and
    // whatever that returns becomes the activity's default factory.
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
