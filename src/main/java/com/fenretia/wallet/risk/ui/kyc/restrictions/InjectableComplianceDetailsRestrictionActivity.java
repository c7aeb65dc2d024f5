package com.fenretia.wallet.risk.ui.kyc.restrictions;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.h_2;

import tr.b_2;

/**
 * Base for ComplianceDetailsRestrictionActivity that injects its fields once. The result of
 * tr.d.a(this) is cast to that class, so no other subclass may extend this.
 */
public abstract class InjectableComplianceDetailsRestrictionActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
   private h_2 savedComponentHolder;
   private volatile qr.a_2 componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   /**
    * The listener is added during construction so injection happens when a context first becomes
    * available, without subclass calls.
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
         // Double-checked locking: the volatile read avoids locking once set, and only one manager
         // is ever created.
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
      // Setting the flag first makes later calls no-ops, even when the injection threw.
      if (!this.injected) {
         this.injected = true;
         ((ComplianceDetailsRestrictionActivityInjector)this.yM()).injectComplianceDetailsRestrictionActivity((ComplianceDetailsRestrictionActivity)tr.d.a(this));
      }

   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Follows super.onCreate, so injection from the context listener has already run.
      this.initSavedStateHandle();
   }

   protected void onDestroy() {
      super.onDestroy();
      h_2 holder = this.savedComponentHolder;
      // No holder exists unless the application is a b_2.
      if (holder != null) {
         holder.a();
      }

   }

   public final Object yM() {
      return this.getComponentManager().yM();
   }
}
