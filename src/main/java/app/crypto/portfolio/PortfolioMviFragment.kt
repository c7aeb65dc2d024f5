package app.crypto.portfolio

import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView
import app.mvp.MvpFragment
import com.fenretia.wallet.mvp.PresenterFactory

/**
 * Base of the crypto portfolio widget: a binding fragment whose subclass hands over its binding
 * inflater through [bindingInflater].
 */
abstract class PortfolioMviFragment<V : ProgressErrorView, P : Any, VB : ViewBinding> : BaseBindingFragment<V, P, VB>() {

    /** The widget has no injector of its own: it takes the presenter factory of the dashboard fragment holding it. */
    override fun getPresenterFactory(): PresenterFactory = (requireParentFragment() as MvpFragment<*, *>).injectedPresenterFactory
}
