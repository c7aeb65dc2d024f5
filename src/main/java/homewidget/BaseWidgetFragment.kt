package homewidget

import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView

/**
 * Base of the home-screen widget fragments: a binding fragment whose presenter and binding are read
 * as [mvpPresenter] and [binding].
 */
abstract class BaseWidgetFragment<V : ProgressErrorView, P : Any, VB : ViewBinding> : BaseBindingFragment<V, P, VB>() {

    /**
     * The presenter created for [presenterClass]; set once the fragment is attached.
     */
    protected val mvpPresenter: P get() = presenter

    /**
     * The binding inflated in onCreateView.
     */
    protected val binding: VB get() = viewBinding
}
