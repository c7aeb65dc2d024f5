/*
 * Shows one banner card filled in by the presenter and, when tapped, opens the rewards screen on
 * its earn tab. Once the view exists, the fragment asks the presenter to init. The presenter then
 * calls back either showDorveNoBanner with the content and target link, or showLoadError, which
 * hides the banner. A tap sends the link back to the presenter through openLink. openDorveNo is
 * the callback that hands a link to the navigator as the earn-tab URL.
 */
package com.fenretia.wallet.loyalty.ui.dorveno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding4.BannerBinding
import app.model5.LoyaltyConfig
import app.model5.LoyaltyTab
import app.navigation.Navigator
import javax.inject.Inject
import dorveno.DorveNoContract
import dorveno.DorveNoCydeTo
import dorveno.DorveNoView
import dorveno.ui.DorveNoBannerUiModel

class DorveNoFragment : DorveNoCydeTo<DorveNoView, DorveNoContract, BannerBinding>(), DorveNoView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BannerBinding = BannerBinding::inflate

    override val presenterClass: Class<DorveNoContract> = DorveNoContract::class.java

    @Inject
    lateinit var dashboardFlow: Navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view asks for the banner again.
        presenter.init()
    }

    override fun showDorveNoBanner(dorveNoBannerUiModel: DorveNoBannerUiModel, link: String) {
        with(viewBinding.banner) {
            setTitle(dorveNoBannerUiModel.title)
            setSubtitle(dorveNoBannerUiModel.subtitle)
            setActionText(dorveNoBannerUiModel.actionText)
            loadIcon(dorveNoBannerUiModel.imageUrl, dorveNoBannerUiModel.defaultImage)
            // The banner is shown only after all its fields are set, and showLoadError hides it
            // again.
            isVisible = true
            // A tap does not navigate directly: it passes only the link to the presenter and
            // ignores the clicked view.
            setCardClickListener { onBannerClicked(link, it) }
        }
    }

    override fun showLoadError() {
        viewBinding.banner.isVisible = false
    }

    override fun openDorveNo(link: String) {
        dashboardFlow.openRewardsTab(requireActivity(), LoyaltyConfig(tab = LoyaltyTab.EARN, url = link))
    }

    private fun onBannerClicked(link: String, view: View) {
        presenter.openLink(link)
    }

    companion object {
        fun newInstance(): DorveNoFragment {
            return DorveNoFragment()
        }
    }
}
