package com.fenretia.wallet.crypto.ui.common;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.search.SearchView;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import qr.a_2;
import qr.h_2;

import tr.b_2;
import tr.d;

/**
 * V shows items of type T and P presents T to a view of type V, so all three type arguments must
 * agree.
 */
public abstract class HiltCryptoCurrencySearchActivityBase<
        V extends SearchView<T>, P extends SearchPresenter<T, V>, T>
        extends SearchActivity<V, P, T> implements b_2 {

  private h_2 viewModelHolder;
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();

  /**
   * Package-private constructor, so only subclasses in this package can extend this base.
   */
  HiltCryptoCurrencySearchActivityBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    // Registered in the constructor so that inject() runs as soon as the context becomes
    // available, before anything in this class's onCreate.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initInjection() {
    // If the application is not a b_2, viewModelHolder stays null and onDestroy skips it.
    if (getApplication() instanceof b_2) {
      viewModelHolder = ((a_2) getComponentManager()).b();
      if (viewModelHolder.b()) {
        viewModelHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /** The ComponentManager used for creating the component. */
  public final a_2 getComponentManager() {
    // Double-checked locking: volatile publishes the finished instance to other threads, and the
    // second check under the lock keeps createComponentManager to a single call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager instance. */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Member injection, performed only once.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so an injection that throws is not retried on a later
      // callback.
      injected = true;
      ((CryptoCurrencySearchActivityInjector) (yM())).injectCryptoCurrencySearchActivity(d.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initInjection();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (viewModelHolder != null) {
      viewModelHolder.a();
    }
  }

  @Override
  public final Object yM() {
    return ((a_2) getComponentManager()).yM();
  }

  private boolean injected = false;
}
