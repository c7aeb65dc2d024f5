package com.fenretia.wallet.p2p.ui.send.recipient.crypto;

import app.p2p.di.RecipientContactsView;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientActivity;
import com.fenretia.wallet.p2p.ui.send.recipient.SendMoneySelectRecipientView;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the crypto recipient screen. It injects members once through a context listener and
 * sets up componentHolder in onCreate only when the application implements GeneratedComponentManager.
 */
public abstract class CryptoRecipientBaseActivity<V extends SendMoneySelectRecipientView, P extends RecipientContactsView<V>>
    extends SendMoneySelectRecipientActivity<V, P> implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder componentHolder;

  /** This is the component manager. **/
  private volatile ActivityComponentManager componentManager;

  /** This is the lock for the component manager. **/
  private final Object componentLock = new Object();

  private boolean injected = false;

  CryptoRecipientBaseActivity() {
    // Registering here means injection happens inside super.onCreate, before injectOnCreate.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnContextAvailable();
      }
    });
  }

  private void injectOnCreate() {
    // componentHolder stays null for an application that is not a GeneratedComponentManager, which is why onDestroy
    // checks it.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the field is volatile so a fully built manager is seen without the
    // lock, and the inner check makes sure only one is created.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  // Injects the members only once, when a context first becomes available.
  protected void injectOnContextAvailable() {
    if (!injected) {
      // Flag set first: repeated context callbacks do nothing, and an injection that throws is not
      // tried again.
      injected = true;
      ((CryptoRecipientInjector) generatedComponent()).injectCryptoRecipient(
          (SendMoneySelectRecipientCryptoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
