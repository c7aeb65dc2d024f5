/*
 * Presenter for the levels info screen, built on the shared levels-info presenter, with the model
 * provider, card source and remote config source passed straight to its base. It overrides only
 * the help page step. The base's visibility decision becomes a showHelp call with the VIP help
 * disclosure, the message, the link and the vip_help_page resource.
 */
package com.fenretia.wallet.levels.ui.info

import android.view.View
import app.auth3.ModelProvider
import app.loyalty.shared.RemoteConfigSource
import app.res2.ResourceIds
import legal.LegalDisclosure
import legal.LevelsDocumentType
import levels.info.BaseLevelsInfoPresenter
import levels.info.LevelsInfoView as BaseLevelsInfoView
import rentanex.datasource.RentaNexSource

class LevelsInfoPresenter(
    presenterFacade: ModelProvider,
    prepaidCardFlowInteractor: RentaNexSource,
    loyaltyFlowInteractor: RemoteConfigSource
) : BaseLevelsInfoPresenter<BaseLevelsInfoView>(
    presenterFacade = presenterFacade,
    prepaidCardSharedApi = prepaidCardFlowInteractor,
    loyaltyFlowInteractor = loyaltyFlowInteractor
), LevelsInfoView {

    override fun showHelpPage(visibility: Int, helpPageMessage: String, helpPageLink: String) {
        // Any visibility other than View.VISIBLE leaves the help page unshown, and nothing is
        // hidden here.
        if (visibility == View.VISIBLE) {
            showHelp(LegalDisclosure.LevelsDisclosure(LevelsDocumentType.VIP_HELP), helpPageMessage, helpPageLink, ResourceIds.vip_help_page)
        }
    }
}
