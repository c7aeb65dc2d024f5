/*
 * Extends ProgressErrorView with the calls a rewards detail screen implements. These cover FAQ
 * content, details with images, tag and disclaimer, option buttons with analytics, app-update
 * config, info blocks, loading and empty states, and navigation to web pages, items or the help
 * center.
 */
package app.rewards.ui

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView
import app.faq.model.FaqArticleUiModel
import app.model5.LoyaltyConfig
import app.rentanex.RentaNexDetailsAppUpdateConfig
import app.rentanex.RentaNexDetailsButtonConfig
import app.rentanex.RentaNexDetailsImages
import app.rentanex.RentaNexDetailsKnectInfoUiModel
import app.rentanex.RentaNexDetailsDisclaimerUiModel
import app.rentanex.RentaNexTagConfig
import app.sytavan.RentaNexDetailsAnalytics
import com.fenretia.wallet.components.tag.TagView

interface RewardsView : ProgressErrorView {
    fun showFaq(faqArticle: FaqArticleUiModel)
    fun showLoadingIndicator()
    fun hideLoadingIndicator()

    fun showDetails(
        images: RentaNexDetailsImages,
        title: String, description: String, remarks: String,
        disclaimer: RentaNexDetailsDisclaimerUiModel,
        tagConfig: RentaNexTagConfig
    )

    fun showOptions(
        config: RentaNexDetailsButtonConfig, analytics:
        RentaNexDetailsAnalytics
    )

    fun showConfig(config: RentaNexDetailsAppUpdateConfig)
    fun showKnectInfo(
        @DrawableRes background: Int, title: String,
        description: String, knectInfo: RentaNexDetailsKnectInfoUiModel
    )

    /**
     * The status type is nested in TagView from the wallet tag components.
     */
    fun setTagStatus(status: TagView.Status)
    fun refresh()
    fun showRetry()
    fun openWebPage(url: String)
    fun openUrl(url: String)
    fun openItem(itemId: String)
    fun showError()
    fun showMessage(message: String)
    fun showSuccess()
    fun dismiss()
    fun hideRetry()
    /**
     * Takes the loading state as one flag, apart from the separate show and hide indicator calls.
     */
    fun setLoading(isLoading: Boolean)
    fun hideEmptyState()
    fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig)
    fun hideContent()
    fun showEmptyState()
    fun openHelpCenter()
}
