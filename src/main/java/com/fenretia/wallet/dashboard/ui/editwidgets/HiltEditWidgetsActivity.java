package com.fenretia.wallet.dashboard.ui.editwidgets;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * Only subclasses in this package can extend this class, because the constructor is
 * package-private.
 */
public abstract class HiltEditWidgetsActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
  private volatile a_2 componentManager;

  private h_2 retainedComponentHandle;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltEditWidgetsActivity() {
    addContextListener();
  }

  /**
   * The listener runs inject() once the context is available, so injected fields are set before
   * code that follows super.onCreate().
   */
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Hands the view model creation extras to the retained holder. Only invoked from onCreate().
   */
  private void initRetainedComponent() {
    // When the application is not a b_2, the handle stays null and onDestroy() skips it.
    if (getApplication() instanceof b_2) {
      retainedComponentHandle = getComponentManager().b();
      if (retainedComponentHandle.b()) {
        retainedComponentHandle.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final a_2 getComponentManager() {
    // Double-checked locking. The volatile field lets a manager built on one thread be seen whole
    // by others. A null result from createComponentManager() is retried on the next call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager; subclasses may return a different one.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void inject() {
    // The flag makes repeated calls a no-op, so injection runs once per instance.
    if (!injected) {
      injected = true;
      ((EditWidgetsActivityInjector) yM()).injectEditWidgetsActivity((EditWidgetsActivity) d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRetainedComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (retainedComponentHandle != null) {
      retainedComponentHandle.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
