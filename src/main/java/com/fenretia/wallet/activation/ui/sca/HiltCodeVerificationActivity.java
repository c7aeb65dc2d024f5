/*
 * Gives one activity its dependency injection on top of LockedAccountActivity, with the view
 * bounded by ScaView and the presenter by AuthPresenterContract of that view. A listener
 * registered in the constructor calls inject() when a context becomes available, and inject()
 * injects the activity once through the component of a lazily created ActivityComponentManager.
 * onCreate then reads a SavedStateHandleHolder from that same manager, and onDestroy clears it.
 * The manager is created only in getActivityComponentManager().
 */
package com.fenretia.wallet.activation.ui.sca;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import com.fenretia.wallet.activation.ui.login.AuthPresenterContract;

/**
 * Base class of {@link CodeVerificationActivity} that creates its component manager and injects it.
 */
public abstract class HiltCodeVerificationActivity<V extends ScaView, T extends AuthPresenterContract<V>> extends LockedAccountActivity<V, T> implements
    GeneratedComponentManager<Object> {
      /**
       * Lock for the double-checked creation in getActivityComponentManager(). It is private, so
       * no outside code can lock on it.
       */
      private final Object componentManagerLock = new Object();

      /**
       * Null until first requested. It is volatile, so a thread that sees it non-null without
       * locking also sees the manager fully constructed.
       */
      private volatile ActivityComponentManager componentManager;

      /**
       * Set once by inject(); it keeps a repeated callback from injecting the members again.
       */
      private boolean injected = false;

      /**
       * The constructor is package-private, so subclasses must be in this package. Registering the
       * listener before onCreate keeps the context callback from being missed.
       */
      HiltCodeVerificationActivity() {
        super();
        this._initHiltInternal();
      }

      // Injects as soon as a context is available.
      private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
      }

      // Released in onDestroy().
      private SavedStateHandleHolder lifecycleHandle;

      /**
       * This step and inject() share the manager from getActivityComponentManager(), whichever of
       * them runs first.
       */
      private void _injectIfNeededHiltInternal() {
        // A handle is taken only when the application implements GeneratedComponentManager. Otherwise lifecycleHandle
        // stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
          lifecycleHandle = getActivityComponentManager().getSavedStateHandleHolder();
          // Only an invalid holder gets this activity's default view model creation extras; a
          // valid holder keeps its own.
          if (lifecycleHandle.isInvalid()) {
            lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
          }
        }
      }

      public final ActivityComponentManager getActivityComponentManager() {
        // The outer check skips the lock after the manager exists, and the inner check stops a
        // second creation. Example: threads A and B both read null; A locks first and creates the
        // manager, and B then finds it set and returns A's instance.
        if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
        }
        return componentManager;
      }

      @Override
      public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity's view model factory is built around the superclass factory, which is
        // passed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(
          this,
          super.getDefaultViewModelProviderFactory());
      }

      /**
       * Creates the component manager. Subclasses may override it to use another manager.
       */
      protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
      }

      /**
       * Injects this activity once, through the generated component.
       */
      protected void inject() {
        if (!injected) {
          // The flag is set before the call, so an inject() made again during injection returns at
          // once. The component must implement CodeVerificationInjector or the cast throws
          // ClassCastException, and this must be a CodeVerificationActivity.
          injected = true;
          ((CodeVerificationInjector) generatedComponent()).injectCodeVerificationActivity((CodeVerificationActivity) UnsafeCasts.unsafeCast(this));
        }
      }

      @CallSuper
      @Override
      protected void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs before the holder is read. @CallSuper requires any override
        // to call this method.
        super.onCreate(savedInstanceState);
        _injectIfNeededHiltInternal();
      }

      @Override
      protected void onDestroy() {
        super.onDestroy();
        // The holder is null when the application did not implement GeneratedComponentManager, and
        // then nothing is cleared. Clearing happens after super.onDestroy.
        if (lifecycleHandle != null) {
          lifecycleHandle.clear();
        }
      }

      @Override
      public final Object generatedComponent() {
        // The first call creates the manager. It is final, so the component inject() casts cannot
        // be replaced by a subclass.
        return getActivityComponentManager().generatedComponent();
      }
}
