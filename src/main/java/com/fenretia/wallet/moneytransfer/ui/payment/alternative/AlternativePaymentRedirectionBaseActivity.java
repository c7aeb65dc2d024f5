/*
 * Wires dependencies into the redirection activity. The constructor registers a context-available
 * listener that calls inject, which gets the activity component through the lazily built
 * ActivityComponentManager and passes this activity to an AlternativePaymentRedirectionInjector.
 * onCreate then links the component's SavedStateHandleHolder to the default creation extras, and
 * onDestroy clears it. ViewModels are also created through the component, by way of the wrapped
 * default factory.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.alternative;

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
 * Runs member injection once per instance and ties the SavedStateHandleHolder holder to onCreate and onDestroy.
 */
public abstract class AlternativePaymentRedirectionBaseActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>>
  extends MoneyTransferActivity<V, P>
  implements GeneratedComponentManager<Object>
{
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * A plain flag, set before the inject call, so a repeated onContextAvailable returns without
   * injecting a second time.
   */
  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;
  
  /**
   * The constructor is package-private, so only classes in this package can extend it. The
   * listener has to be registered here, before any context exists, or inject would never be
   * called.
   */
  AlternativePaymentRedirectionBaseActivity() {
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
    // Double-checked: once the field is set, the unlocked read skips the lock. The second check
    // under the lock stops two threads from each building a manager.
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
    return new ActivityComponentManager(this);
  }
  
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AlternativePaymentRedirectionInjector) generatedComponent()).inject((MoneyTransferAlternativePaymentRedirectionActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is placed in front of the inherited factory, which it receives as
    // its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. androidx ComponentActivity dispatches context-available listeners
    // during its onCreate, so injection has already happened by this point.
    initSavedStateHandles();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
