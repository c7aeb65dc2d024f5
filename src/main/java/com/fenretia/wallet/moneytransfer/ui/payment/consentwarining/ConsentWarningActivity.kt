/*
 * Shows a consent warning screen that the caller opens for a result. startForResult puts a
 * ConsentWarningUiModel under "extra_data". onCreate inflates the layout, sets up the toolbar and
 * fills the message, detail rows and two buttons from that model. Each button forwards to the
 * presenter, which calls finishWithResult back to set the result code and close the screen.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.consentwarining

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import app.auth3.NextStep
import com.fenretia.wallet.moneytransfer.databinding.ActivityConsentWarningBinding
import resources.Strings
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.ComponentResources
import consent.ui.ConsentWarningUiModel

class ConsentWarningActivity :
    ConsentWarningBaseActivity<ConsentWarningView, ConsentWarningPresenter>(),
    ConsentWarningView {

    private lateinit var binding: ActivityConsentWarningBinding

    override val presenterClass: Class<ConsentWarningPresenter> = ConsentWarningPresenter::class.java

    override fun getAuthType(): NextStep = NextStep.PIN

    companion object {
        /**
         * The caller gets the outcome in onActivityResult under this requestCode: RESULT_OK for
         * continue and RESULT_CANCELED for cancel.
         */
        fun startForResult(activity: Activity, uiModel: ConsentWarningUiModel, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, ConsentWarningActivity::class.java)
                    .putExtra("extra_data", uiModel),
                requestCode
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding must be assigned here, before setupToolbar and bindModel read it,
        // or they throw.
        binding = bindContentView(ActivityConsentWarningBinding::inflate)
        setupToolbar()
        registerBackCallback()
        // The key must match the "extra_data" key that startForResult writes the model under.
        bindModel(getRequiredParcelableExtra("extra_data"))
    }

    /**
     * The presenter calls this through ConsentWarningView with RESULT_OK or RESULT_CANCELED.
     */
    override fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, false) {
        }
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.title = getString(Strings.consentWarningTitle)
        binding.toolbar.appBarLayout.visibility = View.VISIBLE
    }

    /**
     * The buttons do not finish the activity themselves; they go through the presenter, which
     * picks the result code.
     */
    private fun buildConsentButtons(): ButtonConfig =
        ButtonConfig.TwoButtonConfig(
            primaryButtonText = getString(ComponentResources.string.continue_button),
            primaryListener = { getPresenter().onContinue() },
            secondaryButtonText = getString(Strings.consentWarningCancel),
            secondaryListener = { getPresenter().onCancel() }
        )

    private fun bindModel(model: ConsentWarningUiModel) {
        binding.imageDescription.setDescription(model.message)
        bindLabels(binding, model)
        binding.buttonGroup.setButtonGroupType(buildConsentButtons())
    }

    /**
     * detailRow2 gets a left label from a resource id and the instrument value on the right, while
     * detailRow1 gets only its right label, the formatted amount.
     */
    private fun bindLabels(binding: ActivityConsentWarningBinding, model: ConsentWarningUiModel) {
        binding.detailRow2.setLeftLabel(model.instrumentKeyResId)
        binding.detailRow2.setRightLabel(model.instrumentValue)
        binding.detailRow1.setRightLabel(model.formattedAmount)
    }
}
