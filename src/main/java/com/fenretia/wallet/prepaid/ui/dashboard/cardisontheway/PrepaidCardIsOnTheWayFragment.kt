/*
 * Shows a prepaid card that is still being delivered, acting as the passive view for an injected
 * presenter of OnTheWayContract. onViewCreated reads the configuration from the fragment
 * arguments, hands it to the presenter, and registers the PIN setup launcher, whose result goes
 * back to the presenter together with that same configuration. The presenter then calls the show
 * methods to fill the status item, tracking list and button, or to open activation, PIN setup, the
 * tracking web page or the help center. Every click handler here only forwards to the presenter,
 * so the decisions stay there.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway

import activityresult.getRequiredParcelable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import annotations.MethodMarker
import quabedor.HiltInjectedFragment
import quabedor.OnTheWayContract
import quabedor.OnTheWayView
import app.resources2.ColorResources
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardIsOnTheWayBinding
import com.fenretia.wallet.prepaid.ui.activate.PrepaidCardActivateActivity
import app.help.navigation.HelpNavigator
import javax.inject.Inject
import legal.WebViewConfig
import app.prepaidcard.PrepaidCardActivateConfiguration
import app.prepaidcard.PrepaidQuabeDorConfiguration
import app.cydefen.PrepaidCardPinSetupContract
import app.cydefen.PrepaidCardPinSetupInput
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import strings.ResourceIds
import app.prepaidcard2.setOnClickAction
import welsavik.WebNavigator

class PrepaidCardIsOnTheWayFragment : HiltInjectedFragment<OnTheWayView, OnTheWayContract, FragmentPrepaidCardIsOnTheWayBinding>(), OnTheWayView {

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrepaidCardIsOnTheWayBinding =
        FragmentPrepaidCardIsOnTheWayBinding::inflate

    override val presenterClass: Class<OnTheWayContract> = OnTheWayContract::class.java

    private lateinit var pinSetupLauncher: ActivityResultLauncher<PrepaidCardPinSetupInput>

    /**
     * Turns the status item's action text into a reset trigger that the presenter handles through
     * onReset.
     */
    override fun showDeliveryPeriodPassed() {
        viewBinding.statusItem.run {
            setActionText(ResourceIds.deliveryPeriodPassedAction)
            setActionTextClickListener {
                presenter.onReset()
            }
        }
    }

    override fun showDeliveryAddress(deliveryAddress: String) {
        viewBinding.statusItem.setSubtitle(deliveryAddress)
    }

    /**
     * Hands back the same inflater that bindingInflater holds, so both paths build the same
     * binding type.
     */
    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrepaidCardIsOnTheWayBinding =
        bindingInflater

    override fun showActivate(activateConfiguration: PrepaidCardActivateConfiguration) {
        PrepaidCardActivateActivity.start(requireActivity(), activateConfiguration)
    }

    override fun showTrackingUrl(trackingUrl: String) {
        webViewFlow.launchInput(
            requireContext(),
            WebViewConfig(
                uri = Uri.parse(trackingUrl),
                title = getString(ResourceIds.trackingPageTitle)
            )
        )
    }

    override fun showTrackOrder(trackOrder: List<GarteTorUiModel>, trackingUrl: String?) {
        viewBinding.roundedList.run {
            setUiModels(trackOrder)
            isVisible = true
            // The trackingUrl is captured when the list is shown and may be null; it is passed
            // with the clicked model so the presenter decides what to open.
            setOnItemClickListener { model -> presenter.onTrackingAvailable(model, trackingUrl) }
        }
    }

    override fun showPin(pinRegex: String?) {
        // pinSetupLauncher is assigned only in onViewCreated, so a call before that would fail on
        // the uninitialized lateinit property.
        pinSetupLauncher.launch(PrepaidCardPinSetupInput(pinRegex))
    }

    override fun showConfiguration(configuration: PrepaidQuabeDorConfiguration) {
        viewBinding.squareButton.run {
            isVisible = true
            // The click reuses the configuration captured at the time this method ran.
            setOnClickAction { presenter.showOnTheWay(configuration) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance stores the configuration under ON_THE_WAY_EXTRA, and this read expects it
        // there.
        val config: PrepaidQuabeDorConfiguration =
            arguments.getRequiredParcelable(
                ON_THE_WAY_EXTRA,
                "Fragment started without on the way configuration as argument!"
            )
        presenter.configure(config)
        // The callback pairs each PIN setup result with the configuration read above.
        pinSetupLauncher = registerForActivityResult(PrepaidCardPinSetupContract()) { result ->
            presenter.onActivateResult(config, result)
        }
    }

    override fun showCardDetails(cardBrand: String, deliveryDate: String) {
        viewBinding.card.isVisible = true

        // The title takes the card brand and the tag takes the delivery date as format arguments
        // of the string resources.
        viewBinding.statusItem.run {
            setTitle(getString(ResourceIds.quabeDorTitle, cardBrand))
            setTagText(getString(ResourceIds.deliveryDateTag, deliveryDate))
            setIconTint(ColorResources.onTheWayIconTint)
        }
    }

    override fun reset() {
        // Here reset means opening the help center in the host activity, not clearing the screen.
        helpCenterFlow.openHelpCenter(requireActivity())
    }

    companion object {

        private const val ON_THE_WAY_EXTRA = "ON_THE_WAY_EXTRA"

        @MethodMarker
        fun newInstance(configuration: PrepaidQuabeDorConfiguration) =
            PrepaidCardIsOnTheWayFragment().apply {
                // The key must match the one read in onViewCreated.
                arguments = bundleOf(ON_THE_WAY_EXTRA to configuration)
            }
    }
}
