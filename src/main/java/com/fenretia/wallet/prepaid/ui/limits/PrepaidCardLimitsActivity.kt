/*
 * Activity that shows a prepaid card's purchase and withdraw limits from a
 * PrepaidCardLimitsUiModel passed in its Intent. onCreate binds the layout, sets a toolbar with a
 * title built from the card's last four digits, and then passes the same model to the presenter.
 * The presenter answers with show or hide calls for each section, and these write text into the
 * views or collapse them.
 */
package com.fenretia.wallet.prepaid.ui.limits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import annotations.MethodMarker
import app.auth3.NextStep
import app.prepaidcard.PrepaidCardLimitsUiModel
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardLimitsBinding
import resources.ResourceIds
import resources.ViewIds

class PrepaidCardLimitsActivity :
    LimitsBaseActivity<LimitsView, LimitsPresenter>(),
    LimitsView {

    override fun getAuthType(): NextStep = NextStep.PIN

    override val presenterClass: Class<LimitsPresenter> = LimitsPresenter::class.java

    private lateinit var binding: ActivityPrepaidCardLimitsBinding
    /**
     * Lazy, so the extra is first read when the title is built in onCreate, and the same instance
     * is then given to the presenter.
     */
    private val limitsModel by lazy {
        getRequiredParcelableExtra<PrepaidCardLimitsUiModel>(EXTRA_LIMITS_MODEL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityPrepaidCardLimitsBinding::inflate)
        setupToolbar(ViewIds.toolbar, true)
        // lastFourDigits fills the format argument of the title string resource.
        title = getString(ResourceIds.cardLimitsTitle, limitsModel.lastFourDigits)

        // Runs after binding is set, since each show or hide callback it triggers writes into the
        // bound views.
        presenter.loadLimits(limitsModel)
    }

    override fun showPrimaryLimits(remainingLimits: String, totalLimit: String, remainingVelocity: String) = with(binding.inlineHeader) {
        primaryRemainingLimits.text = remainingLimits
        primaryTotalLimit.text = totalLimit
        primaryRemainingVelocity.text = remainingVelocity
    }

    override fun showSecondaryLimits(remainingLimits: String, totalLimit: String, remainingVelocity: String) = with(binding.inlineHeader) {
        secondaryTotalLimit.text = totalLimit
        secondaryRemainingLimits.text = remainingLimits
        secondaryRemainingVelocity.text = remainingVelocity
    }

    /**
     * GONE removes the section from layout, so the space it used is taken back by the remaining
     * content.
     */
    override fun hidePrimarySection() {
        binding.inlineHeader.primarySection.visibility = View.GONE
    }

    override fun hideSecondarySection() {
        binding.inlineHeader.secondarySection.visibility = View.GONE
    }

    companion object {
        private const val EXTRA_LIMITS_MODEL = "EXTRA_LIMITS_MODEL"

        /**
         * Launched with startActivity, so no result returns to the caller.
         */
        @MethodMarker
        fun start(from: Activity, limitsUiModel: PrepaidCardLimitsUiModel) {
            val intent = Intent(from, PrepaidCardLimitsActivity::class.java).apply {
                putExtra(EXTRA_LIMITS_MODEL, limitsUiModel)
            }
            from.startActivity(intent)
        }
    }
}
