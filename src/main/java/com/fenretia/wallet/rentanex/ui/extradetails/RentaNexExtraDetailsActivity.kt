/*
 * Shows a promo calendar extra-details screen driven by a presenter. The activity reads an item
 * id, a title, an analytics title and an optional enrollment result from its launch intent, and
 * passes them to the presenter in onCreate. Its View2 methods let the presenter set up the
 * toolbar, header image, details, info row and bonus row, and trigger enrollment, the redeem tab,
 * the Play Store or closing. Info-button clicks and the enrollment activity's result go back to
 * the presenter. Callers open the screen through Launcher.start, which writes the same extra keys
 * that the lazy properties read.
 */
package com.fenretia.wallet.rentanex.ui.extradetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.util.resolveColor
import com.fenretia.wallet.components.util.setClickListener
import com.fenretia.wallet.gui.utils.PlaystoreAndroidHelper
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.rentanex.R
import com.fenretia.wallet.rentanex.databinding.RentaNexExtraDetailsBinding
import com.fenretia.wallet.utils.getStringExtra
import loyaltyenrollment.LoyaltyEnrollmentResult
import app.model5.LoyaltyTab
import uimodel.PromoBonusUiModel
import uimodel.PromoCalendarExtraDetailsUiModel

class RentaNexExtraDetailsActivity: BaseMvpActivity<RentaNexExtraDetailsContract.View2, RentaNexExtraDetailsContract.Presenter>(),
    RentaNexExtraDetailsContract.View2 {

    override val viewModelClass: Class<RentaNexExtraDetailsContract.Presenter> = RentaNexExtraDetailsContract.Presenter::class.java

    private lateinit var binding: RentaNexExtraDetailsBinding

    /**
     * Lazy, so the extra is read on first use. That first use is in onCreate, once the launch
     * intent is available.
     */
    private val extraItemId by lazy {
        getStringExtra(ITEM_ID_KEY)
    }
    private val rentaNexTitle by lazy {
        getStringExtra(TITLE_KEY)
    }
    private val rentaNexAnalyticsTitle by lazy {
        getStringExtra(ANALYTICS_TITLE_KEY)
    }
    /**
     * IntentCompat gives a typed lookup that works across API levels. The value is null when start
     * was given a null enrollment result.
     */
    private val loyaltyEnrollmentStatusResult: LoyaltyEnrollmentResult.EnrollmentSuccess? by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            ENROLLMENT_STATUS_RESULT_KEY,
            LoyaltyEnrollmentResult.EnrollmentSuccess::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before presenter.initialize. The View2 methods dereference
        // the lateinit binding, so any call before this line would throw
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.promo_calendar_extra_details)
        presenter.initialize(extraItemId, rentaNexTitle, loyaltyEnrollmentStatusResult)
    }

    /**
     * Registered in a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires. The presenter receives the raw result code
     * together with the same title and item id used at initialization.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.handleEnrollmentResult(result.resultCode, rentaNexTitle, extraItemId)
    }

    override fun launchLoyaltyEnrollment() {
        activityLauncher.launch(navigator.loyaltyNavigation().enrollmentIntent(this, false))
    }

    override fun navigateToRedeem() {
        navigator.loyaltyNavigation().navigate(this, redeemTab = LoyaltyTab.REDEEM)
    }

    override fun openPlayStore() {
        val playStorePackage = getString(R.string.google_play_package_skip_lint_check)
        PlaystoreAndroidHelper.redirectToPlayStore(this, playStorePackage)
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Returns PIN as this screen's authentication step.
     */
    override fun getAuthType(): AuthType = AuthType.PIN

    override fun setUpToolbar() {
        showToolbar(R.id.toolbar, true)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_back,
            resolveColor(this, R.color.primary)
        )
            supportActionBar?.title = getString(R.string.promo_calendar_extra_details_title)
    }

    override fun setHeaderImage(@DrawableRes imageRes: Int) {
        binding.headerImage.setImageResource(imageRes)
    }

    override fun bindPromoDetails(uiModel: PromoCalendarExtraDetailsUiModel) {
        with(binding) {
            titleText.text = uiModel.title
            subtitleText.text = uiModel.subtitle
            with(infoRow) {
                iconColor = R.color.primary
                setTitleSuffix(uiModel.titleSuffix)
            }
            with(infoButton) {
                buttonTitle = uiModel.buttonTitle
                setIsEnabled(true)
                // The listener captures this call's uiModel. Each bindPromoDetails call replaces
                // the listener, so a click always reports the most recently bound model.
                setClickListener { presenter.onInfoButtonClicked(rentaNexAnalyticsTitle, uiModel) }
            }
        }
    }

    override fun showPromoInfo() {
        binding.infoRow.visibility = View.VISIBLE
    }

    override fun hidePromoInfo() {
        binding.infoRow.visibility = View.GONE
    }

    override fun bindPromoBonus(promoBonusUiModel: PromoBonusUiModel) {
        with(binding.promoBonusRow) {
            // Visibility is set here as well as in hidePromoBonus. Calling bindPromoBonus after
            // hidePromoBonus therefore shows the row again.
            visibility = View.VISIBLE
            title = promoBonusUiModel.title
            subtitle = promoBonusUiModel.subtitle
            text = promoBonusUiModel.text
            lottieAnimation = promoBonusUiModel.lottieAnimation
        }
    }

    override fun hidePromoBonus() {
        binding.promoBonusRow.visibility = View.GONE
    }

    companion object Launcher {
        /**
         * These keys are shared by start and the lazy readers above. Changing a key on only one
         * side makes the lookup miss the extra.
         */
        private const val ITEM_ID_KEY = "EXTRA_ITEM_ID"
        private const val TITLE_KEY = "PROMO_CALENDAR_TITLE"
        private const val ANALYTICS_TITLE_KEY = "PROMO_CALENDAR_ANALYTICS_TITLE"
        private const val ENROLLMENT_STATUS_RESULT_KEY = "LOYALTY_ENROLLMENT_STATUS_RESULT"

        fun start(
            fromActivity: Activity,
            extraItemId: String,
            rentaNexTitle: String,
            rentaNexAnalyticsTitle: String,
            loyaltyEnrollmentStatusResult: LoyaltyEnrollmentResult.EnrollmentSuccess?
        ) {
            val intent = Intent(fromActivity, RentaNexExtraDetailsActivity::class.java)
            intent.putExtras(
                bundleOf(
                    ITEM_ID_KEY to extraItemId,
                    TITLE_KEY to rentaNexTitle,
                    ANALYTICS_TITLE_KEY to rentaNexAnalyticsTitle,
                    ENROLLMENT_STATUS_RESULT_KEY to loyaltyEnrollmentStatusResult
                )
            )
            fromActivity.startActivity(intent)
            // Called right after startActivity so the enter and exit animations apply to this
            // transition.
            fromActivity.overridePendingTransition(R.anim.enter, R.anim.exit)
        }
    }
}
