/*
 * Gives AddressRestrictionActivity its field injection and view-model wiring. A listener
 * registered in the constructor calls inject() when a context appears. inject() takes the
 * component of a lazily built ActivityComponentManager and calls its
 * AddressRestrictionActivityInjector method on this activity. onCreate takes the manager's
 * SavedStateHandleHolder when the application is a GeneratedComponentManager, and onDestroy clears
 * it. The view-model factory wraps the inherited one.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.risk.ui.jumiobase.BaseIxrerexDocumentsActivity;

import app.kyc.ui2.IxrerexPresenter;
import app.kyc.ui2.KycView;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AddressRestrictionActivity that injects its fields once. The result of UnsafeCasts.unsafeCast(this) is
 * cast to AddressRestrictionActivity, so only that subclass may extend this.
 */
public abstract class InjectableAddressRestrictionActivity<V extends KycView, P extends IxrerexPresenter<V>> extends BaseIxrerexDocumentsActivity<V, P> implements GeneratedComponentManager<Object> {
   /**
    * Stays null unless onCreate ran with an application that is a GeneratedComponentManager.
    */
   private SavedStateHandleHolder savedComponentHolder;
   /**
    * Volatile so that a manager published under componentLock is seen fully built by unlocked
    * readers.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Makes inject() run its injector at most once, even if the context callback fires again. It is
    * not synchronized.
    */
   private boolean injected = false;

   /**
    * Package-private, so subclasses must live in this package. The listener exists before any
    * context can be attached.
    */
   InjectableAddressRestrictionActivity() {
      this.registerContextListener();
   }

   // Injects the activity as soon as a context becomes available.
   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         public void onContextAvailable(Context context) {
            InjectableAddressRestrictionActivity.this.inject();
         }
      });
   }

   /**
    * Extras are supplied only when the holder reports itself invalid; a valid holder is used as it
    * is.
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
      // Double-checked: once built, the manager is returned without locking, and the locked
      // recheck keeps creation to one per instance.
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
      // Overridable factory that getComponentManager calls at most once.
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         // Set before the injector runs, so if injection throws, the flag stays true and nothing
         // retries.
         this.injected = true;
         ((AddressRestrictionActivityInjector)this.generatedComponent()).injectAddressRestrictionActivity((AddressRestrictionActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The inherited factory is passed as the delegate to
      // DefaultViewModelFactories.getActivityFactory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Follows super.onCreate, so the holder is set up only after the base class has created.
      this.initSavedStateHandle();
   }

   protected void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedComponentHolder;
      // Null when the application is not a GeneratedComponentManager, so nothing is released.
      if (holder != null) {
         holder.clear();
      }

   }

   public final Object generatedComponent() {
      // Routes through getComponentManager, so the first call builds the manager if it does not
      // exist yet.
      return this.getComponentManager().generatedComponent();
   }
}
