/*
 * Injects the league overview fragment and gives it a context tied to its own component. On the
 * first attach, through either onAttach overload, initContext builds a ContextWrapper bound to
 * this fragment. injectFragment then gets the component from the lazily made
 * FragmentComponentManager, casts it to OverviewInjector and injects this fragment once.
 * getContext and onGetLayoutInflater hand out component-bound wrappers, and the default view-model
 * factory is wrapped the same way. A later attach to a different activity fails the state check,
 * since the wrapper stays bound to the first one.
 */
package app.overview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth3.BaseBindingFragment;
import com.fenretia.wallet.elsato.ui.league.overview.LeagueOverviewFragment;

import app.auth3.ProgressErrorView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link LeagueOverviewFragment} that wraps its context and injects the fragment on attach.
 *
 * @param <V> Base view
 * @param <P> Base presenter
 * @param <VB> View binding
 */
public abstract class BaseOverviewFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {

    /**
     * Built once from the first base context and never reset, so whenever getContext does not
     * return null it returns this same instance.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled's result for the context the wrapper was built from. It is only set together
     * with contextWrapper, so true implies a wrapper exists.
     */
    private boolean contextWrapperReady;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager that another
     * thread has fully published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so injection runs at most once per instance, even when both
     * onAttach overloads run or the fragment is attached again.
     */
    private boolean injected = false;

    /**
     * Only the first call builds a wrapper; later calls keep the old one even if the base context
     * has changed.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The first caller to find null creates the manager under the lock; the second null
            // check stops a thread that was waiting on the lock from creating another.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // The component must implement OverviewInjector and this object must be a
        // LeagueOverviewFragment at run time, or the casts below throw ClassCastException.
        if(!injected) {
            injected = true;
            ((OverviewInjector) generatedComponent()).injectLeagueOverviewFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext, because null here means this is the first attach and there is
        // nothing to compare with yet.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    @Nullable
    public Context getContext() {
        // Before attach the base context is null and the flag is still false, so null is returned
        // rather than building a wrapper around a null context.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        } else {
            initContext();
            return this.contextWrapper;
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on each call, so views inflated for this
        // fragment see its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fragments pass through DefaultViewModelFactories.getFragmentFactory, where the activities use DefaultViewModelFactories.getActivityFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The binding as set in onCreateView; the subclasses read it as {@code binding}.
     */
    protected VB getBinding() {
        return getViewBinding();
    }
}
