package com.fenretia.wallet.moneytransfer.ui.payment.challenge;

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
 * Injects MoneyTransferDateOfBirthActivity once and owns the h_2 holder from onCreate to
 * onDestroy.
 */
public abstract class DateOfBirthBaseActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter2<V>>
  extends MoneyTransferActivity2<V, P>
  implements b_2
{
  private volatile a_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  private h_2 savedStateHandleHolder;
  
  /**
   * Package-private constructor, so subclasses must share this package. Registering here means
   * injection runs as soon as a context exists.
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
    // Checked again under the lock; with the volatile field, only one a_2 is created per activity.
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
    // Set before the call, so repeated callbacks skip injection. A wrong runtime type throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((DateOfBirthInjector) yM()).inject((MoneyTransferDateOfBirthActivity) tr.d.a(this));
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
