/*
 * Lets the user pick express or standard delivery for a prepaid card, then hands that choice and
 * the delivery configuration to a presenter that calls back into this view. The configuration
 * comes from the launch extras in onCreate and is replaced by a saved copy when one exists.
 * onResume then asks the presenter to render it. Radio changes request fees, and Continue submits
 * the config and choice, leading to the review or deposit screen. Phone editing opens a separate
 * screen, and its result goes to the presenter, which may swap in an updated config through
 * showSelectedPhoneNumber.
 */
package com.fenretia.wallet.prepaid.ui.deliveryoptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import activityresult.bindContentView
import annotations.MethodMarker
import app.auth3.NextStep
import app.prepaid.input.PhoneNumberResult
import app.prepaid.input.PrepaidCardPhoneNumberInput
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardDeliveryOption2 as PrepaidCardDeliveryOption
import app.prepaidcard.ReviewAndDetailsConfiguration
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardDeliveryOptionsBinding
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositConfiguration as DepositInfo
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositActivity
import com.fenretia.wallet.prepaid.ui.phonenumber.PrepaidCardPhoneNumberActivity
import com.fenretia.wallet.prepaid.ui.reviewanddetails.PrepaidCardReviewAndDetailsActivity

/**
 * One key serves both the launch extra and the saved state, so a saved config read after the
 * extras replaces the launched one.
 */
private const val EXTRA_PPC_DELIVERY_OPTIONS_CONFIG = "EXTRA_PPC_DELIVERY_OPTIONS_CONFIG"
private const val EXTRA_IS_EXPRESS_DELIVERY_CHECKED = "EXTRA_IS_EXPRESS_DELIVERY_CHECKED"

class PrepaidCardDeliveryOptionsActivity :
    DeliveryOptionsBaseActivity<PrepaidCardDeliveryOptionsView, PrepaidCardDeliveryOptionsContract>(),
    PrepaidCardDeliveryOptionsView {

    private lateinit var binding: ActivityPrepaidCardDeliveryOptionsBinding
    override val nextStep: NextStep
        get() = NextStep.PIN
    override val presenterClass: Class<PrepaidCardDeliveryOptionsContract> =
        PrepaidCardDeliveryOptionsContract::class.java

    /**
     * Starts true so a first launch preselects express. restoreState may overwrite it before
     * setupDeliveryChoice reads it.
     */
    private var expressDeliveryChecked = true
    /**
     * Assigned only when a parcelable is found under EXTRA_PPC_DELIVERY_OPTIONS_CONFIG. onResume
     * reads it, so the activity must be started with that extra, as start does.
     */
    private lateinit var deliveryOptionsConfig: PrepaidCardDeliveryOption

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity reaches STARTED.
     */
    private val phoneNumberLauncher = registerForActivityResult(
        PrepaidCardPhoneNumberActivity.PhoneNumberContract()
    ) {
        onPhoneNumberResult(it!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityPrepaidCardDeliveryOptionsBinding::inflate)
        setViewVisible(R.id.continueText, true)
        intent.extras?.let { readDeliveryOptionsConfig(it, ::onConfigReceived) }
        // Runs after the extras are read, so a saved config and express flag win over the launch
        // values.
        savedInstanceState?.let { restoreState(it) }
        // Must follow restoreState so the restored flag picks the radio. The listener is attached
        // after the initial check, so that check does not call showFees.
        setupDeliveryChoice()
        binding.button.setOnClickListener {
            onContinueClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a config changed while the phone screen was open
        // is rendered again.
        presenter.showDeliveryOptions(deliveryOptionsConfig, isExpressDeliverySelected())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This saves the current config, including any phone number applied through
        // showSelectedPhoneNumber, under the same key the launch extra uses.
        outState.putParcelable(EXTRA_PPC_DELIVERY_OPTIONS_CONFIG, deliveryOptionsConfig)
        // Read from the radio group, not expressDeliveryChecked, because the field only holds the
        // initial choice and never tracks later taps.
        outState.putBoolean(EXTRA_IS_EXPRESS_DELIVERY_CHECKED, isExpressDeliverySelected())
    }

    /**
     * Clicking the row sends its displayed text to the presenter via onEditPhoneClicked.
     */
    override fun showPhoneNumber(phoneNumber: String) {
        binding.labeledText.run {
            setActionIcon(ComponentResources.drawable.ic_ui_edit)
            setLabel(getString(R.string.restorePrepaidCardDeliveryOptionsPhoneTitle))
            setOnClickListener { onEditPhoneClicked() }
            setText(phoneNumber)
            setSubText(getString(R.string.restorePrepaidCardDeliveryOptionsPhoneDescription))
        }
        binding.secondCard.visibility = View.VISIBLE
        binding.labeledText.visibility = View.VISIBLE
    }

    /**
     * Changes no views. It only replaces the held config with the presenter's copy, which Continue
     * and onSaveInstanceState then use.
     */
    override fun showSelectedPhoneNumber(phoneNumber: String) {
        deliveryOptionsConfig = presenter.withDeliveryPhoneNumber(deliveryOptionsConfig, phoneNumber)
    }

    override fun showMobileNumber(
        prefix: String,
        phoneNumber: String
    ) {
        // Opens the phone entry screen with the given prefix and number, and the result returns
        // through phoneNumberLauncher to onPhoneNumberResult.
        phoneNumberLauncher.launch(
            PrepaidCardPhoneNumberInput(
                prefix,
                phoneNumber
            )
        )
    }

    override fun showNoExpressFee() {
        // INVISIBLE hides the phone row and card but keeps their layout space, unlike GONE.
        binding.labeledText.visibility = View.INVISIBLE
        binding.secondCard.visibility = View.INVISIBLE
    }

    override fun showConfiguration(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel) {
        binding.prepaidCard.setConfiguration(prepaidCardConfigurationUiModel)
    }

    override fun showDeliveryFee(
        title: String,
        subtitle: String,
        deliveryFee: String,
        drawable: Int
    ) {
        binding.methodSelection.run {
            setTitle(title)
            setSubtitle(subtitle)
            setSubtitleVisible(true)
            setInfoButtonVisible(false)
            setIcon(drawable)
            setTags(deliveryFee)
            setLimitVisible(false)
        }
        binding.card.visibility = View.VISIBLE
    }

    override fun showDepositInfo(depositConfig: DepositInfo) {
        PrepaidCardDepositActivity.startWithConfigurationAndFlags(
            this,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            depositConfig
        )
    }

    override fun navigateToReview(reviewAndDetailsConfig: ReviewAndDetailsConfiguration) {
        PrepaidCardReviewAndDetailsActivity.start(
            this,
            reviewAndDetailsConfig
        )
    }

    private fun onEditPhoneClicked() {
        // Passes the text currently shown in the row, not a value taken from
        // deliveryOptionsConfig.
        presenter.onPhoneNumberChanged(binding.labeledText.text)
    }

    private fun onContinueClicked() {
        presenter.onContinueButtonClick(deliveryOptionsConfig, isExpressDeliverySelected())
    }

    private fun onConfigReceived(startConfig: PrepaidCardDeliveryOption) {
        deliveryOptionsConfig = startConfig
    }

    private fun onPhoneNumberResult(phoneNumberResult: PhoneNumberResult) {
        presenter.onPhoneNumberResult(phoneNumberResult)
    }

    private fun setupDeliveryChoice() {
        if (expressDeliveryChecked) {
            binding.radioGroup.check(R.id.expressRadio)
        } else {
            binding.radioGroup.check(R.id.standardRadio)
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId -> onDeliveryOptionChanged(checkedId) }
    }

    private fun onDeliveryOptionChanged(checkedId: Int) {
        // Any checked id other than expressRadio, including -1 when nothing is checked, is treated
        // as standard delivery.
        presenter.showFees(
            deliveryOptionsConfig.fees,
            checkedId == R.id.expressRadio
        )
    }

    private fun isExpressDeliverySelected(): Boolean {
        // Returns false when no button is checked, because checkedRadioButtonId is then -1.
        return binding.radioGroup.checkedRadioButtonId == R.id.expressRadio
    }

    private fun restoreState(savedInstanceState: Bundle) {
        savedInstanceState.let {
            readDeliveryOptionsConfig(it, ::onRestoredConfig)
            // Falls back to true when the key is absent, matching the field's default.
            expressDeliveryChecked = it.getBoolean(EXTRA_IS_EXPRESS_DELIVERY_CHECKED, true)
        }
    }

    private fun readDeliveryOptionsConfig(
        bundle: Bundle,
        doIfNotNull: (config: PrepaidCardDeliveryOption) -> Unit
    ) {
        // BundleCompat gives a typed getParcelable on every API level. The callback runs only for
        // a non-null result, so a missing key leaves deliveryOptionsConfig untouched.
        BundleCompat.getParcelable(
            bundle,
            EXTRA_PPC_DELIVERY_OPTIONS_CONFIG,
            PrepaidCardDeliveryOption::class.java
        )?.let {
            doIfNotNull(it)
        }
    }

    private fun onRestoredConfig(config: PrepaidCardDeliveryOption) {
        deliveryOptionsConfig = config
    }

    companion object {

        @MethodMarker
        fun start(
            from: Activity,
            deliveryOptionConfig: PrepaidCardDeliveryOption
        ) {
            // Only the config is passed, not the express flag, so every fresh launch starts with
            // express selected.
            Intent(from, PrepaidCardDeliveryOptionsActivity::class.java).apply {
                putExtra(EXTRA_PPC_DELIVERY_OPTIONS_CONFIG, deliveryOptionConfig)
                from.startActivity(this)
            }
        }
    }
}
