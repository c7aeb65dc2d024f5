/*
 * Injects the dial-prefix search activity's members through a Hilt activity component. A listener
 * added in the constructor calls inject() once a Context exists. inject() casts the component from
 * generatedComponent() to DialPrefixSearchInjector and passes this instance as a
 * DialPrefixSearchActivity. The ActivityComponentManager is built lazily under a lock. After
 * onCreate it also supplies the SavedStateHandleHolder, which onDestroy clears.
 */
package com.fenretia.wallet.search.ui.dialprefix;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.search.SearchView;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DialPrefixSearchActivityBase<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T>
    implements GeneratedComponentManager<Object> {

      private SavedStateHandleHolder componentHolder;

      /**
       * Read without locking once set; volatile makes the assignment done under componentLock
       * visible to those reads.
       */
      private volatile ActivityComponentManager componentManager;

      private final Object componentLock = new Object();

      /**
       * Becomes true at the start of the first inject() call and is never reset, so injection
       * happens at most once.
       */
      private boolean injected = false;

      DialPrefixSearchActivityBase() {
        super();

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
        // If the application does not implement GeneratedComponentManager, componentHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
          // Taken from the same manager as generatedComponent(), so the holder and the component
          // share one manager.
          componentHolder = getComponentManager().getSavedStateHandleHolder();
          if (componentHolder.isInvalid()) {
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
          }
        }
      }

      public final ActivityComponentManager getComponentManager() {

        if (componentManager == null) {
          Object lock = componentLock;
          synchronized (lock) {
            if (componentManager == null) {
              // Rechecked under the lock so concurrent first calls build exactly one manager.
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }

      protected ActivityComponentManager createComponentManager() {
        // Hook for supplying a different manager; getComponentManager() calls it at most once per
        // instance.
        return new ActivityComponentManager(this);
      }

      // Injects the activity's members only once per instance.
      protected void inject() {

        if (!injected) {
          injected = true;
          ((DialPrefixSearchInjector) generatedComponent()).injectDialPrefixSearchActivity((DialPrefixSearchActivity) UnsafeCasts.unsafeCast(this));
        }
      }

      @Override
      public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Wraps the superclass factory, which still serves view models that the Hilt factory does
        // not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }

      @Override
      @CallSuper
      protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // After super.onCreate; @CallSuper makes overriding subclasses keep this call so the
        // holder is attached.
        initComponentHolder();
      }

      @Override
      protected void onDestroy() {
        super.onDestroy();

        SavedStateHandleHolder holder = this.componentHolder;
        if (holder != null) {
          // Null if the application is not a GeneratedComponentManager or if onCreate stopped
          // before the holder was set; nothing is cleared then.
          holder.clear();
        }
      }

      @Override
  public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
      }

}
