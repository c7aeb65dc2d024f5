/*
 * Gives LimitsAndVerificationActivity its field injection and view-model wiring. The constructor
 * registers a listener that calls inject() once a context is available. inject() gets the
 * component from a lazily built ActivityComponentManager and passes this activity to its
 * LimitsAndVerificationActivityInjector method. onCreate then fetches the manager's
 * SavedStateHandleHolder, and onDestroy clears it. The default view-model factory is wrapped
 * around the inherited one.
 */
package com.fenretia.wallet.risk.ui.kyc.limitsandverification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LimitsAndVerificationActivity that injects its fields once. The object from
 * UnsafeCasts.unsafeCast(this) is cast to LimitsAndVerificationActivity, so only that subclass may extend this.
 */
public abstract class InjectableLimitsAndVerificationActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
   /**
    * Set in onCreate only when the application is a GeneratedComponentManager, and read back in
    * onDestroy.
    */
   private SavedStateHandleHolder savedComponentHolder;
   /**
    * Volatile so that the double-checked locking in getComponentManager hands other threads a
    * fully built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Once-only guard for inject(). It is a plain field with no lock, so it is read and written
    * without synchronization.
    */
   private boolean injected = false;

   /**
    * Package-private, so only classes in this package can subclass. Registering here puts the
    * listener in place before any context can arrive.
    */
   InjectableLimitsAndVerificationActivity() {
      this.registerContextListener();
   }

   // Injects the activity as soon as a context becomes available.
   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         public void onContextAvailable(Context context) {
            InjectableLimitsAndVerificationActivity.this.inject();
         }
      });
   }

   /**
    * With any other application type, the holder is never fetched and savedComponentHolder stays
    * null. Extras are only supplied when the holder reports itself invalid.
    */
   private void initSavedStateHandle() {
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
         this.savedComponentHolder = holder;
         if (holder.isInvalid()) {
            this.savedComponentHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   /**
    * The unlocked null check skips the lock once the manager exists. The second check inside the
    * lock stops two racing first callers from each creating a manager.
    */
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Overridable factory. getComponentManager calls it at most once per activity instance.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before the injector runs, so if the cast or the injection throws, later
         // calls do not retry.
         this.injected = true;
         ((LimitsAndVerificationActivityInjector)this.generatedComponent()).injectLimitsAndVerificationActivity((LimitsAndVerificationActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The inherited factory is passed in as the delegate to
      // DefaultViewModelFactories.getActivityFactory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so the holder is set up only once the base class has finished
      // creating.
      this.initSavedStateHandle();
   }

   protected void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedComponentHolder;
      // Stays null when the application is not a GeneratedComponentManager, so there is nothing to release.
      if (holder != null) {
         holder.clear();
      }

   }

   public final Object generatedComponent() {
      // Goes through getComponentManager, so whichever caller comes first builds the manager.
      return this.getComponentManager().generatedComponent();
   }
}
