package app.crypto.portfolio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView

/**
 * Base of the crypto portfolio widget: a binding fragment whose subclass hands over its binding
 * inflater through [getBindingInflater].
 */
abstract class PortfolioMviFragment<V : ProgressErrorView, P : Any, VB : ViewBinding> : BaseBindingFragment<V, P, VB>() {

    protected abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB = getBindingInflater()
}
