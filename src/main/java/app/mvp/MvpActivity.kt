package app.mvp

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.fenretia.wallet.mvp.PresenterFactory

/**
 * Takes over the work of dealing with Configuration Changes and Presenter's lifecycle.
 */
abstract class MvpActivity<V : MvpView, P : Any> :
    AppCompatActivity(), MvpView, MvpFragment.PresenterCache {
    protected lateinit var presenter: P
        @JvmName("presenterInstance") get
        private set

    // The presenter in the function forms screens call it by.
    fun getPresenter(): P = presenter

    fun presenter(): P = presenter

    protected val viewModel: P @JvmName("viewModelInstance") get() = presenter

    /**
     * P is the screen's presenter contract; the instance behind it is an MvpPresenter of V.
     */
    @Suppress("UNCHECKED_CAST")
    private val mvpPresenter: MvpPresenter<V> get() = presenter as MvpPresenter<V>

    /**
     * Used to support configuration changes where we do not recreate Presenter instances
     * from scratch.
     */
    private lateinit var presenterCache: MutableMap<Class<*>, MvpPresenter<*>>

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
     * Used to generate keys to store Presenters.
     */
    protected open val presenterClass: Class<P> get() = viewModelClass

    /**
     * The name some screens give the presenter class under.
     */
    protected open val viewModelClass: Class<P>
        get() = throw IllegalStateException("${javaClass.name} gives no presenter class")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Presenter cache retained across configuration changes.
        val lastCachedPresenter = lastCustomNonConfigurationInstance
        // Only the erased map type is checked here. Anything else, or nothing retained, starts a
        // fresh empty cache.
        @Suppress("UNCHECKED_CAST")
        presenterCache = (lastCachedPresenter as? MutableMap<Class<*>, MvpPresenter<*>>) ?: ArrayMap()

        @Suppress("UNCHECKED_CAST")
        presenter = obtainPresenter()
        // This cast is not checked at runtime. A subclass that does not implement V only fails
        // later, when the presenter uses the view.
        mvpPresenter.attachView(this@MvpActivity as V)
        // The scope is rebound on every creation because the previous instance's lifecycleScope is
        // cancelled when it is destroyed.
        mvpPresenter.bindScope(lifecycleScope)
    }

    /**
     * This hands over the whole map, including presenters cached by hosted fragments.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = presenterCache

    @CallSuper
    override fun onStop() {
        super.onStop()
        // During a configuration change the presenter is cached instead of detached, so the
        // recreated activity reuses it.
        if (isChangingConfigurations) {
            // We are undergoing configuration changes.
            // Attempt to cache the Presenter for restoring on the next call to [onCreate].
            cachePresenter(presenterClass, mvpPresenter)
        } else {
            // We are not currently undergoing configuration changes.
            // Time to detach the Presenter.
            mvpPresenter.detach()
        }
    }

    /**
     * This cast is unchecked; a wrong entry under a key only fails where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <PR : MvpPresenter<*>> getCachedPresenter(clientClass: Class<*>): PR? = presenterCache[clientClass] as PR?

    override fun <PR : MvpPresenter<*>> cachePresenter(clientClass: Class<*>, presenter: PR) {
        presenterCache[clientClass] = presenter
    }

    /**
     * The cache is keyed by presenterClass, unlike fragments, which key by their own class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun obtainPresenter(): P = getCachedPresenter<MvpPresenter<*>>(presenterClass) as P?
        ?: getPresenterFactory().create(presenterClass as Class<MvpPresenter<*>>) as P
}
