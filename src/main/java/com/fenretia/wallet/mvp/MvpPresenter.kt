package com.fenretia.wallet.mvp

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mvpcore.MvpView
import mvpcore.Presenter

/**
 * The view is held only between onStart and onStop; outside that window, view work is queued.
 */
abstract class MvpPresenter<V : MvpView> :
    Presenter<V>,
    DefaultLifecycleObserver {

    protected abstract val dispatcher: CoroutineDispatcher

    private lateinit var presenterScope: CoroutineScope

    private var view: V? = null
    private val disposables = CompositeDisposable()

    // Actions requested while no view was started; run once the view becomes available.
    private val pendingActions = mutableListOf<ViewAction<V>>()

    fun interface ViewAction<V : MvpView> {
        fun apply(view: V)
    }

    /**
     * attachScope must run before any launch, or the lateinit scope throws.
     */
    protected fun launch(
        block: suspend CoroutineScope.() -> Unit,
    ) = presenterScope.launch(dispatcher, block = block)

    protected fun launchWithDefaultErrorHandling(
        block: suspend CoroutineScope.() -> Unit,
    ) = presenterScope.launch(dispatcher) {
        try {
            block.invoke(this)
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    protected abstract fun handleError(throwable: Throwable)

    protected fun runOrQueue(action: ViewAction<V>) {
        view?.let {
            action.apply(it)
        } ?: pendingActions.add(action)
    }

    @CallSuper
    protected open fun flushPendingActions() {
        val currentView = view ?: return
        val iterator = pendingActions.iterator()
        // Each action is removed only after it runs, so one that throws stays queued along with
        // those after it.
        while (iterator.hasNext()) {
            iterator.next().apply(currentView)
            iterator.remove()
        }
    }

    override fun attachScope(scope: CoroutineScope) {
        presenterScope = scope
    }

    override fun attachView(v: V) {
        if (v is LifecycleOwner) {
            v.lifecycle.addObserver(this)
        }
    }

    @CallSuper
    override fun detach() {
        // clear disposes the current subscriptions but keeps the container usable for later
        // additions.
        disposables.clear()
    }

    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
        // Only attachView adds this observer, and only for a view that is a LifecycleOwner, so
        // owner is that view.
        val lifecycleView = owner as V
        view = lifecycleView
        flushPendingActions()
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
        view = null
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun runWhenViewAvailable(action: (V) -> Unit) {
        runOrQueue {
            action.invoke(it)
        }
    }

    protected fun <T> Flow<T>.collectInPresenterScope() =
        presenterScope.launch(dispatcher) { this@collectInPresenterScope.collect() }

    /**
     * Throws between onStop and the next onStart.
     */
    protected fun getView(): V {
        return view ?: throw IllegalStateException("View not available")
    }
}
