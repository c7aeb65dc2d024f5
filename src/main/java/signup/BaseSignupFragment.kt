package signup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView

/**
 * Base of the sign-up form fragments. Subclasses give their binding's inflate function through
 * provideBindingInflater and their presenter class through provideViewModelClass; presenter,
 * progress and error dialogs come from BaseBindingFragment.
 */
abstract class BaseSignupFragment<V : ProgressErrorView, P : Any, VB : ViewBinding> :
    BaseBindingFragment<V, P, VB>() {

    protected abstract fun provideBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VB

    protected abstract fun provideViewModelClass(): Class<P>

    override val presenterClass: Class<P> get() = provideViewModelClass()

    /**
     * The fragment is always added into a container, so the parent handed to the inflater is
     * never null here.
     */
    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB =
        { inflater, container, attachToParent ->
            provideBindingInflater()(inflater, requireNotNull(container), attachToParent)
        }

    protected val binding: VB get() = getViewBinding()
}
