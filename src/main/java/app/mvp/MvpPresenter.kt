package app.mvp

import kotlinx.coroutines.CoroutineScope

/**
 * Defines a common interface intended as a starting point for typical MVP Presenters.
 */
interface MvpPresenter<V : MvpView> {
    /**
     * Gets called when we detach the View.
     */
    fun detach()

    /**
     * Passes the lifecycle coroutine scope of the View to the Presenter.
     */
    fun bindScope(scope: CoroutineScope)

    /**
     * Gets called when the View attaches itself to the Presenter.
     */
    fun attachView(view: V)
}
