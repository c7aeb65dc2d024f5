/*
 * Shows one promo-calendar day's details as the View half of an MVP pair. In onCreate it inflates
 * a data-binding layout and asks the presenter to load details using the item id and optional
 * enrollment result taken from the launching intent. The presenter then calls back into the
 * binding, tag, toast and navigation methods below. The title and analytics title extras are only
 * passed on: the analytics title goes to the action-click callback, and both go to the
 * extra-details screen. Loyalty enrollment runs through an activity-result launcher that reports
 * the result code back with the same item id.
 */
package com.fenretia.wallet.rentanex.ui.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.components.util.ColorUtils
import app.image.ImageLoader
import com.fenretia.wallet.components.util.ImageRequestOptions
import com.fenretia.wallet.components.util.ImageSource
import app.image.ImageTarget
import com.fenretia.wallet.components.util.SpannableTextBuilder
import com.fenretia.wallet.components.util.onClick
import com.fenretia.wallet.gui.utils.PlaystoreAndroidHelper
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.rentanex.R
import com.fenretia.wallet.rentanex.databinding.RentaNexDayDetailsBinding
import com.fenretia.wallet.rentanex.ui.extradetails.RentaNexExtraDetailsActivity
import com.fenretia.wallet.utils.IntentUtils
import com.fenretia.wallet.utils.getStringExtra
import loyalty.LoyaltyEnrollmentResult
import share.ShareRequest
import uimodel.PromoCalendarDayUiModel

internal class RentaNexDayDetailsActivity :
    BaseMvpActivity<RentaNexDayDetailsContract.View, RentaNexDayDetailsContract.Presenter>(),
    RentaNexDayDetailsContract.View {

    /**
     * Read from the intent the first time it is used, which is the loadDetails call in onCreate.
     * The key must match the one written by start.
     */
    private val promoItemId: String by lazy {
        getStringExtra(PROMO_ITEM_ID_KEY)
    }

    private val rentaNexTitle: String by lazy {
        getStringExtra(PROMO_CALENDAR_TITLE_KEY)
    }

    private val rentaNexAnalyticsTitle: String by lazy {
        getStringExtra(PROMO_CALENDAR_ANALYTICS_TITLE_KEY)
    }

    /**
     * Nullable, because start may store null under this key. The typed IntentCompat lookup also
     * yields null when the extra is missing or has a different class. The value is passed
     * unchanged to the presenter and to the extra-details screen.
     */
    private val loyaltyEnrollmentStatusResult: LoyaltyEnrollmentResult.EnrollmentSuccess? by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            LOYALTY_ENROLLMENT_STATUS_RESULT_KEY,
            LoyaltyEnrollmentResult.EnrollmentSuccess::class.java
        )
    }

    // Hands the loyalty enrollment result back to the presenter
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onLoyaltyEnrollmentResult(result.resultCode, promoItemId)
        }

    /**
     * An empty url skips the request entirely, so the view keeps its current drawable and the
     * placeholder is not applied. For example, imageUrl "" leaves ivMainImage untouched, and only
     * imageAlpha changes it.
     */
    private fun ImageView.loadImage(
        url: String,
        placeholder: Int
    ) {
        if (url.isNotEmpty()) {
            ImageLoader.get().load(
                ImageSource.Remote(url),
                ImageTarget.View(this),
                ImageRequestOptions.Resource(placeholder)
            )
        }
    }

    override val activityClass: Class<RentaNexDayDetailsContract.Presenter> =
        RentaNexDayDetailsContract.Presenter::class.java
    override fun getAuthType(): AuthType =
         AuthType.PIN
    /**
     * Assigned in onCreate. Any view callback that runs before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RentaNexDayDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before loadDetails so that view callbacks triggered by the presenter
        // find it initialized.
        binding = DataBindingUtil.setContentView(this, R.layout.promo_calendar_day_details)
        presenter.loadDetails(
            promoItemId,
            loyaltyEnrollmentStatusResult
        )
    }

    override fun setupToolbar() {
        initToolbar(R.id.toolbar, true)
        // An empty title keeps the toolbar showing only the tinted back icon.
        setTitle("")
        setUpToolbarIconWithTintColor(
            R.drawable.ic_back,
            ColorUtils.getColor(this, R.color.tint_color)
        )
    }

    /**
     * Each call overwrites every bound field and replaces the click handler. A later click
     * therefore reports the most recently bound uiModel, not the first one.
     */
    override fun bindUi(uiModel: PromoCalendarDayUiModel) {
        binding.run {
            ivMainImage.loadImage(uiModel.imageUrl, uiModel.placeholderRes)
            ivIcon.setImageResource(uiModel.iconRes)
            tag.setText(uiModel.tagText)
            tvDescription.setText(uiModel.description)
            tvSubtitle.setText(uiModel.subtitle)
            tvFooter.setText(uiModel.footer)
            btnAction.setButtonTitle(uiModel.buttonTitle)
            ivMainImage.alpha = uiModel.imageAlpha
            btnAction.setIsEnabled(uiModel.isButtonEnabled)

            btnAction.onClick {
                presenter.onActionClicked(
                    rentaNexAnalyticsTitle,
                    uiModel
                )
            }
        }
    }

    override fun showNeutralTag() {
        binding.tag.setStatus(TagView.Status.FILLED_NEUTRAL)
    }

    override fun showSecondaryTag() {
        binding.tag.setStatus(TagView.Status.FILLED_SECONDARY)
    }

    /**
     * Nothing in this activity sets the tag visible again, so a later showNeutralTag or
     * showSecondaryTag only changes its status while it stays hidden.
     */
    override fun hideTag() {
        binding.tag.visibility = View.GONE
    }

    override fun showDetails(uiModel: PromoCalendarDayUiModel) {
        binding.tvTitle.text = uiModel.title
        SpannableTextBuilder().addClickableText(
            uiModel.linkText,
            R.color.link_color
        ) {
            // The link is routed through the presenter rather than opened here, so the presenter
            // chooses what to do with it.
            presenter.onLinkClicked(uiModel.link)
        }.into(binding.tvTitle)
    }

    override fun showHelpDialog() {
        navigator.helpNavigator.show(this)
    }

    /**
     * The package name is read from a string resource instead of from this app's own package.
     */
    override fun openPlayStore() {
        PlaystoreAndroidHelper.redirectToPlayStore(
            this,
            getString(R.string.google_play_package_skip_lint_check)
        )
    }

    /**
     * The promoItemId parameter shadows the property, so the id passed in is the one forwarded,
     * not the intent value. This body matches navigateToExtraDetails exactly.
     */
    override fun openExtraDetails(promoItemId: String) {
        RentaNexExtraDetailsActivity.start(
            this,
            promoItemId,
            rentaNexTitle,
            rentaNexAnalyticsTitle,
            loyaltyEnrollmentStatusResult
        )
    }

    /**
     * The loading state is shown only on the action button. The rest of the screen stays
     * interactive.
     */
    override fun setLoading(loading: Boolean) {
        binding.btnAction.setIsLoading(loading)
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showBottomSheet() {
        navigator.bottomSheetNavigator.show(this)
    }

    override fun launchLoyaltyEnrollment() {
        resultLauncher.launch(navigator.loyaltyNavigator.createIntent(this, false))
    }

    override fun closeScreen() {
        // This is called after finish so that the exit animation (hold, slide out right) mirrors
        // the entry animation that start applies.
        finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun openPdf(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri = Uri.parse(url)
        // Setting the MIME type limits the matching activities to those that declare support for
        // application/pdf.
        intent.setDataAndType(uri, PDF_MIME_TYPE)
        IntentUtils.open(intent, this, getString(R.string.no_apps_error))
    }

    override fun navigateToExtraDetails(promoItemId: String) {
        RentaNexExtraDetailsActivity.start(
            this,
            promoItemId,
            rentaNexTitle,
            rentaNexAnalyticsTitle,
            loyaltyEnrollmentStatusResult
        )
    }

    override fun showSendOptions() {
        navigator.shareNavigator.share(
            this,
            ShareRequest(
                ShareRequest.Action.SEND,
                ShareRequest.Kind.Document.Default
            )
        )
    }

    /**
     * This is the counterpart of registerListener. Both pass this activity to the same
     * bottom-sheet navigator, so the calls should be balanced.
     */
    override fun unregisterListener() {
        navigator.bottomSheetNavigator.unregister(this)
    }

    override fun registerListener() {
        navigator.bottomSheetNavigator.register(this)
    }

    companion object {
        /**
         * These keys are shared by start, which writes the extras, and the lazy properties, which
         * read them. Renaming one side breaks the lookup.
         */
        private const val PROMO_ITEM_ID_KEY = "DATE_PROMO_ITEM_ID"
        private const val PROMO_CALENDAR_TITLE_KEY = "PROMO_CALENDAR_TITLE"
        private const val PROMO_CALENDAR_ANALYTICS_TITLE_KEY = "PROMO_CALENDAR_ANALYTICS_TITLE"
        private const val LOYALTY_ENROLLMENT_STATUS_RESULT_KEY = "LOYALTY_ENROLLMENT_STATUS_RESULT"
        private const val PDF_MIME_TYPE = "application/pdf"

        /**
         * The suppression covers overridePendingTransition, which is deprecated on newer Android
         * API levels.
         */
        @Suppress("DEPRECATION")
        fun start(
            fromActivity: Activity,
            promoItemId: String,
            rentaNexTitle: String,
            rentaNexAnalyticsTitle: String,
            loyaltyEnrollmentStatusResult: LoyaltyEnrollmentResult.EnrollmentSuccess?
        ) {
            fromActivity.startActivity(
                Intent(fromActivity, RentaNexDayDetailsActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            PROMO_ITEM_ID_KEY to promoItemId,
                            PROMO_CALENDAR_TITLE_KEY to rentaNexTitle,
                            PROMO_CALENDAR_ANALYTICS_TITLE_KEY to rentaNexAnalyticsTitle,
                            LOYALTY_ENROLLMENT_STATUS_RESULT_KEY to loyaltyEnrollmentStatusResult
                        )
                    )
                })
            // This runs right after startActivity so that the slide-in animation applies to this
            // launch.
            fromActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        }
    }
}
