/*
 * Base presenter that supplies its coroutine exception handler and an onError that does nothing.
 * The handler is registered under CoroutineExceptionHandler's key and throws each exception it
 * receives.
 */
package presenter.injection

import app.mvp.MvpPresenter2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

abstract class BasePresenter2<V : MvpView> : MvpPresenter2<V>() {
    protected override fun getDispatcher(): CoroutineExceptionHandler = ExceptionHandlerImpl(CoroutineExceptionHandler)

    /**
     * Errors reported through onError are ignored at this level.
     */
    protected override fun onError(throwable: Throwable) = Unit

    // Rethrows every uncaught coroutine exception.
    private class ExceptionHandlerImpl(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable): Unit = throw exception
    }
}
