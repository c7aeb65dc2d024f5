/*
 * Shows the pending-rejected state of a prepaid card. On each resume it asks a LimitsPresenter to
 * initialise, and that presenter drives the screen through the LimitsView callbacks. showContent
 * reveals the action button, hideProgress fills the status card, and showError opens the help
 * center.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.pendingrejected

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.resources2.ColorResources
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardPendingRejectedBinding
import app.help.navigation.HelpNavigator
import javax.inject.Inject
import prepaidpendingrejected.LimitsFragmentBase
import app.limits.presenter.LimitsPresenter
import app.limits.presenter.LimitsView
import prepaidresources.ResourceIds
import app.ui.util.setOnSafeClickListener

class PrepaidCardPendingRejectedFragment :
    LimitsFragmentBase<LimitsView, LimitsPresenter, FragmentPrepaidCardPendingRejectedBinding>(),
    LimitsView {

    companion object {
        @MethodMarker
        fun newInstance() = PrepaidCardPendingRejectedFragment()
    }

    /**
     * Despite its name, this field holds the presenter class, which the base class declares.
     */
    override val bindingClass: Class<LimitsPresenter> =
        LimitsPresenter::class.java

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrepaidCardPendingRejectedBinding =
        FragmentPrepaidCardPendingRejectedBinding::inflate

    override fun onResume() {
        super.onResume()

        // This is called on every resume, so the callbacks below can run again whenever the user
        // returns to the screen.
        presenter.init()
    }

    override fun showContent() {
        viewBinding.squareButton.apply {
            isVisible = true

            // A tap is passed on to the presenter's secondary action, and the fragment itself does
            // nothing more.
            setOnSafeClickListener { presenter.onSecondaryAction() }
        }
    }

    /**
     * Hiding progress is the point at which the status card is shown and given its rejected-state
     * title, subtitle, tag and tint.
     */
    override fun hideProgress() {
        viewBinding.card.isVisible = true
        viewBinding.statusItem.apply {
            isVisible = true
            setTitle(ResourceIds.prepaidCardPendingRejectedTitle)
            setSubtitle(ResourceIds.prepaidCardPendingRejectedSubtitle)
            setTagText(getString(ResourceIds.prepaidCardPendingRejectedTag))
            setIconTint(ColorResources.statusIconTint)
        }
    }

    override fun showError() {
        // helpCenterFlow must already be injected when this runs, or the lateinit access throws.
        helpCenterFlow.openHelpCenter(requireActivity())
    }

    @Inject
    lateinit var helpCenterFlow: HelpNavigator
}
