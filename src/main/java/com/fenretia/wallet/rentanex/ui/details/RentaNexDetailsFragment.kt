/*
 * Shows the details screen for one promo item as the view half of a presenter pair. The item id
 * and the app-update flag come from the arguments that newInstance sets. Each resume asks the
 * presenter to load them, and the presenter answers through the view methods. Content callbacks
 * fill this fragment's bound layout (images, texts, tag, button, list item). Screen-level states
 * such as progress, error, empty, success and close are passed to the hosting context, which must
 * implement the event listener. Navigation leaves through the injected web view and help center
 * flows, an implicit PDF intent, or the Play Store helper.
 */
package com.fenretia.wallet.rentanex.ui.details

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.faq.model.FaqArticleUiModel
import app.help.navigation.HelpNavigator as HelpCenterFlow
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget
import app.model5.LoyaltyConfig
import app.rentanex.RentaNexDetailsAppUpdateConfig
import app.rentanex.RentaNexDetailsButtonConfig
import app.rentanex.RentaNexDetailsDisclaimerUiModel
import app.rentanex.RentaNexDetailsImages
import app.rentanex.RentaNexDetailsKnectInfoUiModel
import app.rentanex.RentaNexTagConfig
import app.sytavan.RentaNexDetailsAnalytics
import app.resources2.ColorResources
import app.rewards.ui.PromoActionListener as RentaNexDetailsActionListener
import app.rewards.ui.InfoView as RentaNexDetailsEventListener
import app.rewards.ui.RewardsView as RentaNexDetailsView
import app.rewards.ui.RentaNexFragmentBase
import app.ui.util.getThemeColor
import app.ui.util.setClickListener
import activityresult.getRequiredString
import activityresult.getRequiredBoolean
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.gui.utils.PlaystoreAndroidHelper
import com.fenretia.wallet.rentanex.R
import com.fenretia.wallet.rentanex.databinding.ActivityRentaNexDetailsBinding
import javax.inject.Inject
import legal.WebViewConfig
import welsavik.WebNavigator as WebViewFlow

internal class RentaNexDetailsFragment :
    RentaNexFragmentBase<RentaNexDetailsView, RentaNexDetailsActionListener, ActivityRentaNexDetailsBinding>(),
    RentaNexDetailsView {

    /**
     * Read lazily on first use, so arguments must hold this key before onResume or refresh runs.
     * newInstance is where both keys are put.
     */
    private val promoItemId: String by lazy { arguments.getRequiredString(EXTRA_PROMO_ITEM_ID) }
    private val isAppUpdateNeeded: Boolean by lazy { arguments.getRequiredBoolean(EXTRA_PROMO_APP_UPDATE) }

    @Inject
    lateinit var webViewFlow: WebViewFlow

    @Inject
    lateinit var helpCenterFlow: HelpCenterFlow

    /**
     * Assigned in onAttach. Every forwarding method below reads it, so calling one before attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var rentaNexDetailsEventListener: RentaNexDetailsEventListener

    override val presenterClass = RentaNexDetailsActionListener::class.java

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityRentaNexDetailsBinding = ActivityRentaNexDetailsBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement RentaNexDetailsEventListener. Any other host fails
        // here with a ClassCastException when attached.
        rentaNexDetailsEventListener = context as RentaNexDetailsEventListener
    }

    override fun onResume() {
        super.onResume()
        // The load runs on every resume, not just once. Coming back from the Play Store, a web
        // page or a FAQ screen asks the presenter for the item again.
        presenter.onPromoClicked(promoItemId, isAppUpdateNeeded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The background comes from a theme attribute, so it follows the active theme instead of a
        // fixed color.
        view.setBackgroundColor(requireContext().getThemeColor(ColorResources.colorBackground))
    }

    /**
     * Writes into the same leadingImage, footerText and labelText that showDetails and showConfig
     * use, so whichever render call comes last sets their content.
     */
    override fun showKnectInfo(
        @DrawableRes background: Int,
        title: String,
        description: String,
        knectInfo: RentaNexDetailsKnectInfoUiModel
    ) {
        with(viewBinding) {
            leadingImage.setImageResource(background)
            footerText.text = title
            labelText.text = description
            listItem.apply {
                // In this file, listItem, trailingImage, headerText, valueText and button are only
                // ever made visible, never hidden, so a view shown by an earlier render stays
                // shown.
                isVisible = true
                setIconColor(ColorResources.colorIcon)
                setTitle(knectInfo.title)
                setTitleSuffix(knectInfo.points)
                setSubtitleSuffix(knectInfo.subtitleSuffix)
            }
        }
    }

    override fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig) {
        rentaNexDetailsEventListener.showLoyaltyConfig(loyaltyConfig)
    }

    override fun showEmptyState() {
        rentaNexDetailsEventListener.showEmptyState()
    }

    override fun showDetails(
        images: RentaNexDetailsImages,
        title: String,
        description: String,
        remarks: String,
        disclaimer: RentaNexDetailsDisclaimerUiModel,
        tagConfig: RentaNexTagConfig
    ) {
        with(viewBinding) {
            leadingImage.setImageResource(images.background)
            tagView.setText(tagConfig.text)
            footerText.text = title
            labelText.text = description
            trailingImage.apply {
                isVisible = true
                // The alpha is set before loading, so the placeholder and the loaded image both
                // appear at the model's alpha.
                alpha = images.icon.alpha
                loadImage(this, images.icon.url, images.icon.fallbackImage)
            }
            headerText.apply {
                isVisible = true
                text = remarks
            }
            valueText.apply {
                isVisible = true
                text = disclaimer.description
                // Only the highlight part of the description reacts to taps, and a tap passes the
                // whole disclaimer model to presenter.showDisclaimer.
                ClickablePartsAndroidHelper()
                    .addPartWithClick(disclaimer.highlight) { presenter.showDisclaimer(disclaimer) }
                    .applyToTextView(this)
            }
        }
    }

    /**
     * This is the app-update variant. The icon is a drawable resource, not a URL, and the button
     * goes straight to the Play Store without the presenter.
     */
    override fun showConfig(config: RentaNexDetailsAppUpdateConfig) {
        with(viewBinding) {
            trailingImage.apply {
                isVisible = true
                setImageResource(config.icon)
            }
            leadingImage.setImageResource(config.background)
            footerText.text = config.title
            labelText.text = config.description
            button.apply {
                isVisible = true
                setButtonTitle(config.buttonText)
                setClickListener { openPlayStore() }
            }
        }
    }

    override fun showFaq(faqArticle: FaqArticleUiModel) {
        // The intent is built from the article and its subcategory title, then started from this
        // fragment's activity.
        startActivity(helpCenterFlow.createFaqSectionIntent(requireActivity(), faqArticle.subCategoryTitle, faqArticle))
    }

    override fun openItem(itemId: String) {
        rentaNexDetailsEventListener.openItem(itemId)
    }

    override fun showOptions(
        config: RentaNexDetailsButtonConfig,
        analytics: RentaNexDetailsAnalytics
    ) {
        // This shares the button with showConfig. Each call replaces the title and click listener,
        // so the last call decides what a tap does.
        viewBinding.button.apply {
            isVisible = true
            setIsEnabled(config.isEnabled)
            setButtonTitle(config.text)
            // The tap hands the action's inner value, the full action and the analytics model back
            // to the presenter, which chooses the outcome.
            setClickListener { presenter.handleAction(config.action.action, config.action, analytics) }
        }
    }

    override fun setTagStatus(status: TagView.Status) {
        viewBinding.tagView.setStatus(status)
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * In this fragment the retry state only hides the tag view, and hideRetry shows it again. No
     * retry control is touched here.
     */
    override fun showRetry() {
        viewBinding.tagView.isGone = true
    }

    override fun hideRetry() {
        viewBinding.tagView.isVisible = true
    }

    override fun hideContent() {
        rentaNexDetailsEventListener.hideContent()
    }

    override fun showSuccess() {
        rentaNexDetailsEventListener.showSuccess()
    }

    override fun showError() {
        rentaNexDetailsEventListener.showError()
    }

    override fun showProgress() {
        rentaNexDetailsEventListener.showProgress()
    }

    override fun hideProgress() {
        rentaNexDetailsEventListener.hideProgress()
    }

    /**
     * The indicator pair is the host's progress, like showProgress and hideProgress.
     */
    override fun showLoadingIndicator() = showProgress()

    override fun hideLoadingIndicator() = hideProgress()

    /**
     * Requests the item again, as onResume does.
     */
    override fun refresh() {
        presenter.onPromoClicked(promoItemId, isAppUpdateNeeded)
    }

    override fun setLoading(isLoading: Boolean) {
        // Loading is shown on the button itself, separately from the host-level progress in
        // showProgress.
        viewBinding.button.setIsLoading(isLoading)
    }

    override fun hideEmptyState() {
        rentaNexDetailsEventListener.hideEmptyState()
    }

    override fun openHelpCenter() {
        helpCenterFlow.openHelpCenter(requireActivity())
    }

    override fun dismiss() {
        // The fragment does not remove itself. Closing is left entirely to the host.
        rentaNexDetailsEventListener.close()
    }

    override fun openWebPage(url: String) {
        // The page opens in the app's web view flow, unlike openUrl, which hands the URL to an
        // external app.
        webViewFlow.launchInput(requireContext(), WebViewConfig(Uri.parse(url)))
    }

    override fun openUrl(url: String) {
        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                // The MIME type is always application/pdf, so only apps that accept PDFs are
                // offered, whatever the URL points to.
                setDataAndType(Uri.parse(url), MIME_PDF)
            }
        startImplicitIntent(intent, requireActivity())
    }

    private fun loadImage(imageView: ImageView, imageUrl: String, defaultImage: Int) {
        // With an empty URL nothing is loaded and no placeholder is applied, so the view keeps the
        // drawable it already had, such as one set by showConfig.
        if (imageUrl.isNotEmpty()) {
            ImageLoader.load(
                context = requireContext(),
                imageResource = ImageResource.Url(imageUrl),
                targetView = ImageTarget.ImageViewTarget(imageView),
                placeholderDrawable = DrawableSource.FromResource(defaultImage)
            )
        }
    }

    private fun openPlayStore() {
        // The target package name comes from a string resource rather than from this app's own
        // package.
        PlaystoreAndroidHelper.redirectToPlayStore(requireActivity(), getString(R.string.play_store_package_name))
    }

    companion object {
        private const val EXTRA_PROMO_ITEM_ID = "EXTRA_PROMO_ITEM_ID"
        /**
         * The key text differs from the constant's name. Both writer and readers use the constant,
         * so they stay in sync as long as the constant is used.
         */
        private const val EXTRA_PROMO_APP_UPDATE = "EXTRA_IS_APP_UPDATE_NEEDED"
        private const val MIME_PDF = "application/pdf"
        /**
         * This is the supported way to create the fragment, because it stores both required
         * arguments that the lazy fields read later.
         */
        fun newInstance(promoItemId: String, isAppUpdateNeeded: Boolean) = RentaNexDetailsFragment().apply {
            this.arguments = bundleOf(
                EXTRA_PROMO_ITEM_ID to promoItemId,
                EXTRA_PROMO_APP_UPDATE to isAppUpdateNeeded
            )
        }
    }
}
