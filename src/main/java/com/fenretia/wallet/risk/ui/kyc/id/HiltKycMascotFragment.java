/*
 * Base fragment that injects KycMascotFragment through Hilt's fragment component and hands out a
 * wrapped context. On attach it builds a ContextWrapper around the host context once, then calls
 * inject. getContext and onGetLayoutInflater return contexts wrapped for this fragment, so lookups
 * and inflated views see its component. The component manager is created lazily and shared by
 * inject and generatedComponent.
 */
package com.fenretia.wallet.risk.ui.kyc.id;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltKycMascotFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
   private ContextWrapper contextWrapper;
   private final Object componentLock = new Object();
   private volatile FragmentComponentManager componentManager;
   /**
    * Holds the value of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true,
    * getContext keeps returning the wrapper even after the superclass context is null.
    */
   private boolean baseContextAvailable;
   private boolean injected = false;

   private void initContext() {
      // Only the first call builds the wrapper and reads the flag, so both stay fixed for this
      // instance.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // Lazily creates the component manager using double-checked locking.
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      // Both onAttach overloads call inject, and androidx calls onAttach(Activity) from
      // onAttach(Context). The flag turns the second call into a no-op.
      if (!this.injected) {
         this.injected = true;
         ((KycMascotFragmentInjector)this.generatedComponent()).injectKycMascotFragment((KycMascotFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // Returns null only while the fragment has no context and the flag is false. Otherwise it
      // builds the wrapper if needed and returns it.
      if (super.getContext() == null && !this.baseContextAvailable) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
      // its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Throws IllegalStateException if an earlier attach built the wrapper for a different
      // activity, which happens when one fragment instance is attached to a second host.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
