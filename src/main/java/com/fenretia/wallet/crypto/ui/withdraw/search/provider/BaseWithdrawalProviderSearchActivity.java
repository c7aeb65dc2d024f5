package com.fenretia.wallet.crypto.ui.withdraw.search.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.search.SearchView;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import qr.h_2;
import tr.d;

/**
 * Base of {@link WithdrawalProviderSearchActivity} that injects it once its context is available.
 */
public abstract class BaseWithdrawalProviderSearchActivity<V extends SearchView<T>,
    P extends SearchPresenter<T, V>, T>
    extends SearchActivity<V, P, T>
    implements tr.b_2 {

  private h_2 stateHolder;
  /**
   * Volatile so the unlocked null check in getComponentManager never sees a partly built instance.
   */
  private volatile qr.a_2 componentManager;
  private final Object componentLock = new Object();

  /**
   * Set before inject runs, so injection happens at most once per activity instance.
   */
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  BaseWithdrawalProviderSearchActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initStateHolder() {
    // stateHolder stays null when the application does not implement tr.b_2.
    if (getApplication() instanceof tr.b_2) {
      stateHolder = getComponentManager().b();
      if (stateHolder.b()) {
        stateHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final qr.a_2 getComponentManager() {
    // Double-checked locking: createComponentManager runs at most once, even with concurrent
    // callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * This is generally called by getComponentManager(). Override to create your own instance.
   */
  protected qr.a_2 createComponentManager() {
    return new qr.a_2(this);
  }

  /**
   * Injects the activity once, when its context becomes available.
   */
  protected void injectActivity() {
    if (!injected) {
      // The cast below throws if yM() does not return a WithdrawalProviderSearchInjector.
      injected = true;
      ((WithdrawalProviderSearchInjector) yM()).inject((WithdrawalProviderSearchActivity) d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // stateHolder is null when initStateHolder skipped it, so this check is required.
    if (stateHolder != null) {
      stateHolder.a();
    }
  }

  @Override
  public final Object yM() {
    // Always delegates to the single component manager, created on first use.
    return getComponentManager().yM();
  }
}
