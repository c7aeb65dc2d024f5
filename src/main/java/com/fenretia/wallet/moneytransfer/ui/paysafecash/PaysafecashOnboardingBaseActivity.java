/*
 * Wires dependencies into the Paysafecash onboarding activity. A context-available listener
 * registered in the constructor calls inject, which asks the lazily created
 * ActivityComponentManager for its component and passes this activity to that component as a
 * PaysafecashOnboardingInjector. After super.onCreate, the component's SavedStateHandleHolder is
 * kept and, if invalid, given the default creation extras. onDestroy clears the holder. ViewModels
 * resolve through Hilt's wrapped default factory.
 */
package com.fenretia.wallet.moneytransfer.ui.paysafecash;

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
 * Injects MoneyTransferPaysafecashOnboardingActivity once and ties the SavedStateHandleHolder holder to onCreate and
 * onDestroy.
 */
public abstract class PaysafecashOnboardingBaseActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>>
  extends MoneyTransferActivity<V, P>
  implements GeneratedComponentManager<Object>
{
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set to true before injecting, so the one-shot guard holds even if inject is called again from
   * a subclass.
   */
  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;
  
  /**
   * The constructor is package-private, so only classes in this package can extend it. Registering
   * here ensures the listener exists before the context-available event fires.
   */
  PaysafecashOnboardingBaseActivity() {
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
      // This may be the first call that builds the manager. The stored holder is the instance that
      // onDestroy later clears.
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
    // Volatile read, then a re-check under the lock, so only one ActivityComponentManager is ever assigned.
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
    // Only called under the lock while the field is still null, so each activity gets at most one
    // manager.
    return new ActivityComponentManager(this);
  }
  
  protected void inject() {
    // If generatedComponent() is not a PaysafecashOnboardingInjector, or this is not a
    // MoneyTransferPaysafecashOnboardingActivity, the casts below throw a ClassCastException.
    if (!injected) {
      injected = true;
      ((PaysafecashOnboardingInjector) generatedComponent()).inject((MoneyTransferPaysafecashOnboardingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is handed to Hilt as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, because injection happens inside that call through the
    // context-available listener.
    initSavedStateHandles();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Null when the application is not a GeneratedComponentManager, because nothing was assigned in onCreate.
      savedStateHandleHolder.clear();
    }
  }
}
