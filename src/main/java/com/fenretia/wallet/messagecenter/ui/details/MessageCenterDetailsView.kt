/*
 * Lists the rendering and navigation calls the details presenter makes back on its screen.
 */
package com.fenretia.wallet.messagecenter.ui.details

import actions.MessageDetailsUiModel as MessageDetails
import app.auth3.ProgressErrorView
import app.model5.LoyaltyConfig
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import velnenor.VelneNorConfig

/**
 * The media calls (showPromo or showImage) come before showMessageDetails, which may be skipped
 * for one destination. The navigation calls map one-to-one onto destination cases, except where
 * the presenter first loads a currency or checks enrolment.
 */
interface MessageCenterDetailsView : ProgressErrorView {
    fun showMessageDetails(item: MessageDetails)

    fun showPromo(item: MessageDetails)
    fun showImage(item: MessageDetails, imageType: ImageWithDescriptionView.ImageType)

    fun showActionA()
    fun showActionB()
    fun showActionC()
    fun showActionD()
    fun showP2pNavigation(currency: Currency)
    fun showActionG()
    fun showRequestMoney(currency: Currency)
    fun showActionK()
    fun showActionL()
    fun showActionM()
    fun showActionH()
    fun openBrowser(url: String)
    fun openWebView(url: String)
    fun openWebViewSession(url: String)
    /**
     * Called with no argument when the message supplies no rewards url.
     */
    fun navigateToRewards(loyaltyConfig: LoyaltyConfig? = null)
    fun showLoyaltyPrompt()
    fun openVelneNor(velneNorConfig: VelneNorConfig)
}
