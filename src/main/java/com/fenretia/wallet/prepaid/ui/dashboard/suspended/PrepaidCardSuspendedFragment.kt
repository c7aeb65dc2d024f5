/*
 * Shows the suspended state of a prepaid card with a message supplied by the caller. newInstance
 * stores the message in the fragment arguments. onViewCreated reads it back and hands it to the
 * presenter's showSuspended. The presenter then calls back showSuspendedBanner with the text and
 * showAccountSuspended for the button. closeView opens the help center through the injected
 * navigator.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.suspended

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.resources2.ColorResources
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardSuspendedBinding
import app.help.navigation.HelpNavigator
import javax.inject.Inject
import prepaidresources.ResourceIds
import app.suspended.PrepaidCardSuspendedCydeTo
import app.suspended.SuspendedPresenterContract
import app.suspended.SuspendedView
import app.ui.util.setOnSafeClickListener

class PrepaidCardSuspendedFragment :
    PrepaidCardSuspendedCydeTo<SuspendedView, SuspendedPresenterContract, FragmentPrepaidCardSuspendedBinding>(),
    SuspendedView {

    companion object {

        /**
         * This key is both written in newInstance and read in onViewCreated, so the two must stay
         * identical.
         */
        const val PPC_CARD_SUSPENDED_MESSAGE = "PPC_CARD_SUSPENDED_MESSAGE"

        @MethodMarker
        fun newInstance(suspendedMessage: String) = PrepaidCardSuspendedFragment().apply {
            // The message goes in the arguments because Android keeps a fragment's arguments when
            // it recreates the fragment.
            arguments = bundleOf(PPC_CARD_SUSPENDED_MESSAGE to suspendedMessage)
        }
    }

    override val bindingClass: Class<SuspendedPresenterContract> =
        SuspendedPresenterContract::class.java

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrepaidCardSuspendedBinding =
        FragmentPrepaidCardSuspendedBinding::inflate

    /**
     * The message text reaches the presenter through showSuspended and comes back here as the
     * banner's title.
     */
    override fun showSuspendedBanner(suspendedMessage: String) {
        viewBinding.cardView.isVisible = true
        viewBinding.statusActionListItem.apply {
            isVisible = true
            setTitle(suspendedMessage)
            setTagText(getString(ResourceIds.prepaidCardSuspendedTag))
            setIconTint(ColorResources.statusIconTint)
        }
    }

    override fun showAccountSuspended() {
        viewBinding.squareLabelButton.apply {
            isVisible = true

            // The button's tap is routed to the presenter's onDismiss rather than closing the
            // screen here.
            setOnSafeClickListener { presenter.onDismiss() }
        }
    }

    override fun closeView() {
        // closeView does not close anything here. It opens the help center, so helpCenterFlow has
        // to be injected before the presenter calls it.
        helpCenterFlow.openHelpCenter(requireActivity())
    }

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments ?: throw IllegalStateException("Fragment started without arguments!")).run {
            val suspendedMessage = getString(PPC_CARD_SUSPENDED_MESSAGE)
                ?: throw IllegalStateException("Fragment started without suspended message as an argument!")
            // This runs each time the view is created, for example after returning from the back
            // stack, so the banner is requested again for each new view.
            presenter.showSuspended(suspendedMessage)
        }
    }
}
