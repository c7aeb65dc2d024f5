package com.fenretia.wallet.risk.ui.kyc.limitsandverification;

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
 * Base for LimitsAndVerificationActivity that injects its fields once. The object from
 * tr.d.a(this) is cast to LimitsAndVerificationActivity, so only that subclass may extend this.
 */
public abstract class InjectableLimitsAndVerificationActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
   private h_2 savedComponentHolder;
   private volatile qr.a_2 componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   /**
    * Registered in the constructor so the listener exists before any context does, and inject()
    * runs without subclasses having to call it.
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
         // Double-checked locking: the field is volatile so a thread skipping the lock sees a
         // fully built manager, and at most one is created.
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
      // The flag is set before injecting, so repeat calls do nothing and an injection that throws
      // is not retried.
      if (!this.injected) {
         this.injected = true;
         ((LimitsAndVerificationActivityInjector)this.yM()).injectLimitsAndVerificationActivity((LimitsAndVerificationActivity)tr.d.a(this));
      }

   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, once injection has already happened from the context listener.
      this.initSavedStateHandle();
   }

   protected void onDestroy() {
      super.onDestroy();
      h_2 holder = this.savedComponentHolder;
      // Stays null when the application is not a b_2, so there is nothing to release.
      if (holder != null) {
         holder.a();
      }

   }

   public final Object yM() {
      return this.getComponentManager().yM();
   }
}
