/*
 * Shows the details screen for one promo item, whose id and type arrive as intent extras set by
 * launch. Each time the screen resumes it asks the view model to load that item, and the view
 * model answers through the View callbacks here, which fill the data-bound layout and reveal the
 * matching sections (promo content, app-update content or Knect info, plus the action button and
 * tag). Button and link clicks go back to the view model, while the navigation callbacks open the
 * PIN prompt, loyalty, transfer, PDF viewer or Play Store. The binding must be set in onCreate
 * before any callback touches a view.
 */
package com.fenretia.wallet.rentanex.ui.details.v3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.components.util.ColorUtils
import app.image.ImageLoader
import com.fenretia.wallet.components.util.ImageRequestOptions
import com.fenretia.wallet.components.util.ImageSource
import app.image.ImageTarget
import com.fenretia.wallet.components.util.LinkTextBuilder
import com.fenretia.wallet.gui.utils.PlaystoreAndroidHelper
import com.fenretia.wallet.gui.utils.setOnSingleClickListener
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.rentanex.R
import com.fenretia.wallet.rentanex.databinding.RentaNexDetailsBinding
import com.fenretia.wallet.utils.extra
import com.fenretia.wallet.utils.startActivityOrShowError
import com.fenretia.wallet.utils.stringExtra
import app.model5.LoyaltyTab
import promo.PromoItemType
import promoconfig.AbAnalytics
import promoconfig.ActionButtonConfig
import promoconfig.AppUpdateConfig
import promoconfig.DisclaimerConfig
import promoconfig.KnectInfo
import promoconfig.PromoImages
import promoconfig.TagConfig
import transfer.TransferRequest

class RentaNexDetailsActivity : BaseMvpActivity<RentaNexDetailsContract.View, RentaNexDetailsContract.ViewModel>(), RentaNexDetailsContract.View {

    // Read from the launching intent's extras on first access
    private val itemIdLazy by lazy { stringExtra(ITEM_ID_KEY) }

    /**
     * The cast throws if the extra is not a PromoItemType, null included, and that happens on
     * first access in onResume rather than at creation.
     */
    private val itemTypeLazy by lazy { (extra(ITEM_TYPE_KEY) as PromoItemType) }

    /**
     * Assigned in onCreate; every View callback reads it, so a callback arriving before onCreate
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: RentaNexDetailsBinding

    override fun getAuthType(): AuthType = AuthType.PIN

    override val viewModelClass: Class<RentaNexDetailsContract.ViewModel> =
        RentaNexDetailsContract.ViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promo_calendar_details)
    }

    override fun onResume() {
        super.onResume()

        // Loading here rather than in onCreate means the details are fetched again on every return
        // to the foreground, for example after the PIN prompt or the Play Store.
        viewModel.loadDetails(itemId, itemType)
    }

    override fun showPromoDetails(
        images: PromoImages,
        title: String,
        description: String,
        remarks: String,
        disclaimer: DisclaimerConfig,
        tagConfig: TagConfig,
    ) {
        with(binding.promoImage) {
            isVisible = true
            alpha = images.foreground.alpha
            // The alpha comes from the config, and with an empty url nothing is loaded, so the
            // view keeps no placeholder either.
            loadImage(this, images.foreground.url, images.foreground.placeholderRes)
        }
        binding.backgroundImage.setImageResource(images.backgroundRes)
        with(binding.promoTag) {
            isVisible = true
            text = tagConfig.text
        }
        binding.titleText.text = title
        binding.descriptionText.text = description
        with(binding.remarksText) {
            isVisible = true
            text = remarks
        }
        with(binding.disclaimerText) {
            isVisible = true
            text = disclaimer.text
            // The link callback captures disclaimer.url and forwards it to the view model, which
            // decides what opening it means.
            LinkTextBuilder()
                .addLink(disclaimer.linkText, R.color.link_text) {
                    viewModel.onDisclaimerLinkClicked(disclaimer.url)
                }.applyTo(this)
        }
    }

    override fun showAppUpdateContent(config: AppUpdateConfig) {
        binding.promoImage.run {
            isVisible = true
            setImageResource(config.imageRes)
        }
        binding.backgroundImage.setImageResource(config.backgroundRes)
        binding.titleText.text = config.title
        binding.descriptionText.text = config.description
        with(binding.actionButton) {
            isVisible = true
            setButtonTitle(config.buttonTitle)
            // Unlike setupActionButton, this click goes straight to the Play Store without going
            // through the view model.
            setOnSingleClickListener { openPlayStore() }
        }
    }

    override fun showKnectInfo(@DrawableRes icon: Int, title: String, description: String, knectInfo: KnectInfo) {
        // In this variant the icon fills the background image slot, and the promo image is left
        // untouched.
        binding.backgroundImage.setImageResource(icon)
        binding.titleText.text = title
        binding.descriptionText.text = description
        with(binding.knectInfoItem) {
            isVisible = true
            setIconColor(R.color.icon_tint)
            setTitle(knectInfo.title)
            setTitleSuffix(knectInfo.titleSuffix)
            setSubtitleSuffix(knectInfo.subtitleSuffix)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // The loading state is shown only on the action button, not as a screen-wide indicator.
        binding.actionButton.setIsLoading(isLoading)
    }

    override fun setupActionButton(config: ActionButtonConfig, abAnalytics: AbAnalytics) {
        with(binding.actionButton) {
            isVisible = true
            setIsEnabled(config.isEnabled)
            setButtonTitle(config.buttonTitle)
            setOnSingleClickListener {
                // config and abAnalytics are captured when the listener is set, so a later
                // setupActionButton call replaces them.
                viewModel.onActionButtonClicked(config.actionType, config.actionData, abAnalytics)
            }
        }
    }

    private fun loadImage(view: ImageView, url: String, placeholder: Int) {
        // An empty url skips the request entirely, so the placeholder is not applied in that case.
        if (url.isNotEmpty()) {
            ImageLoader.getInstance().load(
                ImageSource.Builder(url),
                ImageTarget.ViewTarget(view),
                ImageRequestOptions.Builder(placeholder),
            )
        }
    }

    override fun navigateToDetails(itemId: String, type: PromoItemType) {
        // Starts a fresh instance for the new item and finishes this one, so Back does not return
        // to the previous item's details.
        launch(this@RentaNexDetailsActivity, itemId, type)
        finish()
    }

    override fun openPdf(url: String) {
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.setDataAndType(Uri.parse(url), PDF_MIME_TYPE)
        // If the view cannot be started, no_apps_error is the message passed to
        // startActivityOrShowError.
        pdfIntent.startActivityOrShowError(this, getString(R.string.no_apps_error))
    }

    override fun showTitle(title: String) {
        // The toolbar has to be installed before setTitle so that the title lands on it.
        setupToolbar(R.id.toolbar, true)

        setTitle(title)

        setUpToolbarIconWithTintColor(this, R.drawable.ic_toolbar_navigation, ColorUtils.getColor(this, R.color.icon_tint))
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showPinPrompt() {
        navigators().securityNavigator().showPinPrompt(this)
    }

    override fun showRedeemPrompt() {
        navigators().loyaltyNavigator().openLoyalty(this, screenTarget = LoyaltyTab.REDEEM)
    }

    override fun dismissRedeemDialog() {
        navigators().loyaltyNavigator().dismiss(this, false)
    }

    override fun observeLinks() {
        // Paired with unbindLinkObserver, which unregisters this same activity from the security
        // navigator.
        navigators().securityNavigator().register(this)
    }

    override fun observeState() {
        navigators().stateNavigator()
            .observe(this)
    }

    override fun unbindLinkObserver() {
        navigators().securityNavigator()
            .unregister(this)
    }

    override fun showNeutralTag() {
        binding.promoTag.status = TagView.Status.FILLED_NEUTRAL
    }

    override fun showFilledSecondaryTag() {
        binding.promoTag.status = TagView.Status.FILLED_SECONDARY
    }

    override fun hideTag() {
        binding.promoTag.isVisible = false
    }

    override fun showShareSheet() {
        navigators().transferNavigator()
            .open(this, TransferRequest(TransferRequest.Type.SEND, TransferRequest.Origin.Promotions.Calendar.Details))
    }

    override fun closeScreen() {
        finish()
        // The hold/slide_out pair mirrors the slide_in/hold pair used in launch, so the screen
        // slides back out the way it came in.
        overridePendingTransition(R.anim.hold, R.anim.slide_out)
    }

    private fun openPlayStore() {
        PlaystoreAndroidHelper.redirectToPlayStore(this@RentaNexDetailsActivity, getString(R.string.google_play_package_skip_lint_check))
    }

    companion object {
        private const val ITEM_ID_KEY = "EXTRA_PROMO_ITEM_ID"
        private const val ITEM_TYPE_KEY = "EXTRA_PROMO_ITEM_TYPE"
        private const val PDF_MIME_TYPE = "application/pdf"

        fun launch(fromActivity: Activity, promoItemId: String, promoItemType: PromoItemType) {
            val intent = Intent(fromActivity, RentaNexDetailsActivity::class.java)
            // bundleOf accepts the type only if PromoItemType is Serializable or Parcelable, and
            // otherwise throws IllegalArgumentException. The keys must match the ones read by
            // itemIdLazy and itemTypeLazy.
            intent.putExtras(bundleOf(ITEM_ID_KEY to promoItemId, ITEM_TYPE_KEY to promoItemType))
            fromActivity.startActivity(intent)
            // Called right after startActivity so the new screen slides in while the caller holds
            // still.
            fromActivity.overridePendingTransition(R.anim.slide_in, R.anim.hold)
        }
    }

    /**
     * Reading through this getter defers the extra lookup until first use.
     */
    private val itemId get() = itemIdLazy

    private val itemType get() = itemTypeLazy
}
