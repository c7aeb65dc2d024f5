/*
 * Gives ComplianceDetailsRestrictionActivity its field injection and view-model wiring. The
 * constructor's context listener triggers a single inject(). inject() uses the component of a
 * lazily built ActivityComponentManager, cast to ComplianceDetailsRestrictionActivityInjector.
 * onCreate fetches that manager's SavedStateHandleHolder, seeding it with creation extras when it
 * is invalid, and onDestroy clears it. The view-model factory wraps the inherited one.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions;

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
 * Base for ComplianceDetailsRestrictionActivity that injects its fields once. The result of
 * UnsafeCasts.unsafeCast(this) is cast to that class, so no other subclass may extend this.
 */
public abstract class InjectableComplianceDetailsRestrictionActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
   /**
    * Assigned in onCreate only for a GeneratedComponentManager application, and checked in
    * onDestroy.
    */
   private SavedStateHandleHolder savedComponentHolder;
   /**
    * Volatile so that threads reading it without the lock see a completely built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Guard that makes a second inject() call do nothing. Plain field, no lock.
    */
   private boolean injected = false;

   /**
    * Package-private constructor, so only same-package classes can extend this one. Registering
    * here means the listener is in place before any context arrives.
    */
   InjectableComplianceDetailsRestrictionActivity() {
      this.registerContextListener();
   }

   // Injects the activity as soon as a context becomes available.
   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         public void onContextAvailable(Context context) {
            InjectableComplianceDetailsRestrictionActivity.this.inject();
         }
      });
   }

   /**
    * For any other application type this does nothing and the holder stays null.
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

   public final ActivityComponentManager getComponentManager() {
      // The outer check skips locking after the first build, and the inner one prevents duplicate
      // managers when threads race.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      // Hook for a different manager. getComponentManager calls it at most once.
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set ahead of the injector call, so a failed cast or injection is never
         // retried.
         this.injected = true;
         ((ComplianceDetailsRestrictionActivityInjector)this.generatedComponent()).injectComplianceDetailsRestrictionActivity((ComplianceDetailsRestrictionActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The inherited factory serves as the delegate handed to
      // DefaultViewModelFactories.getActivityFactory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate has returned.
      this.initSavedStateHandle();
   }

   protected void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedComponentHolder;
      // No holder exists unless the application is a GeneratedComponentManager.
      if (holder != null) {
         holder.clear();
      }

   }

   public final Object generatedComponent() {
      // Delegates through getComponentManager, which builds the manager on the first call.
      return this.getComponentManager().generatedComponent();
   }
}
