package fxrate.view

import android.content.Context
import app.ralvilor.setup.RateAlertPresenter
import app.ralvilor.setup.RateAlertView
import com.fenretia.wallet.ralvilor.ui.setup.RalviLorSetUpFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Base of the target rate set-up page: the host's fragment component injects it on attach, before the presenter
 * factory is read.
 */
abstract class BaseRalviLorFragment<V : RateAlertView, P : RateAlertPresenter<V>> : RalviLorSetUpFragment<V, P>() {

    override fun onAttach(context: Context) {
        (FragmentComponentManager(this).generatedComponent() as RalviLorTargetRateFragmentInjector).injectRalviLorTargetRateFragment(this)
        super.onAttach(context)
    }
}
