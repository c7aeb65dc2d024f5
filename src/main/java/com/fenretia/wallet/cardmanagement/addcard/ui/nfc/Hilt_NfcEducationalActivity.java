/*
 * Adds Hilt dependency injection to NfcEducationalActivity on top of BaseActivity. The
 * constructor's context-available listener calls inject(). inject() pulls the component from a
 * lazily built ActivityComponentManager and injects the concrete activity through
 * NfcEducationalActivityComponent, once per instance. onCreate stores the manager's
 * SavedStateHandleHolder and gives it default creation extras if it is invalid, onDestroy clears
 * it, and the view-model factory goes through Hilt's activity factory.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui.nfc;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NfcEducationalActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Created lazily under componentLock; volatile so the first unlocked read in getComponentManager
   * is reliable across threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder retainedComponent;

  private boolean injected = false;

  Hilt_NfcEducationalActivity() {
    // Injection runs as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Throws ClassCastException if generatedComponent() is not an NfcEducationalActivityComponent or
   * this is not an NfcEducationalActivity.
   */
  protected void inject() {
    if (!injected) {
      // Set before the injection call, so a repeated or failed attempt never injects again.
      injected = true;
      ((NfcEducationalActivityComponent) generatedComponent()).inject((NfcEducationalActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is tracked only for GeneratedComponentManager applications; otherwise
    // retainedComponent stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
      this.retainedComponent = holder;
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers the case where onCreate skipped the holder.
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
    // Double-checked locking ensures exactly one manager per instance while avoiding the lock once
    // it exists.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
