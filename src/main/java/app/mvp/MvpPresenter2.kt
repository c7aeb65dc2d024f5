/*
 * Base presenter that ties its view to the view's lifecycle: the view is stored on start and
 * cleared on stop. Calls aimed at the view while none is stored are queued and replayed in order
 * on the next start. Coroutines run in a scope given through bindScope, and the subclass's
 * exception handler is added to each launch, so bindScope must come before any launch or flow
 * collection. Rx subscriptions passed to addDisposable are gathered together and disposed in
 * detach.
 */
package app.mvp

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

abstract class MvpPresenter2<V : MvpView> : MvpPresenter<V>, DefaultLifecycleObserver {

    /**
     * Set only by bindScope; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Non-null only between onStart and onStop, so view calls are safe to run directly only in
     * that window.
     */
    private var view: V? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds actions that arrive while no view is stored, in arrival order, until
     * drainPendingActions runs them.
     */
    private val pendingActions = mutableListOf<ViewAction<in V>>()

    protected abstract fun onError(throwable: Throwable)

    /**
     * The returned handler is added to the context of every coroutine launched here, including
     * flow collection, so uncaught failures reach it.
     */
    protected abstract fun getDispatcher(): CoroutineExceptionHandler

    @CallSuper
    override fun detach() {
        // CompositeDisposable.clear disposes the current subscriptions but leaves the container
        // usable, so addDisposable still works after detach.
        disposables.clear()
    }

    override fun bindScope(scope: CoroutineScope) {
        // The initialized check must come first, because isScopeCancelled reads the lateinit
        // scope. A live scope is kept, so binding scope B while scope A is active is ignored until
        // A is cancelled.
        if (!this::scope.isInitialized || isScopeCancelled()) {
            this.scope = scope
        }
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * The action gets the view both as receiver and as parameter, so `{ show() }`, `{ it.show() }`
     * and `{ view -> view.show() }` all work.
     */
    protected fun runOnView(action: V.(V) -> Unit) {
        // The same view is passed twice, once as receiver and once as argument, which is what lets
        // all three lambda forms compile.
        runWhenViewAvailable(ViewAction { action(it, it) })
    }

    /**
     * For function values and references (`View::close`, `::render`, action objects).
     */
    protected fun <A : (V) -> Unit> runOnView(action: A) {
        runWhenViewAvailable(ViewAction { action(it) })
    }

    protected fun applyOnView(action: V.(V) -> Unit) = runOnView(action)

    protected fun <A : (V) -> Unit> applyOnView(action: A) = runOnView(action)

    protected fun bw(action: V.(V) -> Unit) = runOnView(action)

    /**
     * These launch aliases all behave exactly like launch.
     */
    protected fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    // Other names presenters use for the same calls.
    protected fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    protected fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    protected fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    protected fun launchSuspend(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    protected fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    protected fun ioLaunch(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    protected fun io(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    /**
     * These aliases all behave exactly like launchWithDefaultErrorHandling.
     */
    protected fun launchWithErrorHandling(block: suspend CoroutineScope.() -> Unit): Job =
        launchWithDefaultErrorHandling(block)

    protected fun executeGetActionWithHandler(block: suspend CoroutineScope.() -> Unit): Job =
        launchWithDefaultErrorHandling(block)

    protected fun executeGetActionWithProgressActions(block: suspend CoroutineScope.() -> Unit): Job =
        launchWithDefaultErrorHandling(block)

    protected fun <T> launchFlow(flow: Flow<T>): Job = flow.collectInPresenterScope()

    protected fun <T> collectFlow(flow: Flow<T>): Job = flow.collectInPresenterScope()

    protected fun post(action: V.(V) -> Unit) = runOnView(action)

    protected fun <A : (V) -> Unit> post(action: A) = runOnView(action)

    protected fun postToView(action: V.(V) -> Unit) = runOnView(action)

    protected fun view(action: V.(V) -> Unit) = runOnView(action)

    protected fun dispatchViewAction(action: V.(V) -> Unit) = runOnView(action)

    protected fun toViewWithState(action: V.(V) -> Unit) = runOnView(action)

    protected fun applyToView(action: V.(V) -> Unit) = runOnView(action)

    protected fun <A : (V) -> Unit> applyToView(action: A) = runOnView(action)

    protected fun withView(action: V.(V) -> Unit) = runOnView(action)

    protected fun <A : (V) -> Unit> withView(action: A) = runOnView(action)

    /**
     * A collect call with no action only drains the flow for its upstream side effects, and the
     * job ends when the scope is cancelled.
     */
    protected fun <T> Flow<T>.collectInPresenterScope(): Job = getPresenterScope().launch(getDispatcher()) {
        this@collectInPresenterScope.collect()
    }

    protected fun getPresenterScope(): CoroutineScope = scope

    protected fun getView(): V {
        // Unlike runOnView, this does not queue; it throws when called outside the start-to-stop
        // window.
        return view ?: throw IllegalStateException("View not available")
    }

    protected fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return getPresenterScope().launch(getDispatcher()) { block() }
    }

    protected fun launchWithDefaultErrorHandling(
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return getPresenterScope().launch(getDispatcher()) {
            try {
                block()
            } catch (e: Throwable) {
                // Only the scope's own cancellation ends the job quietly; a timeout still reaches onError.
                if (e is CancellationException && !isActive) throw e
                // A handled failure lets the coroutine finish normally, so the handler from
                // getDispatcher is not reached for it.
                onError(e)
            }
        }
    }

    protected fun runWhenViewAvailable(action: ViewAction<in V>) {
        val currentView = view
        if (currentView != null) {
            action.run(currentView)
        } else {
            // When no view is stored, the action waits here until the next onStart.
            pendingActions.add(action)
        }
    }

    @CallSuper
    protected open fun drainPendingActions() {
        // With no view, the queue is left untouched.
        val currentView = view ?: return
        val iterator = pendingActions.iterator()
        while (iterator.hasNext()) {
            iterator.next().run(currentView)
            // Each action is removed only after it runs, so one that throws stays at the head and
            // is run again on the next drain.
            iterator.remove()
        }
    }

    override fun attachView(view: V) {
        if (view is LifecycleOwner) {
            // Registering does not store the view; it becomes available at onStart. A view that is
            // not a LifecycleOwner is never stored by this path.
            view.lifecycle.addObserver(this)
        }
    }

    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
        // This cast assumes the observed owner is the V passed to attachView.
        this.view = owner as V
        drainPendingActions()
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
        this.view = null
    }

    /**
     * A scope whose context has no Job counts as not cancelled.
     */
    private fun isScopeCancelled() = getPresenterScope().coroutineContext[Job]?.isCancelled ?: false

    /**
     * The in-projection used by pendingActions lets an action written for a supertype of V be
     * queued.
     */
    fun interface ViewAction<V : MvpView> {
        fun run(view: V)
    }
}
