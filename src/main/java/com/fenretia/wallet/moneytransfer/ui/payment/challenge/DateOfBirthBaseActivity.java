/*
 * Wires dependencies into the date-of-birth activity. A listener registered in the constructor
 * triggers inject, which casts the lazily created activity component to DateOfBirthInjector and
 * passes it this activity. After super.onCreate, the component's SavedStateHandleHolder is fetched
 * and given creation extras if it is invalid. onDestroy clears that same holder. The ViewModel
 * factory is routed through Hilt so that injected ViewModels resolve from the same component.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.challenge;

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
 * Injects MoneyTransferDateOfBirthActivity once and owns the SavedStateHandleHolder holder from onCreate to
 * onDestroy.
 */
public abstract class DateOfBirthBaseActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>>
  extends MoneyTransferActivity<V, P>
  implements GeneratedComponentManager<Object>
{
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Not volatile; it is only read and written from the context-available callback, and it is set
   * before injecting so that a repeat callback does nothing.
   */
  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;
  
  /**
   * Registration has to happen during construction, because the context-available event fires
   * once, early in onCreate.
   */
  DateOfBirthBaseActivity() {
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
      // Calling this may be the first use of getComponentManager, which builds the manager. The
      // returned holder is kept so that onDestroy clears the same instance.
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
    // Checked again under the lock; with the volatile field, only one ActivityComponentManager is created per activity.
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
  
  /**
   * Only called inside the lock while the field is null, so an override runs at most once per
   * activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DateOfBirthInjector) generatedComponent()).inject((MoneyTransferDateOfBirthActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed as the delegate, so ViewModels that Hilt does not handle
    // still come from it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate: the holder is read only after injection and the rest of the
    // superclass setup have run.
    initSavedStateHandles();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
