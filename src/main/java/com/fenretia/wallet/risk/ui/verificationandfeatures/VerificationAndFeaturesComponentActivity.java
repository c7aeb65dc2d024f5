package com.fenretia.wallet.risk.ui.verificationandfeatures;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;

import tr.b_2;

import app.auth3.ProgressErrorView;

/**
 * Abstract with a package-private constructor, so only subclasses in this package can extend it.
 * The cast in injectActivity expects a VerificationAndFeaturesActivity instance.
 */
public abstract class VerificationAndFeaturesComponentActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {

  private volatile a_2 component;

  private final Object componentLock = new Object();

  private h_2 componentManager;

  private boolean injected = false;

  VerificationAndFeaturesComponentActivity() {
    super();
    // Registered in the constructor so injection runs when a context is first attached, before
    // subclass code after super.onCreate reads injected fields.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        injectActivity();
      }
    });
  }

  private void injectIfNeeded() {
    Application application = getApplication();
    boolean generatedComponentOwner = application instanceof b_2;
    // Only an application implementing b_2 gets componentManager assigned. Otherwise it stays null
    // and onDestroy skips it.
    if (generatedComponentOwner) {
      componentManager = getComponentManager().b();
      boolean hasViewModelComponent = componentManager.b();
      if (hasViewModelComponent) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  public final a_2 getComponentManager() {
    // The volatile field and the second null check under the lock stop two threads from each
    // creating an a_2.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  /**
   * Creates the component manager.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void injectActivity() {
    // The flag is set before inject, so a repeated callback, or one after a failed inject, does
    // nothing.
    if (!injected) {
      injected = true;
      ((VerificationAndFeaturesInjector) yM())
      .inject((VerificationAndFeaturesActivity) tr.d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory instead of replacing it.
    return pr.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application is not a b_2 or onCreate never ran.
    if (componentManager != null) {
      componentManager.a();
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
}
