package com.fenretia.wallet.risk.ui.kyc.id;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import qr.a_2;
import qr.h_2;
import tr.b_2;
import tr.d;

/**
 * Base for UsaKycActivity that injects its fields once, when the context first becomes available.
 */
public abstract class HiltUsaKycActivity<V extends KycView, P extends KycBasePresenter<V>> extends BaseKycActivity<V, P> implements b_2 {
   private h_2 componentManager;
   private final Object componentLock = new Object();
   /**
    * Volatile so a thread that skips the lock still sees a fully built instance.
    */
   private volatile a_2 generatedComponent;
   private boolean injected = false;

   /**
    * Package-private, so only classes in this package can extend it.
    */
   HiltUsaKycActivity() {
      this.registerInjectionListener();
   }

   private void registerInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            // androidx dispatches this from the base onCreate, so fields are set before code after
            // super.onCreate.
            HiltUsaKycActivity.this.inject();
         }
      });
   }

   private void initComponentManager() {
      // If the application is not a b_2, componentManager stays null and onDestroy skips cleanup.
      if (this.getApplication() instanceof b_2) {
         h_2 holder = this.getComponentManager().b();
         this.componentManager = holder;
         if (holder.b()) {
            holder.c(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   // Lazily creates the component manager using double-checked locking.
   public final a_2 getComponentManager() {
      if (this.generatedComponent == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = this.createComponentManager();
            }
         }
      }
      return this.generatedComponent;
   }

   protected a_2 createComponentManager() {
      return new a_2(this);
   }

   protected void inject() {
      if (!this.injected) {
         // Set before the call, so repeated or re-entrant calls do nothing and a failed injection
         // is not retried.
         this.injected = true;
         ((UsaKycActivityInjector)this.yM()).injectUsaKycActivity((UsaKycActivity) d.a(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.initComponentManager();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      h_2 holder = this.componentManager;
      if (holder != null) {
         holder.a();
      }

   }

   @Override
   public final Object yM() {
      return this.getComponentManager().yM();
   }
}
