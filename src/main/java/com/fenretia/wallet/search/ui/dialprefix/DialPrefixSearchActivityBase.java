package com.fenretia.wallet.search.ui.dialprefix;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.search.SearchView;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

/**
 * Abstract base that gives the search activity member injection and a holder whose lifetime
 * follows the activity.
 */
public abstract class DialPrefixSearchActivityBase<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T>
    implements tr.b_2 {

      private qr.h_2 componentHolder;

      /**
       * Volatile so a thread that skips the lock in getComponentManager sees a fully built
       * manager.
       */
      private volatile qr.a_2 componentManager;

      private final Object componentLock = new Object();

      private boolean injected = false;

      DialPrefixSearchActivityBase() {
        super();

        // Registered in the constructor so injection runs once the context is available, which
        // androidx signals before onCreate.
        addInjectionListener();
      }

      private void addInjectionListener() {

        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {

            inject();
          }
        });
      }

      private void initComponentHolder() {
        // If the application does not implement tr.b_2, componentHolder stays null.
        if (getApplication() instanceof tr.b_2) {
          componentHolder = getComponentManager().b();
          if (componentHolder.b()) {
            componentHolder.c(getDefaultViewModelCreationExtras());
          }
        }
      }

      public final qr.a_2 getComponentManager() {

        if (componentManager == null) {
          Object lock = componentLock;
          // Checked again under the lock so createComponentManager runs at most once per activity.
          synchronized (lock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }

      protected qr.a_2 createComponentManager() {
        return new qr.a_2(this);
      }

      // Injects the activity's members only once per instance.
      protected void inject() {

        if (!injected) {
          // Set before the call, so a failing injection is not retried.
          injected = true;
          ((DialPrefixSearchInjector) yM()).injectDialPrefixSearchActivity((DialPrefixSearchActivity) tr.d.a(this));
        }
      }

      @Override
      public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
      }

      @Override
      @CallSuper
      protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        initComponentHolder();
      }

      @Override
      protected void onDestroy() {
        super.onDestroy();

        qr.h_2 holder = this.componentHolder;
        // Null when the application check failed or onCreate never reached initComponentHolder.
        if (holder != null) {
          holder.a();
        }
      }

      @Override
  public final Object yM() {
        return getComponentManager().yM();
      }

}
