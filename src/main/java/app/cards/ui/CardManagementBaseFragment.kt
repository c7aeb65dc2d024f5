package app.cards.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Base of the card management screens: the presenter contract and the binding come under [presenterType] and
 * [inflateBinding]; the app component injects the presenter factory on attach.
 */
abstract class CardManagementBaseFragment<V : ProgressErrorView, P : Any, VB : ViewBinding> : BaseBindingFragment<V, P, VB>() {

    protected abstract val presenterType: Class<P>

    protected abstract val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override val presenterClass: Class<P> get() = presenterType

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB get() = inflateBinding

    protected val binding: VB get() = getViewBinding()

    override fun onAttach(context: Context) {
        (FragmentComponentManager(this).generatedComponent() as CardManagementBaseFragmentInjector).injectCardManagementBaseFragment(this)
        super.onAttach(context)
    }
}

interface CardManagementBaseFragmentInjector {
    fun injectCardManagementBaseFragment(fragment: CardManagementBaseFragment<*, *, *>)
}
