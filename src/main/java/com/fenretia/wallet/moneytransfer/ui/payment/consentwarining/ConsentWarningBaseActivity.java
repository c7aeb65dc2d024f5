package com.fenretia.wallet.moneytransfer.ui.payment.consentwarining;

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

/**
 * Unlike the other bases, this extends BaseActivity, and P has no bound. Injection runs once, and
 * the h_2 holder lives from onCreate to onDestroy.
 */
public abstract class ConsentWarningBaseActivity<V extends ProgressErrorView, P>
  extends BaseActivity<V, P>
  implements b_2
{
  private volatile a_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  private h_2 savedStateHandleHolder;
  
  /**
   * Package-private constructor; the listener must be in place before a context is attached.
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
    // Volatile plus the locked second check means createComponentManager runs at most once.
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
    // The flag goes up first, so only the first callback injects. The casts throw if the types
    // differ.
    if (!injected) {
      injected = true;
      ((ConsentWarningInjector) yM()).inject((ConsentWarningActivity) tr.d.a(this));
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
