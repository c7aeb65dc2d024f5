package com.fenretia.wallet.moneytransfer.ui.payment.alternative;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity2;
import app.moneytransfer.base.MoneyTransferPresenter2;
import app.moneytransfer.base.MoneyTransferView;

import qr.a_2;
import qr.h_2;

import tr.b_2;

/**
 * Runs member injection once per instance and ties the h_2 holder to onCreate and onDestroy.
 */
public abstract class AlternativePaymentRedirectionBaseActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter2<V>>
  extends MoneyTransferActivity2<V, P>
  implements b_2
{
  private volatile a_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  private h_2 savedStateHandleHolder;
  
  /**
   * Package-private, so only classes in this package can extend it. The listener is added here,
   * before any context is available.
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
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }
  
  public final a_2 getComponentManager() {
    // The volatile field plus the re-check under the lock keep createComponentManager to one call
    // across threads.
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
  
  protected a_2 createComponentManager() {
    return new a_2(this);
  }
  
  protected void inject() {
    // The flag is set before injecting, so a second context callback does nothing.
    if (!injected) {
      injected = true;
      ((AlternativePaymentRedirectionInjector) yM()).inject((MoneyTransferAlternativePaymentRedirectionActivity) tr.d.a(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
    // Stays null when the application is not a b_2.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
