/*
 * Presenter base that holds a view only between the lifecycle's onStart and onStop. While a view
 * is held, view actions run at once; otherwise they are queued until the next start. attachView
 * registers the presenter as a lifecycle observer when the view is a LifecycleOwner, onStart
 * stores the owner as the view and drains the queue, and onStop clears it. Coroutines run in the
 * scope given to bindScope, which must be called before any launch. Rx subscriptions added through
 * addDisposable are disposed by detach.
 */
package com.fenretia.wallet.mvp

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.mvp.MvpView
import app.mvp.MvpPresenter as Presenter

abstract class MvpPresenter<V : MvpView> :
    Presenter<V>,
    DefaultLifecycleObserver {

    /**
     * Presenters that launch coroutines run them on the main thread unless they override this.
     */
    protected open val dispatcher: CoroutineDispatcher get() = Dispatchers.Main

    /**
     * Set only by bindScope; launching before that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenterScope: CoroutineScope

    /**
     * Non-null only between onStart and onStop, so null means actions are queued.
     */
    private var view: V? = null
    private val disposables = CompositeDisposable()

    // Actions requested while no view was started; run once the view becomes available.
    private val pendingActions = mutableListOf<ViewAction<V>>()

    fun interface ViewAction<V : MvpView> {
        fun apply(view: V)
    }

    protected fun launch(
        block: suspend CoroutineScope.() -> Unit,
    ) = presenterScope.launch(dispatcher, block = block)

    /**
     * Cancellation is rethrown so the coroutine still cancels normally; every other failure from
     * block goes to handleError instead.
     */
    protected fun launchWithDefaultErrorHandling(
        block: suspend CoroutineScope.() -> Unit,
    ) = presenterScope.launch(dispatcher) {
        try {
            block.invoke(this)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    protected abstract fun handleError(throwable: Throwable)

    /**
     * With no started view, actions are kept in order, so two calls made while stopped run in call
     * order on the next onStart.
     */
    protected fun runOrQueue(action: ViewAction<V>) {
        view?.let {
            action.apply(it)
        } ?: pendingActions.add(action)
    }

    @CallSuper
    protected open fun flushPendingActions() {
        val currentView = view ?: return
        // Each action is removed only after it has run, so if one throws, it and the later ones
        // stay queued for the next flush. Actions that call runOrQueue during the flush run at
        // once because view is set, so the list is not changed while iterating.
        val iterator = pendingActions.iterator()
        while (iterator.hasNext()) {
            iterator.next().apply(currentView)
            iterator.remove()
        }
    }

    override fun bindScope(scope: CoroutineScope) {
        presenterScope = scope
    }

    /**
     * The view field is filled from onStart, not here, so a view that is not a LifecycleOwner
     * never receives actions.
     */
    override fun attachView(v: V) {
        if (v is LifecycleOwner) {
            v.lifecycle.addObserver(this)
        }
    }

    @CallSuper
    override fun detach() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // addDisposable calls.
        disposables.clear()
    }

    override fun onStart(owner: LifecycleOwner) = onViewStarted(owner)

    @CallSuper
    open fun onViewStarted(owner: LifecycleOwner) {
        // The lifecycle owner is taken as the view of type V and stored before flushing, so queued
        // actions receive it.
        val lifecycleView = owner as V
        view = lifecycleView
        flushPendingActions()
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
        // After stop, runOrQueue queues again and ifViewAttached drops actions.
        view = null
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    // The presenters ask for the view under several names. Each queues like runOrQueue (ifViewAttached
    // skips instead); Kotlin lambdas get the view as receiver and as parameter.
    protected fun runOnView(action: ViewAction<V>) = runOrQueue(action)

    @JvmSynthetic
    protected fun runOnView(action: V.(V) -> Unit) = runOrQueue { action(it, it) }

    @JvmSynthetic
    protected fun <A : (V) -> Unit> runOnView(action: A) = runOrQueue { action(it) }

    protected fun withView(action: ViewAction<V>) = runOrQueue(action)

    @JvmSynthetic
    protected fun withView(action: V.(V) -> Unit) = runOnView(action)

    @JvmSynthetic
    protected fun <A : (V) -> Unit> withView(action: A) = runOnView(action)

    protected fun applyToView(action: ViewAction<V>) = runOrQueue(action)

    @JvmSynthetic
    protected fun applyToView(action: V.(V) -> Unit) = runOnView(action)

    protected fun applyOnView(action: ViewAction<V>) = runOrQueue(action)

    @JvmSynthetic
    protected fun applyOnView(action: V.(V) -> Unit) = runOnView(action)

    protected fun executeOnView(action: ViewAction<V>) = runOrQueue(action)

    @JvmSynthetic
    protected fun executeOnView(action: V.(V) -> Unit) = runOnView(action)

    protected fun onView(action: ViewAction<V>) = runOrQueue(action)

    @JvmSynthetic
    protected fun onView(action: V.(V) -> Unit) = runOnView(action)

    @JvmSynthetic
    protected fun <A : (V) -> Unit> onView(action: A) = runOnView(action)

    protected fun postToView(action: ViewAction<V>) = runOrQueue(action)

    @JvmSynthetic
    protected fun view(action: V.(V) -> Unit) = runOnView(action)

    @JvmSynthetic
    protected fun callView(action: V.(V) -> Unit) = runOnView(action)

    protected fun <A : (V) -> Unit> applyAction(action: A) = runOnView(action)

    @JvmSynthetic
    protected fun postToView(action: V.(V) -> Unit) = runOnView(action)

    /**
     * Unlike runOrQueue, nothing is kept when no view is held; the action is skipped.
     */
    protected fun ifViewAttached(action: ViewAction<V>) {
        view?.let { action.apply(it) }
    }

    @JvmSynthetic
    protected fun ifViewAttached(action: V.(V) -> Unit) {
        view?.let { action(it, it) }
    }

    protected fun runWhenViewAvailable(action: (V) -> Unit) {
        runOrQueue {
            action.invoke(it)
        }
    }

    /**
     * Collects in the presenter scope on dispatcher and discards the values, so work must happen
     * in upstream operators; the returned Job cancels the collection.
     */
    protected fun <T> Flow<T>.collectInPresenterScope() =
        presenterScope.launch(dispatcher) { this@collectInPresenterScope.collect() }

    /**
     * Throws unless called between onStart and onStop.
     */
    protected fun getView(): V {
        return view ?: throw IllegalStateException("View not available")
    }
}
