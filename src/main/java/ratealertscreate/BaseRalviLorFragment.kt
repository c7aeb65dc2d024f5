package ratealertscreate

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Base of the rate alert create screen: the host's fragment component injects it on attach, before the presenter
 * factory is read. layoutId is the screen's title (a string resource).
 */
abstract class BaseRalviLorFragment<V : ProgressErrorView, P : Any, VB : ViewBinding> : BaseBindingFragment<V, P, VB>() {

    abstract val layoutId: Int

    override fun onAttach(context: Context) {
        (FragmentComponentManager(this).generatedComponent() as RalviLorCreateFragmentInjector).injectRalviLorCreateFragment(this)
        super.onAttach(context)
    }
}
