package com.fenretia.wallet.belvolio.ui.info;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.ProgressErrorView;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;

import tr.b_2;

/**
 * Base activity that injects {@link AnalyticsInfoActivity} through its generated component.
 */
public abstract class AnalyticsInfoActivityBase<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  /**
   * Volatile so the double-checked lock in getComponentManager hands a fully built instance to
   * other threads.
   */
  private volatile a_2 generatedComponent;

  private final Object componentLock = new Object();

  /**
   * Makes sure the context listener injects at most once per instance.
   */
  private boolean injected = false;

  private h_2 componentManager;

  /**
   * The listener is registered in the constructor so that it fires during super.onCreate, before
   * subclass code reads injected fields.
   */
  AnalyticsInfoActivityBase() {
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
    // This setup runs only when the application implements b_2; otherwise componentManager stays
    // null and onDestroy skips it.
    if(getApplication() instanceof b_2) {
      this.componentManager = this.getComponentManager().b();
      if(componentManager.b()) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * The unlocked check avoids locking once the component exists, and the locked check stops two
   * threads from each creating one.
   */
  public final a_2 getComponentManager() {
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
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Injects the activity once, when its context becomes available.
   */
  protected void injectOnContextAvailable() {
    // The flag is set before the call, so if injection throws it is not retried.
    if(!injected) {
      injected = true;
      ((AnalyticsInfoActivityInjector) this.yM()).injectAnalyticsInfoActivity((AnalyticsInfoActivity) tr.d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory are created through this wrapped default.
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application does not implement b_2.
    if(componentManager != null) {
      componentManager.a();
    }
  }

  /**
   * Returns the generated component used for injection.
   */
  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
