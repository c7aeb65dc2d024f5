package com.fenretia.wallet.risk.ui.kyc.restrictions;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.risk.ui.jumiobase.BaseIxrerexDocumentsActivity;

import app.kyc.ui2.IxrerexPresenter;
import app.kyc.ui2.KycView;

import qr.h_2;

import tr.b_2;

/**
 * Base for AddressRestrictionActivity that injects its fields once. The result of tr.d.a(this) is
 * cast to AddressRestrictionActivity, so only that subclass may extend this.
 */
public abstract class InjectableAddressRestrictionActivity<V extends KycView, P extends IxrerexPresenter<V>> extends BaseIxrerexDocumentsActivity<V, P> implements b_2 {
   private h_2 savedComponentHolder;
   private volatile qr.a_2 componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   /**
    * Adding the listener in the constructor ensures inject() fires as soon as a context exists,
    * with no call needed from subclasses.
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

   private void initSavedStateHandle() {
      if (this.getApplication() instanceof b_2) {
         h_2 holder = this.getComponentManager().b();
         this.savedComponentHolder = holder;
         if (holder.b()) {
            this.savedComponentHolder.c(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   public final qr.a_2 getComponentManager() {
      if (this.componentManager == null) {
         // Double-checked locking; volatile makes the single manager visible fully built to
         // threads that skip the lock.
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected qr.a_2 createComponentManager() {
      return new qr.a_2(this);
   }

   protected void inject() {
      // Because the flag is set first, repeat calls are no-ops and a failed injection is not
      // attempted again.
      if (!this.injected) {
         this.injected = true;
         ((AddressRestrictionActivityInjector)this.yM()).injectAddressRestrictionActivity((AddressRestrictionActivity)tr.d.a(this));
      }

   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must follow super.onCreate, by which time the context listener has injected the fields.
      this.initSavedStateHandle();
   }

   protected void onDestroy() {
      super.onDestroy();
      h_2 holder = this.savedComponentHolder;
      // Null when the application is not a b_2, so nothing is released.
      if (holder != null) {
         holder.a();
      }

   }

   public final Object yM() {
      return this.getComponentManager().yM();
   }
}
