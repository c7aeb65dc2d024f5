package app.crypto.portfolio

import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView

/**
 * Base of the crypto portfolio widget: a binding fragment whose subclass hands over its binding
 * inflater through [bindingInflater].
 */
abstract class PortfolioMviFragment<V : ProgressErrorView, P : Any, VB : ViewBinding> : BaseBindingFragment<V, P, VB>()
