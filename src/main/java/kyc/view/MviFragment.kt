package kyc.view

import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView

/**
 * Base of the KYC widget: a binding fragment whose subclass reads the inflated binding as [binding]
 * (the same binding as [getViewBinding], so only valid between onCreateView and onDestroyView).
 */
abstract class MviFragment<V : ProgressErrorView, P : Any, VB : ViewBinding> : BaseBindingFragment<V, P, VB>() {

    protected val binding: VB get() = getViewBinding()
}
