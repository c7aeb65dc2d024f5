/*
 * Gives AddressLockedFragment its field injection. On attach it wraps the host context in a
 * component-aware ContextWrapper and then injects once. inject() uses the component of a lazily
 * built FragmentComponentManager, cast to AddressLockedFragmentInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so later lookups go through the fragment's
 * component. onAttach(Activity) also checks that a repeated attach reaches the same activity the
 * existing wrapper belongs to.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableAddressLockedFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
   /**
    * Built once, on the first attach or getContext call, and kept afterwards. onAttach(Activity)
    * compares its activity with the one it is given.
    */
   private ContextWrapper componentContext;
   /**
    * Read from the host context when the wrapper is built. While it is false, getContext returns
    * null whenever the base context is null.
    */
   private boolean getContextFixDisabled;
   /**
    * Volatile for the double-checked locking in getComponentManager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Both onAttach overloads call inject(), and this flag turns every call after the first into a
    * no-op.
    */
   private boolean injected = false;

   private void initComponentContext() {
      if (this.componentContext == null) {
         // Guarded by the null check, so a later attach keeps the first wrapper and the flag read
         // alongside it.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager getComponentManager() {
      // The first unlocked check avoids locking once the manager exists. The check inside the lock
      // stops concurrent first callers from building two managers.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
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
      if (!this.injected) {
         // Set before the injector call, so a throwing cast or injection is not retried. The cast
         // to AddressLockedFragment means only that subclass may extend this class.
         this.injected = true;
         ((AddressLockedFragmentInjector)this.generatedComponent()).injectAddressLockedFragment((AddressLockedFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   // Returns null while detached unless the context fix is disabled.
   public Context getContext() {
      if (super.getContext() == null && !this.getContextFixDisabled) {
         return null;
      } else {
         // Reached when a base context exists or the fix is disabled. The wrapper is built here on
         // demand, so a call before onAttach still returns one.
         this.initComponentContext();
         return this.componentContext;
      }
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // DefaultViewModelFactories.getFragmentFactory receives the inherited factory as its
      // delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper is set up before injection in this overload too.
      this.initComponentContext();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a wrapper around it, so views inflated for this fragment get a
      // context tied to the fragment.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.componentContext;
      boolean sameActivity;
      // The flag is false only when a wrapper already exists and its activity differs from the one
      // passed in. A first attach has no wrapper and always passes.
      if (wrappedContext != null && FragmentComponentManager.findActivity(wrappedContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails with this message on a mismatch, before the context or injection is touched again.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }
}
