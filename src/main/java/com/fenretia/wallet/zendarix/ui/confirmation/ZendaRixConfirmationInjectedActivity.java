package com.fenretia.wallet.zendarix.ui.confirmation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import tr.b_2;

import app.auth3.ProgressErrorView;

/**
 * Base for ZendaRixConfirmationActivity; its fields are injected once per instance, when its
 * context becomes available.
 */
public abstract class ZendaRixConfirmationInjectedActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
   private final Object componentLock = new Object();
   /**
    * Volatile so that the unlocked null check in getComponentManager never sees a partly built
    * object.
    */
   private volatile qr.a_2 componentManager;
   private qr.h_2 componentHolder;
   private boolean injected = false;

   ZendaRixConfirmationInjectedActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      // Added in the constructor so injection runs inside super.onCreate, before injectIfNeeded
      // and any subclass onCreate code.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ZendaRixConfirmationInjectedActivity.this.injectActivity();
         }
      });
   }

   // Passes the creation extras to the holder only when the application hosts the component graph.
   private void injectIfNeeded() {
      if (this.getApplication() instanceof b_2) {
         this.componentHolder = this.getComponentManager().b();
         if (this.componentHolder.b()) {
            this.componentHolder.c(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   // Lazily creates the component manager with double-checked locking.
   public final qr.a_2 getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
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

   protected void injectActivity() {
      if (!this.injected) {
         // Set before injecting so a repeated dispatch does nothing. The cast throws
         // ClassCastException unless yM() returns a ZendaRixConfirmationInjector.
         this.injected = true;
         ((ZendaRixConfirmationInjector)this.yM()).injectConfirmationActivity((ZendaRixConfirmationActivity)tr.d.a(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.injectIfNeeded();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      qr.h_2 holder = this.componentHolder;
      // Null when the application is not a b_2.
      if (holder != null) {
         holder.a();
      }

   }

   @Override
   public final Object yM() {
      return this.getComponentManager().yM();
   }
}
