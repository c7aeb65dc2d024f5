/*
 * Binding fragment base for MVP screens that act as their own progress-error view and must supply
 * a layout id.
 */
package app.paymentscreen

import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView

abstract class BaseMvpScreen<V : ProgressErrorView, P : Any, VB : ViewBinding>:
    BaseBindingFragment<V, P, VB>(), ProgressErrorView {

    abstract fun layoutId(): Int
}
