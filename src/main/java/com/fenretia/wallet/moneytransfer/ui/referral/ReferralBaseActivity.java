/*
 * Wires dependencies into the referral activity. The constructor adds a context-available listener
 * that calls inject. inject gets the component from the lazily built ActivityComponentManager,
 * treats it as a ReferralInjector and injects this activity. onCreate stores the component's
 * SavedStateHandleHolder and gives it the default creation extras when it is invalid; onDestroy
 * clears it. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.fenretia.wallet.moneytransfer.ui.referral;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity;
import app.moneytransfer.base.MoneyTransferPresenter;
import app.moneytransfer.base.MoneyTransferView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MoneyTransferReferralActivity once and manages the SavedStateHandleHolder holder between onCreate and
 * onDestroy.
 */
public abstract class ReferralBaseActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>>
  extends MoneyTransferActivity<V, P>
  implements GeneratedComponentManager<Object>
{
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * One-shot guard for inject, flipped before the component call.
   */
  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;
  
  /**
   * The constructor is package-private, so only classes in this package can extend it. Listener
   * registration must happen before onCreate dispatches context availability.
   */
  ReferralBaseActivity() {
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
      // Only runs for a GeneratedComponentManager application. The holder kept here is the one
      // cleared in onDestroy.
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
    // Double-checked locking: the volatile read avoids the lock once the field is set, and the
    // re-check inside the lock keeps a race from creating two managers.
    if (componentManager == null) {
      Object obj = componentManagerLock;
      synchronized (obj) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  
  protected ActivityComponentManager createComponentManager() {
    // Reached only while the field is null and the lock is held.
    return new ActivityComponentManager(this);
  }
  
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReferralInjector) generatedComponent()).inject((MoneyTransferReferralActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the inherited factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the listener has already injected the activity.
    initSavedStateHandles();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Skipped when the application is not a GeneratedComponentManager, since the holder was never set.
      savedStateHandleHolder.clear();
    }
  }
}
