/*
 * Connects ZendaRixStatusActivity to a Hilt ActivityComponentManager that provides both its
 * injected dependencies and its SavedStateHandleHolder. Context availability triggers
 * injectActivity through the constructor's listener, and the component is cast to
 * ZendaRixStatusInjector. onCreate seeds the holder with view-model creation extras when it is
 * invalid. onDestroy clears the holder if one was obtained.
 */
package com.fenretia.wallet.zendarix.ui.status;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ZendaRixStatusActivity; its fields are injected once per instance, when its
 * context becomes available.
 */
public abstract class ZendaRixStatusInjectedActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
   /**
    * Held only while the manager is created for the first time.
    */
   private final Object componentLock = new Object();
   /**
    * Volatile, so a thread that reads it without the lock sees a fully initialized manager.
    */
   private volatile ActivityComponentManager componentManager;
   private SavedStateHandleHolder componentHolder;
   /**
    * Guards against a second injection if the context listener fires again.
    */
   private boolean injected = false;

   /**
    * Package-private, so the ZendaRixStatusActivity it is cast to must live in this package.
    */
   ZendaRixStatusInjectedActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ZendaRixStatusInjectedActivity.this.injectActivity();
         }
      });
   }

   // Passes the creation extras to the holder only when the application hosts the component graph.
   private void injectIfNeeded() {
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
         if (this.componentHolder.isInvalid()) {
            this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   // Lazily creates the component manager with double-checked locking.
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Runs once at most per instance, inside componentLock; a subclass may override it.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * unsafeCast only changes the static type; the explicit cast to ZendaRixStatusActivity is the
    * runtime check that can throw.
    */
   protected void injectActivity() {
      if (!this.injected) {
         // Set before injecting so a repeated dispatch does nothing. The cast throws
         // ClassCastException unless generatedComponent() returns a ZendaRixStatusInjector.
         this.injected = true;
         ((ZendaRixStatusInjector)this.generatedComponent()).injectStatusActivity((ZendaRixStatusActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is the delegate used for view models outside Hilt.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Comes after super.onCreate, during which ComponentActivity dispatches context
      // availability, so injectActivity has already run.
      this.injectIfNeeded();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.componentHolder;
      // Null when the application is not a GeneratedComponentManager.
      if (holder != null) {
         holder.clear();
      }

   }

   @Override
   public final Object generatedComponent() {
      // Final, so the component always comes from the single manager built by getComponentManager.
      return this.getComponentManager().generatedComponent();
   }
}
