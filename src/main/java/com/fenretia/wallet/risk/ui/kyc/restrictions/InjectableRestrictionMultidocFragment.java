/*
 * Gives RestrictionMultidocFragment its field injection. Each onAttach overload wraps the host
 * context in a component-aware ContextWrapper and then calls inject() once. inject() uses the
 * component from a lazily built FragmentComponentManager, cast to
 * RestrictionMultidocFragmentInjector. getContext and onGetLayoutInflater return wrapped contexts,
 * so inflated views and lookups reach the fragment's component. onAttach(Activity) rejects a
 * repeated attach to a different activity than the one already wrapped.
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

public abstract class InjectableRestrictionMultidocFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
   /**
    * Created once, lazily, and never replaced. onAttach(Activity) uses it to detect an attach to a
    * different activity.
    */
   private ContextWrapper componentContext;
   /**
    * Captured from the host context when the wrapper is built. While it is false, getContext
    * returns null whenever the base context is null.
    */
   private boolean getContextFixDisabled;
   /**
    * Volatile for double-checked locking in getComponentManager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Since both onAttach overloads call inject(), this flag makes every call after the first a
    * no-op.
    */
   private boolean injected = false;

   private void initComponentContext() {
      if (this.componentContext == null) {
         // The null guard means a later attach keeps the original wrapper and flag rather than
         // rebuilding them.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager getComponentManager() {
      // The unlocked check returns quickly once the manager exists. The locked recheck stops two
      // first callers from creating two managers.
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
         // Set before injection, so an exception from the cast or the injector leaves the fragment
         // marked as injected. The cast to RestrictionMultidocFragment means only that subclass
         // may extend this class.
         this.injected = true;
         ((RestrictionMultidocFragmentInjector)this.generatedComponent()).injectRestrictionMultidocFragment((RestrictionMultidocFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   // Returns null while detached unless the context fix is disabled.
   public Context getContext() {
      if (super.getContext() == null && !this.getContextFixDisabled) {
         return null;
      } else {
         // Reached when a base context exists or the fix is disabled. The wrapper is built on
         // demand, so the same wrapper is returned every time.
         this.initComponentContext();
         return this.componentContext;
      }
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the inherited factory to DefaultViewModelFactories.getFragmentFactory as its
      // delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper comes first, then injection.
      this.initComponentContext();
      this.inject();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone is bound to a wrapper around the original inflater, so views inflated for this
      // fragment get a context tied to the fragment.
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
      // The check fails only when a wrapper exists and points to another activity. For example, a
      // first attach has a null wrapper, so sameActivity is true.
      if (wrappedContext != null && FragmentComponentManager.findActivity(wrappedContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails with this message on a mismatch, before the wrapper or injection is touched.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }
}
