package com.fenretia.wallet.belvolio.ui.merchant;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import qr.a_2;
import qr.h_2;

import app.search.SearchView;

import tr.b_2;

/**
 * Base for OtherMerchantsActivity that keeps the search generics, injects the activity once and
 * lazily builds its component manager.
 */
public abstract class Hilt_OtherMerchantsActivity<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T> implements b_2 {
  /**
   * Volatile so the double-checked creation below hands other threads a fully built manager.
   */
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private h_2 retainedComponent;

  /**
   * Stops a second injection if the context listener fires again.
   */
  private boolean injected = false;

  Hilt_OtherMerchantsActivity() {
    // Injection runs as soon as a context is available.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Throws ClassCastException unless yM() returns a MerchantActivityComponent and this is an
   * OtherMerchantsActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MerchantActivityComponent) yM()).inject((OtherMerchantsActivity) tr.d.a(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof b_2) {
      h_2 holder = getComponentManager().b();
      this.retainedComponent = holder;
      if (holder.b()) {
        holder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a b_2, because onCreate then skips the assignment.
    if (retainedComponent != null) {
      retainedComponent.a();
    }
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }

  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
