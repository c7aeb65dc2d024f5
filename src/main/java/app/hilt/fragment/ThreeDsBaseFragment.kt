/*
 * Base binding fragment that, on attach, takes its hosting context as the listener for challenge
 * events, so subclasses can report to it.
 */
package app.hilt.fragment

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView
import threeds.ChallengeEventListener

abstract class ThreeDsBaseFragment<View : ProgressErrorView, Presenter : Any, B : ViewBinding> : BaseBindingFragment<View, Presenter, B>() {

    protected lateinit var threeDsEventListener: ChallengeEventListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting context does not implement
        // ChallengeEventListener.
        threeDsEventListener = context as ChallengeEventListener
    }
}
