/*
 * Drives one screen of a physical prepaid card application: it reads a required apply-info model
 * and an optional PIN from the launching intent, passes them to a presenter, and renders what the
 * presenter pushes back through the view interface methods. User input from the phone number
 * field, two checkboxes and the confirm button goes to the presenter. The presenter answers either
 * by storing values here (country code, fee, currency, delivery address, phone validation state)
 * or by opening address forms, option screens, dialogs and web pages. Those stored values are
 * saved with the instance state and restored in onCreate before the presenter first runs, and the
 * view states are re-applied once in onResume.
 */
package com.fenretia.wallet.prepaid.ui.apply.physical

import activityresult.CurrencyFormatter
import activityresult.bindContentView
import app.address.result.AddressFormResult
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.prepaid.ui.address.delivery.PrepaidCardNewDeliveryAddressActivity
import com.fenretia.wallet.prepaid.ui.address.delivery.old.PrepaidCardDeliveryAddressActivity
import com.fenretia.wallet.prepaid.ui.deliveryoptions.PrepaidCardDeliveryOptionsActivity
import com.fenretia.wallet.prepaid.ui.reviewanddetails.PrepaidCardReviewAndDetailsActivity
import databinding.ActivityPrepaidCardApplyPhysicalBinding
import dialog.listener.DialogCancelListener
import dialog.listener.TextInputListener
import legal.WebViewConfig
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardDeliveryOption2
import app.prepaidcard.PrepaidCardFeeConfiguration
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.ReviewAndDetailsConfiguration
import resources.ResourceIds
import resources.ViewIds
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import app.validation.ValidationState
import welsavik.WebNavigator

/**
 * Acts both as the presenter's view and as the listener for dialog text entry and cancellation,
 * and forwards both dialog callbacks to the presenter.
 */
class PrepaidCardApplyPhysicalActivity :
    ApplyPhysicalBaseActivity<ApplyPhysicalCardPresenterView, PrepaidCardApplyPhysicalContract>(),
    ApplyPhysicalCardPresenterView,
    DialogCancelListener,
    TextInputListener {

    /**
     * Must be assigned before the private openWebPage overload runs, or reading this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebNavigator

    override val viewModelClass: Class<PrepaidCardApplyPhysicalContract> = PrepaidCardApplyPhysicalContract::class.java

    override fun getFlowType(): NextStep = NextStep.PIN

    private lateinit var binding: ActivityPrepaidCardApplyPhysicalBinding
    /**
     * Read from the intent in every onCreate and never written to the saved bundle.
     */
    private var cardPin: String? = null
    /**
     * The next three fields are one-shot values that restoreState fills and onResume consumes.
     */
    private var confirmButtonState: Boolean? = null
    private var termsAndConditionsButtonState: Boolean? = null
    private var countryCodeId: String? = null
    private var deliveryAddress: PrepaidCardDeliveryAddress? = null
    private var fee: PrepaidCardFeeConfiguration? = null
    private var cardCurrency: String? = null
    /**
     * Starts as NOT_SET, is replaced only through showPhoneNumberState or restoreState, and is
     * passed to the presenter on every resume.
     */
    private var phoneNumberState: ValidationState = ValidationState.NOT_SET
    private var phoneNumberSuffix: String? = null

    /**
     * Resolved on first access, which is the presenter call in onCreate. A launch that skipped
     * start() has no such extra, so error() throws IllegalStateException there.
     */
    private val cardApplyInfo: PrepaidCardApplyInfoModel by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA_PPC_CARD_APPLY_INFO_MODEL, PrepaidCardApplyInfoModel::class.java)
            ?: error("You should start this activity by using one of its static methods start()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before any later step touches a view, including onResume.
        binding = bindContentView(ActivityPrepaidCardApplyPhysicalBinding::inflate)

        setupToolbar(ViewIds.toolbar, hasHomeAsUpEnabled = true)

        // Null when start() was called without a PIN, because start() writes the extra only for a
        // non-null value.
        cardPin = intent.getStringExtra(EXTRA_CARD_PIN)

        // Restoring before the presenter call makes the saved fee, currency, address and phone
        // state visible to it. The terms flag passed next is the checkbox's current enabled state,
        // because the restored value is applied only in onResume.
        savedInstanceState?.let { restoreState(it) }

        presenter.showApplyInfoWithTerms(
            cardApplyInfoModel = cardApplyInfo,
            isTermsAndConditionsEnabled = binding.checkboxSecond.isEnabled
        )

        binding.secondInput.requestFocus()

        setupListeners()

        // Every text change in the suffix field is sent to the presenter.
        binding.secondInput.afterTextChanged {
            presenter.showPhoneNumber(it)
        }
    }

    /**
     * Declared as property initializers so registration happens at construction, before the
     * activity is started, as the Activity Result API requires. This launcher serves the old
     * address form opened by updateDeliveryAddressConfig.
     */
    private val deliveryAddressLauncher =
        registerForActivityResult(PrepaidCardDeliveryAddressActivity.DeliveryAddressResultContract()) {
                presenter.showApplyResult(it)
            }

    /**
     * Serves the new address form opened by showDeliveryFields. Both launchers hand their result
     * to presenter.showApplyResult.
     */
    private val newDeliveryAddressLauncher =
        registerForActivityResult(PrepaidCardNewDeliveryAddressActivity.DeliveryAddressContract()) {
            presenter.showApplyResult(it)
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from any launched screen, with whatever
        // address and phone state are current at that moment.
        presenter.showCardApplyReview(deliveryAddress, cardApplyInfo, phoneNumberState)

        // These fields stay null until a saved state is restored, and are cleared once applied.
        // On a fresh start onResume does not change the button, checkbox or input.
        confirmButtonState?.let { binding.button.setIsEnabled(it) }
        confirmButtonState = null
        termsAndConditionsButtonState?.let { enabled -> binding.checkboxSecond.isEnabled = enabled }
        termsAndConditionsButtonState = null
        // onSaveInstanceState stores the suffix only when it is non-empty, so an empty field
        // leaves this null and the input untouched.
        phoneNumberSuffix?.let { binding.secondInput.setText(it) }
        phoneNumberSuffix = null

    }

    /**
     * Saves the views' live enabled states rather than the one-shot fields, so a state saved
     * before onResume consumed them still records what the views show.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(COUNTRY_CODE_ID, countryCodeId)
        outState.putParcelable(PPC_DELIVERY_ADDRESS, deliveryAddress)
        outState.putBoolean(CONFIRM_BUTTON_STATE, binding.button.isEnabled)
        outState.putBoolean(TERMS_AND_CONDITIONS_BUTTON_STATE, binding.checkboxSecond.isEnabled)
        outState.putParcelable(FEE, fee)
        outState.putString(CARD_CURRENCY, cardCurrency)
        outState.putSerializable(PHONE_NUMBER_STATE, phoneNumberState)
        // Skipping an empty suffix keeps the key absent, so getString returns null on restore.
        if (binding.secondInput.getText().isNotEmpty()) {
            outState.putString(PHONE_NUMBER_SUFFIX, binding.secondInput.getText())
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        countryCodeId = savedInstanceState.getString(COUNTRY_CODE_ID)
        fee = BundleCompat.getParcelable(savedInstanceState, FEE, PrepaidCardFeeConfiguration::class.java)
        cardCurrency = savedInstanceState.getString(CARD_CURRENCY)
        // API 33 and newer use the typed getSerializable. Older versions use the untyped call with
        // a safe cast, which yields null for a value of another type.
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getSerializable(PHONE_NUMBER_STATE, ValidationState::class.java)
        } else {
            savedInstanceState.getSerializable(PHONE_NUMBER_STATE) as? ValidationState
        }
        // onSaveInstanceState always writes this key, so only a bundle from elsewhere reaches the
        // throw.
        phoneNumberState = checkNotNull(serializable) { "Missing mandatory extra!" }
        deliveryAddress = BundleCompat.getParcelable(
            savedInstanceState,
            PPC_DELIVERY_ADDRESS,
            PrepaidCardDeliveryAddress::class.java
        )
        // getBoolean yields false when the key is absent. After any restore both states are
        // non-null, so the next onResume re-applies them to the views once.
        confirmButtonState = savedInstanceState.getBoolean(CONFIRM_BUTTON_STATE)
        termsAndConditionsButtonState = savedInstanceState.getBoolean(TERMS_AND_CONDITIONS_BUTTON_STATE)
        phoneNumberSuffix = savedInstanceState.getString(PHONE_NUMBER_SUFFIX)
    }

    /**
     * Shows a dialog tagged with REQUEST_CODE_VERIFY_SUCCESS. Its description embeds the personal
     * data sharing URL and marks that URL as the clickable part, and this activity is registered
     * for the description link and the primary button. The secondary button only dismisses.
     */
    override fun showConfirmation() {
        val termsAndConditionsUrl = cardApplyInfo.personalDataSharingUrl
        val description = getString(ResourceIds.settings_phone_number_send_code_description, termsAndConditionsUrl)
        MessageDialogFragment
            .Builder(REQUEST_CODE_VERIFY_SUCCESS)
            .withTitleId(ResourceIds.offline_phone_verification_success_title)
            .withDescription(description)
            .withDescriptionClickableParts(termsAndConditionsUrl.orEmpty())
            .withDescriptionPartsListenerActivity(listener = this)
            .withImageType(imageType = ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(imageId = R.drawable.ic_mascot_upload_us_id)
            .withPrimaryButtonText(text = getString(ResourceIds.common_cta_button_proceed))
            .withPrimaryListenerActivity(listener = this)
            .withSecondaryButtonText(text = getString(ResourceIds.common_cta_button_cancel))
            .withSecondaryButtonDismissal(enabled = true)
            .build()
            .show(supportFragmentManager, MESSAGE_DIALOG_FRAGMENT)
    }

    /**
     * Does nothing until showDeliveryOptions or a restore has set a delivery address.
     */
    override fun dismissDialog() {
        deliveryAddress?.let { presenter.showApplyReview(it, cardPin, cardApplyInfo) }
    }

    override fun openUrl(url: String) {
        // Opens the personal data sharing URL from the apply info in an external viewer, and
        // returns without action when that URL is null.
        val shareDataUrl = cardApplyInfo.personalDataSharingUrl ?: return
        val navigationIntent = Intent(Intent.ACTION_VIEW, Uri.parse(shareDataUrl))
        startImplicitIntent(navigationIntent, this)
    }

    override fun showReviewAndDetailsConfig(reviewAndDetailsConfiguration: ReviewAndDetailsConfiguration) {
        PrepaidCardReviewAndDetailsActivity.start(
            from = this,
            reviewAndDetailsConfiguration = reviewAndDetailsConfiguration
        )
    }

    override fun showNextScreen() {
        binding.disclaimer.isVisible = true
    }

    override fun navigateBack() {
        binding.checkboxSecond.apply {
            setChecked(false)
            isEnabled = false
        }
    }

    /**
     * Reacts the same way to any dialog id and does not use the entered text.
     */
    override fun onTextEntered(dialogId: Int, text: String) {
        presenter.openPersonalDataSharing(cardApplyInfo.personalDataSharingUrl)
    }

    /**
     * The suffix is passed before the prefix here, the reverse of the order used by the confirm
     * button in setupListeners.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.showPhoneActions(
            cardApplyInfo.prepaidCardEligibilityUiModel.requiredActions,
            binding.secondInput.getText(),
            binding.firstInput.text.toString()
        )
    }

    override fun showSuccess() {
        binding.firstInput.isVisible = true
        binding.secondInput.isVisible = true
    }

    override fun showDeliveryAddressConfiguration(deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration) {
        // Replaces any earlier click listener. Any item click reports the config captured by this
        // call.
        binding.listView.setOnItemClickListener { presenter.showDeliveryAddressConfig(deliveryAddressConfig) }
    }

    override fun showDeliveryOptions(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        roundedListViewUiModel: List<GarteTorUiModel>
    ) {
        // This is the only presenter path that sets deliveryAddress, and showPhoneNumber and
        // dismissDialog both wait for it.
        deliveryAddress = deliveryAddressUiModel
        binding.listView.setUiModels(roundedListViewUiModel)
    }

    override fun showDeliveryFields(
        fields: List<PrepaidCardAddressFieldUiModel>,
        deliveryAddressUiModel: PrepaidCardDeliveryAddress
    ) {
        newDeliveryAddressLauncher.launch(
            AddressFormResult.NewAddressForm(
                fields = fields,
                uiModel = deliveryAddressUiModel
            )
        )
    }

    override fun showDeliveryOptionConfig(deliveryOptionConfig: PrepaidCardDeliveryOption2) {
        PrepaidCardDeliveryOptionsActivity.start(this, deliveryOptionConfig)
    }

    override fun clearInputErrors() {
        // Passing null clears the error on the suffix input.
        binding.secondInput.setErrorWithIcon(null, false)
    }

    override fun showPhonePrefix(phonePrefix: String) {
        binding.firstInput.setText(phonePrefix)
    }

    override fun showLoading() {
        // Puts the phone number error text on the suffix input.
        binding.secondInput.setErrorWithIcon(getString(ResourceIds.prepaid_card_phone_number_error), false)
    }

    override fun showPrepaidCardConfiguration(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel) {
        binding.cardView.bind(prepaidCardConfigurationUiModel)
    }

    override fun showPhoneNumberState(phoneNumberState: ValidationState) {
        this.phoneNumberState = phoneNumberState
    }

    /**
     * Copied to a local so the smart cast to non-null holds for a mutable property.
     */
    override fun showPhoneNumber(phoneNumber: String?) {
        val address = deliveryAddress
        // Without both a country code and a delivery address, the call does nothing and no review
        // is built.
        if (this.countryCodeId != null && address != null) {
            val reviewAndDetailsConfiguration = ReviewAndDetailsConfiguration(
                deliveryAddressUiModel = address,
                phoneNumber = phoneNumber,
                formattedCardFee = fee?.let { CurrencyFormatter.formatCurrency(it.feeAmount, it.feeCurrency, DEFAULT_DECIMAL_PRECISION) },
                cardCurrency = cardCurrency,
                cardPin = cardPin,
                programName = cardApplyInfo.programName,
                disclaimers = cardApplyInfo.disclaimers.orEmpty(),
                billingAddress = cardApplyInfo.billingAddressUiModel,
                personalInfo = cardApplyInfo.personalInfoModel
            )
            presenter.showReviewAndDetails(reviewAndDetailsConfiguration)
        }
    }

    override fun updateDeliveryAddressConfig(deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration) {
        deliveryAddressLauncher.launch(AddressFormResult.OldAddressForm(deliveryAddressConfig))
    }

    override fun openWebPage(url: String) {
        val linkTextPart = ResourceIds.prepaid_card_offline_critical_info_link
        // Sets a link inside the first checkbox's text and makes the checkbox visible. A click on
        // the link opens eDisclosure, when it is set, through the private overload, titled with
        // the link text resource.
        binding.checkboxFirst.apply {
            setLinkText(
                getString(ResourceIds.prepaid_card_offline_confirmation_link, getString(linkTextPart)),
                getString(linkTextPart)
            ) { url ->
                cardApplyInfo.eDisclosure?.let { openWebPage(it, linkTextPart) }
            }
            isVisible = true
        }
    }

    override fun setTermsEnabled(isTermsAndConditionsEnabled: Boolean) {
        // Enables the checkbox as requested and wires its link to open the apply info's terms URL,
        // titled with the e-money terms title.
        binding.checkboxSecond.apply {
            isEnabled = isTermsAndConditionsEnabled
            setLinkText(
                getString(
                    ResourceIds.prepaid_card_offline_confirmation_link,
                    getString(ResourceIds.prepaid_card_offline_confirmation_e_money_term_part)
                ),
                getString(ResourceIds.prepaid_card_offline_confirmation_e_money_term_part)
            ) { url ->
                openWebPage(cardApplyInfo.tnc, ResourceIds.e_money_term_title)
            }
        }
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding.button.isEnabled = isEnabled
    }

    override fun setCountryCode(countryCodeId: String?) {
        this.countryCodeId = countryCodeId
    }

    override fun showFee(fee: PrepaidCardFeeConfiguration?) {
        this.fee = fee
    }

    override fun showCardCurrency(cardCurrency: String?) {
        this.cardCurrency = cardCurrency
    }

    private fun openWebPage(url: String, titleResId: Int) {
        // Parses the URL into a WebViewConfig with a localized title and hands it to the web
        // navigator.
        webViewFlow.launchInput(
            this,
            WebViewConfig(Uri.parse(url), getString(titleResId))
        )
    }

    private fun setupListeners() {
        // The confirm button sends the prefix, the suffix and the required actions to the
        // presenter for verification.
        binding.button.setOnClickListener {
            presenter.showPhoneVerification(
                binding.firstInput.text.toString(),
                binding.secondInput.getText(),
                cardApplyInfo.prepaidCardEligibilityUiModel.requiredActions
            )
        }
        // Each checkbox reports its checked state to the presenter and sets no view state itself.
        binding.checkboxFirst.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                presenter.setConsentChecked(isChecked)
            }
        })
        binding.checkboxSecond.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                presenter.setTermsChecked(isChecked)
            }
        })
    }

    /**
     * The bundle keys below have to match between onSaveInstanceState and restoreState.
     */
    companion object {
        private const val EXTRA_PPC_CARD_APPLY_INFO_MODEL = "EXTRA_PPC_CARD_APPLY_INFO_MODEL"
        private const val EXTRA_CARD_PIN = "EXTRA_CARD_PIN"
        private const val COUNTRY_CODE_ID = "COUNTRY_CODE_ID"
        private const val FEE = "FEE"
        private const val CARD_CURRENCY = "CARD_CURRENCY"
        private const val PHONE_NUMBER_STATE = "PHONE_NUMBER_STATE"
        private const val PPC_DELIVERY_ADDRESS = "PPC_DELIVERY_ADDRESS"
        private const val CONFIRM_BUTTON_STATE = "CONFIRM_BUTTON_STATE"
        private const val TERMS_AND_CONDITIONS_BUTTON_STATE = "TERMS_AND_CONDITIONS_BUTTON_STATE"
        private const val PHONE_NUMBER_SUFFIX = "PHONE_NUMBER_SUFFIX"
        private const val MESSAGE_DIALOG_FRAGMENT = "MessageDialogFragment"
        /**
         * Used as the dialog's request code in showConfirmation.
         */
        private const val REQUEST_CODE_VERIFY_SUCCESS = 321
        private const val DEFAULT_DECIMAL_PRECISION = 2

        /**
         * The only supported entry point, because it puts the apply-info extra that cardApplyInfo
         * requires.
         */
        @MethodMarker
        fun start(from: Activity, cardApplyInfoModel: PrepaidCardApplyInfoModel, cardPin: String? = null) {
            val intent = Intent(from, PrepaidCardApplyPhysicalActivity::class.java).apply {
                putExtra(EXTRA_PPC_CARD_APPLY_INFO_MODEL, cardApplyInfoModel)
                if (cardPin != null) {
                    putExtra(EXTRA_CARD_PIN, cardPin)
                }
            }
            from.startActivity(intent)
        }
    }
}
