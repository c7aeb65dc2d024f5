/*
 * Base activity that injects BiometricConsentInfoActivity through Hilt's generated component. A
 * context-available listener registered in the constructor triggers inject. onCreate then records
 * the component manager's SavedStateHandleHolder, and onDestroy clears it. getComponentManager
 * creates the manager lazily, and inject, generatedComponent and initComponentManager all use it.
 * The default view-model factory is wrapped by Hilt's activity factory.
 */
package com.fenretia.wallet.risk.ui.kyc.id;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * With a package-private constructor, only classes in this package can subclass this one. The
 * concrete subclass must be BiometricConsentInfoActivity, because inject casts this to that type.
 */
public abstract class HiltBiometricConsentInfoActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
   private SavedStateHandleHolder componentManager;
   private final Object componentLock = new Object();
   /**
    * Marked volatile so that the double-checked read outside the lock sees a fully constructed
    * manager.
    */
   private volatile ActivityComponentManager generatedComponent;
   private boolean injected = false;

   HiltBiometricConsentInfoActivity() {
      this.registerInjectionListener();
   }

   private void registerInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltBiometricConsentInfoActivity.this.inject();
         }
      });
   }

   private void initComponentManager() {
      // If the application is not a GeneratedComponentManager, componentManager stays null and onDestroy skips its
      // cleanup.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
         this.componentManager = holder;
         // An invalid holder receives this activity's default view-model creation extras before
         // anything uses it.
         if (holder.isInvalid()) {
            holder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   // Lazily creates the component manager using double-checked locking.
   public final ActivityComponentManager getComponentManager() {
      if (this.generatedComponent == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = this.createComponentManager();
            }
         }
      }
      return this.generatedComponent;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      // Setting the flag before delegating means that a repeated listener callback, or a
      // re-entrant one, injects nothing more.
      if (!this.injected) {
         this.injected = true;
         ((BiometricConsentInfoInjector)this.generatedComponent()).injectBiometricConsentInfoActivity((BiometricConsentInfoActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory takes the superclass factory as its fallback for view models it does not
      // provide itself.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
      SavedStateHandleHolder holder = this.componentManager;
      if (holder != null) {
         holder.clear();
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }
}
