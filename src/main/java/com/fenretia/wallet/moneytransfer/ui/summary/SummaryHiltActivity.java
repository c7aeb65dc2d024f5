/*
 * Base activity for money-transfer screens that injects its dependencies once and wires view-model
 * creation to the dependency component. The constructor registers a context-available listener
 * that calls inject. inject casts the activity to MoneyTransferTransferDetailsActivity and passes
 * it to the component's TransferDetailsActivityInjector. getComponentManager lazily builds one
 * ActivityComponentManager behind a lock. After super.onCreate, setupHiltViewModel fetches the
 * SavedStateHandleHolder and gives it creation extras if needed, and onDestroy clears that holder.
 */
package com.fenretia.wallet.moneytransfer.ui.summary;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.moneytransfer.base.MoneyTransferActivity;
import app.moneytransfer.base.MoneyTransferPresenter;
import app.moneytransfer.base.MoneyTransferView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SummaryHiltActivity<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>> extends MoneyTransferActivity<V, P> implements GeneratedComponentManager {
  private SavedStateHandleHolder lifecycleHelper;

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SummaryHiltActivity() {
    // Registering in the constructor makes inject run when the activity first gets a context,
    // which happens inside super.onCreate and so before setupHiltViewModel.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setupHiltViewModel() {
    // With an application outside the component system no holder is fetched, so lifecycleHelper
    // stays null and onDestroy skips the clear.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }

    lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
    // Extras are supplied only while the holder reports itself invalid; a valid holder is left
    // untouched.
    if (lifecycleHelper.isInvalid()) {
      lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The volatile read avoids the lock after creation, and the inner check keeps the manager to
    // one instance even under concurrent first calls.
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

  protected void inject() {
    if (!injected) {
      // The flag keeps injection to one pass even if the context listener fires again; the
      // concrete activity must be a MoneyTransferTransferDetailsActivity for the cast to hold.
      injected = true;
      ((TransferDetailsActivityInjector) generatedComponent()).inject((MoneyTransferTransferDetailsActivity) UnsafeCasts.<SummaryHiltActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupHiltViewModel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
