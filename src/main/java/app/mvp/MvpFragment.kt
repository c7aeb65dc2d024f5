package app.mvp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.fenretia.wallet.mvp.PresenterFactory

/**
 * Common MVP implementation for Fragments.
 */
abstract class MvpFragment<V : MvpView, P : Any> : Fragment(), MvpView {

    /**
     * Serves as an intermediary to communicate with an external Presenter Cache holder
     * (i.e. The Host Activity).
     */
    private lateinit var presenterCache: PresenterCache

    /**
     * Must be assigned (by the screen's injector) before getPresenterFactory is first called, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var injectedPresenterFactory: PresenterFactory

    /**
     * Reference to the common instance used to create Presenters.
     */
    protected open fun getPresenterFactory(): PresenterFactory = injectedPresenterFactory

    /**
     * Class of the Presenter to create.
     */
    protected open val presenterClass: Class<P> get() = viewModelClass

    /**
     * Other names screens give the presenter class under; the one a screen does not override
     * reads the next.
     */
    protected open val viewModelClass: Class<P> get() = bindingClass

    protected open val bindingClass: Class<P> get() = modelClass

    protected open val modelClass: Class<P>
        get() = throw IllegalStateException("${javaClass.name} gives no presenter class")

    /**
     * The Presenter bound to this View.
     */
    protected lateinit var presenter: P
        private set

    protected fun presenter(): P = presenter

    protected val viewModel: P @JvmName("viewModelInstance") get() = presenter

    /**
     * P is the screen's presenter contract; the instance behind it is an MvpPresenter of V.
     */
    @Suppress("UNCHECKED_CAST")
    private val mvpPresenter: MvpPresenter<V> get() = presenter as MvpPresenter<V>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement PresenterCache fails here at attach, before onViewCreated
        // reads the cache.
        if (context is PresenterCache) {
            presenterCache = context
        } else {
            throw IllegalStateException("This fragment needs to be attached to a Presenter Cache")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // We need to restore the cached Presenter instance and bind it to our lifecycle scope.
        @Suppress("UNCHECKED_CAST")
        presenter = presenterCache.getCachedPresenter<MvpPresenter<*>>(javaClass) as P?
            ?: getPresenterFactory().create(presenterClass as Class<MvpPresenter<*>>) as P
        mvpPresenter.bindScope(lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter built for this view stops observing the fragment, so one built for its
        // next view (back from the back stack) is the only one that gets start and stop.
        (presenter as? LifecycleObserver)?.let { lifecycle.removeObserver(it) }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // The view is attached on every start. Outside configuration changes it is detached again
        // on every stop.
        @Suppress("UNCHECKED_CAST")
        mvpPresenter.attachView(this as V)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        // The activity's map carries this entry across the change, so the new fragment instance
        // picks it up in onViewCreated.
        if (requireActivity().isChangingConfigurations) {
            // We are undergoing configuration changes.
            // Attempt to cache the Presenter for restoring when our View is created again.
            presenterCache.cachePresenter(javaClass, mvpPresenter)
        } else {
            // We are not currently undergoing configuration changes.
            // Time to detach the Presenter.
            mvpPresenter.detach()
        }
    }

    /**
     * This is implemented by the host activity. Keys are classes, so two fragments of the same
     * class share one slot.
     */
    interface PresenterCache {
        fun <P : MvpPresenter<*>> getCachedPresenter(clientClass: Class<*>): P?
        fun <P : MvpPresenter<*>> cachePresenter(clientClass: Class<*>, presenter: P)
    }
}
