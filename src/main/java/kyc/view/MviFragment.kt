package kyc.view

import android.content.Context
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView

/**
 * Base of the KYC widget: a binding fragment whose subclass reads the inflated binding as [binding]
 * (the same binding as [getViewBinding], so only valid between onCreateView and onDestroyView).
 */
abstract class MviFragment<V : ProgressErrorView, P : Any, VB : ViewBinding> : BaseBindingFragment<V, P, VB>() {

    protected val binding: VB get() = getViewBinding()

    private var injected = false

    /** Injected once, on the first attach, through the host's fragment component (as Hilt's fragment bases do). */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as MviFragmentInjector).injectMviFragment(this)
        }
    }
}
