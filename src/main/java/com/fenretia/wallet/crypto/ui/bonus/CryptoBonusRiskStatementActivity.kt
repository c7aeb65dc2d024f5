/*
 * Shows a risk statement screen that comes before crypto bonus onboarding, with a single continue
 * button whose clicks go to the presenter. When the presenter calls proceedToOnboarding, the
 * activity reads the KYC status and enrollment config that its start put into the intent and
 * starts CryptoBonusOnboardingActivity with them. Both activities use the same key strings, so the
 * two values are passed on from one screen to the next.
 */
package com.fenretia.wallet.crypto.ui.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import activityresult.getRequiredParcelableExtra
import app.auth3.NextStep
import app.binding2.MessageBinding2
import app.crypto.bonus.CryptoBonusEnrollmentConfig
import app.fxrate.StringIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R as ComponentResources
import kyc3.KycStatus
import contract.CryptoBonusRiskStatementPresenterContract as CryptoBonusClaimContract
import contract.CryptoBonusRiskStatementView as CryptoBonusOnboardingView

class CryptoBonusRiskStatementActivity : CryptoBonusRiskStatementBaseActivity<CryptoBonusOnboardingView, CryptoBonusClaimContract>(),
    CryptoBonusOnboardingView {

    private lateinit var binding: MessageBinding2

    /**
     * Clears the title and swaps the up indicator for a close icon tinted with the theme's icon
     * tint; if the drawable cannot be loaded, the default indicator stays.
     */
    override fun setUpToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setUpToolbar(toolbarLayoutId, includeBackButton)
        title = ""
        AppCompatResources.getDrawable(this, ComponentResources.drawable.ic_ui_close)?.let { icon ->
            icon.setTint(getThemeColor(this, ColorResources.iconTint))
            supportActionBar?.setHomeAsUpIndicator(icon)
        }
    }

    override fun getAuthMethod(): NextStep = NextStep.PIN

    override val presenterClass = CryptoBonusClaimContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            with(message) {
                buttonGroup.setButtonGroupType(
                    ButtonConfig.SingleButtonConfig(
                        getString(ComponentResources.string.continue_button)
                    ) {
                        // Continue only tells the presenter; navigation happens when the presenter
                        // calls proceedToOnboarding.
                        presenter.onContinueClicked()
                    }
                )
                imageWithDescriptionView.setTitle(StringIds.crypto_bonus_risk_statement_title)
                imageWithDescriptionView.setDescription(StringIds.crypto_bonus_risk_statement_description)
                imageWithDescriptionView.setImage(ComponentResources.drawable.ic_il_crypto_price_alert)
            }
        }
        // Runs after the content view is set, and through the override above also clears the title
        // and sets the close icon.
        setUpToolbar(ComponentResources.id.toolbar, true)
    }

    /** The statement is laid out in onCreate; nothing more to show. */
    override fun showRiskStatementContent() = Unit

    /**
     * The extras are read only here, when moving on, and are passed unchanged to the onboarding
     * screen.
     */
    override fun proceedToOnboarding() {
        val kycStatus = getRequiredParcelableExtra<KycStatus>(EXTRA_KYC_STATUS)
        val enrollmentConfig = getRequiredParcelableExtra<CryptoBonusEnrollmentConfig>(EXTRA_ENROLLMENT_CONFIG)
        CryptoBonusOnboardingActivity.start(enrollmentConfig, kycStatus, this)
    }

    companion object {
        /**
         * Same string values as the keys in CryptoBonusOnboardingActivity, but these are separate
         * private constants.
         */
        private const val EXTRA_KYC_STATUS = "EXTRA_KYC_STATUS"
        private const val EXTRA_ENROLLMENT_CONFIG = "EXTRA_ENROLLMENT_CONFIG"

        fun start(enrollmentConfig: CryptoBonusEnrollmentConfig, kycStatus: KycStatus, from: Context) {
            from.startActivity(
                Intent(from, CryptoBonusRiskStatementActivity::class.java)
                    .putExtra(EXTRA_KYC_STATUS, kycStatus)
                    .putExtra(EXTRA_ENROLLMENT_CONFIG, enrollmentConfig)
            )
        }
    }
}
