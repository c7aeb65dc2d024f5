/*
 * Wires dependencies into the consent-warning activity. The constructor adds a context-available
 * listener that calls inject, which gets the component through getComponentManager, casts it to
 * ConsentWarningInjector and injects this activity as a ConsentWarningActivity. onCreate links the
 * component's SavedStateHandleHolder to the default creation extras when the holder is invalid,
 * and onDestroy clears it. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.consentwarining;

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

/**
 * Unlike the other bases, this extends BaseActivity, and P has no bound. Injection runs once, and
 * the SavedStateHandleHolder holder lives from onCreate to onDestroy.
 */
public abstract class ConsentWarningBaseActivity<V extends ProgressErrorView, P>
  extends BaseActivity<V, P>
  implements GeneratedComponentManager<Object>
{
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject; it is flipped before the component call, so any second context-available
   * callback is a no-op.
   */
  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;
  
  /**
   * The constructor is package-private, so only classes in this package can extend it. The
   * listener it registers is the only caller of inject in this class.
   */
  ConsentWarningBaseActivity() {
    registerInjectionListener();
  }
  
  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  
  private void initSavedStateHandles() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Skipped when the application is not a GeneratedComponentManager, which leaves the field
      // null; onDestroy checks for that null.
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      Object obj = componentManagerLock;
      // A second null check under the lock, together with the volatile field, means one manager
      // per activity even if two threads race.
      synchronized (obj) {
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
  
  protected void inject() {
    // UnsafeCasts performs an unchecked cast; if this instance is not a ConsentWarningActivity,
    // the explicit cast throws a ClassCastException.
    if (!injected) {
      injected = true;
      ((ConsentWarningInjector) generatedComponent()).inject((ConsentWarningActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandles();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, because initSavedStateHandles
    // never assigned it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
