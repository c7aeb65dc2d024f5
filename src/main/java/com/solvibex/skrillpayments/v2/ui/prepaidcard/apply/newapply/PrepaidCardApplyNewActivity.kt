/*
 * Runs the screen where a user applies for a physical prepaid card: it shows a delivery address,
 * phone fields and terms and consent checkboxes, and it passes user actions to
 * PrepaidCardApplyNewPresenter. The presenter answers through the PrepaidCardApplyNewView
 * overrides, which toggle widgets, store values and open other screens. Values the presenter
 * pushes in (country code id, fee text, card currency) and the PIN from the intent are kept in
 * fields. navigateToReview merges them with the bound delivery address into a CardApplyRequest.
 * onCreate must inflate the binding and attach the presenter before calling initialize and
 * onScreenReady. onSaveInstanceState saves these fields and the button states, and onCreate
 * restores them before initialize.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.newapply

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityPrepaidCardApplyNewScreenBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.configurablescreens.configurableinfoscreen.ConfigurableInfoScreenActivity
import com.solvibex.skrillpayments.v2.ui.configurablescreens.configurableinfoscreen.ConfigurableInfoScreenModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.deliveryaddress.PrepaidCardDeliveryAddressActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.reviewandconfirm.PrepaidReviewAndConfirmScreenActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyRequest
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.DeliveryAddressUiModel
import com.fenretia.wallet.web.ui.WebActivity
import com.fenretia.wallet.utils.ErrorViewUtils
import com.fenretia.wallet.utils.LimitValidator

class PrepaidCardApplyNewActivity :
    BaseMvpActivity<PrepaidCardApplyNewView, PrepaidCardApplyNewPresenter>(),
    PrepaidCardApplyNewView {

    /**
     * Assigned in onCreate; any view callback that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: ActivityPrepaidCardApplyNewScreenBinding
    /**
     * Set by setCountryCodeId or restored from the bundle; navigateToReview does nothing while it
     * is null, and the link clicks pass it through as it is.
     */
    private var countryCodeId: String? = null
    private var feeCurrencyAmountText: String? = null
    private var cardCurrency: String? = null
    private var cardPin: String? = null
    /**
     * Three states: null means no validation result yet, and onSaveInstanceState only writes it
     * when it is non-null so the restore can keep that distinction.
     */
    private var phoneNumberValid: Boolean? = null

    override val presenterClass = PrepaidCardApplyNewPresenter::class.java

    /**
     * Copies the address fields from the bound UI model and the values the presenter pushed
     * earlier; a value never pushed, such as cardCurrency before setCardCurrency runs, goes into
     * the request as null. The countryCodeId parameter shadows the field and is the non-null value
     * unwrapped in navigateToReview.
     */
    private fun buildApplyInfoModel(
        countryCodeId: String?,
        deliveryAddressModel: DeliveryAddressUiModel,
        phoneNumber: String?
    ): CardApplyRequest {
        return CardApplyRequest(
            addressLineOne = deliveryAddressModel.firstAddressLine,
            addressLineTwo = deliveryAddressModel.secondAddressLine,
            city = deliveryAddressModel.city,
            zipCode = deliveryAddressModel.zipCode,
            mobileNumber = phoneNumber,
            feeCurrencyAmount = feeCurrencyAmountText,
            currencyCode = cardCurrency,
            pin = cardPin,
            countryCodeId = countryCodeId,
            state = deliveryAddressModel.state,
            country = deliveryAddressModel.country
        )
    }

    // Uses the presenter bound to the layout, which may not be set yet
    private fun sendFormState() {
        // Sends, in order: terms checked, consent checked, consent visible, phone validity, phone
        // field visible, so the presenter also learns whether the consent box and phone field are
        // shown.
        dataBinding.presenter?.onFormStateChanged(
            dataBinding.cbTermsAndConditions.isChecked,
            dataBinding.cbConsent.isChecked,
            dataBinding.cbConsent.isVisible,
            phoneNumberValid,
            dataBinding.tilMobileNumber.isVisible
        )
    }

    /**
     * Read on every call, not cached; a missing extra throws, so the screen must be opened through
     * start or startWithPin.
     */
    private fun getCardApplyInfo(): CardApplyInfoModel {
        return intent.getParcelableExtra(EXTRA_PPC_CARD_APPLY_INFO_MODEL)
            ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")
    }

    /**
     * Each call builds a fresh LimitValidator with one link over the given string, so changing the
     * link colour or its click action means calling this again with new arguments.
     */
    private fun setLinkedText(
        textLinkedStringResources: Int,
        colorLinkedStringResources: Int,
        currentView: TextView,
        clickLinkedTextAction: () -> Unit
    ) {
        LimitValidator().apply {
            addLink(
                getString(textLinkedStringResources),
                colorLinkedStringResources,
                true,
                { clickLinkedTextAction() }
            )
            applyTo(currentView)
        }
    }

    private fun bindClickListeners() {
        // Continue hands the raw prefix and number text to the presenter; the activity itself does
        // not validate them.
        dataBinding.btnContinue.setOnClickListener {
            dataBinding.presenter?.onPhoneNumberEntered(
                dataBinding.etDialPrefix.text.toString(),
                dataBinding.etMobileNumber.text.toString()
            )
        }
        // Consent changes go straight to the presenter instead of through sendFormState.
        dataBinding.cbConsent.setOnClickListener {
            dataBinding.presenter?.onConsentChanged(dataBinding.cbConsent.isChecked)
        }
        // Ticking terms only re-sends the form state, using the last stored phoneNumberValid.
        dataBinding.cbTermsAndConditions.setOnClickListener {
            sendFormState()
        }
    }

    /**
     * Sets the label before the link is applied, because setLinkedText styles text that is already
     * in the view.
     */
    private fun setupTermsCheckbox() {
        dataBinding.cbTermsAndConditions.text = getString(
            R.string.ppc_agree_to,
            getString(R.string.ppc_confirm_application_terms_and_conditions)
        )

        // The primary_80 colour matches resetTermsCheckbox; enableTermsCheckbox and
        // enableTermsAcceptance repaint the link with primary_500.
        setLinkedText(
            R.string.ppc_confirm_application_terms_and_conditions,
            R.color.primary_80,
            dataBinding.cbTermsAndConditions
        ) {
            presenter.onTermsLinkClicked(countryCodeId)
        }
    }

    override fun clearPhoneNumberError() {
        // A null message removes the error from the phone input layout.
        ErrorViewUtils.showError(dataBinding.tilMobileNumber, null, false)
    }

    override fun navigateToReview(phoneNumber: String?) {
        // Does nothing unless both the country code id and the delivery address are set, so
        // Continue can end without opening the review screen.
        countryCodeId
            ?.also { countryCodeId ->
                dataBinding.deliveryAddress?.also { deliveryAddress ->
                    PrepaidReviewAndConfirmScreenActivity.start(
                        this,
                        buildApplyInfoModel(countryCodeId, deliveryAddress, phoneNumber)
                    )
                }
            }
    }

    /**
     * Results from the delivery-address and info screens reach the presenter with their request
     * codes, which the presenter chose when it asked for those screens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun setFeeCurrencyAmountText(feeCurrencyAmountText: String?) {
        this.feeCurrencyAmountText = feeCurrencyAmountText
    }

    override fun setCardCurrency(cardCurrency: String?) {
        this.cardCurrency = cardCurrency

    }

    override fun showDeliveryAddress(deliveryAddressUiModel: DeliveryAddressUiModel) {
        // executePendingBindings makes the views show the address at once rather than on the next
        // frame.
        dataBinding.deliveryAddress = deliveryAddressUiModel
        dataBinding.executePendingBindings()
    }

    override fun setCardImage(@DrawableRes imageResource: Int) {
        dataBinding.ivCardImage.setImageResource(imageResource)
    }

    override fun setCountryCodeId(countryCodeId: String?) {
        this.countryCodeId = countryCodeId
    }

    override fun updateDeliveryAddress(deliveryAddressUiModel: DeliveryAddressUiModel) {
        // Does the same as showDeliveryAddress; the later save and review steps read this binding
        // value.
        dataBinding.deliveryAddress = deliveryAddressUiModel
        dataBinding.executePendingBindings()
    }

    override fun setPhonePrefix(phonePrefix: String) {
        // This text is read back raw when Continue is tapped.
        dataBinding.etDialPrefix.setText(phonePrefix)
        dataBinding.executePendingBindings()
    }

    override fun getAuthType(): AuthType {
        // Always reports PIN, whether or not a PIN extra was supplied.
        return AuthType.PIN
    }

    override fun showEditAddressButton() {
        dataBinding.ibEditAddress.isVisible = true
    }

    override fun setEditAddressClickListener(openDeliveryAddressScreenRequestCode: Int) {
        // The address is read when the button is tapped, so the one that gets edited is the latest
        // set by updateDeliveryAddress; with no address bound, the tap does nothing.
        dataBinding.ibEditAddress.setOnClickListener {
            dataBinding.deliveryAddress?.let { deliveryAddressUiModel ->
                presenter.onEditAddressClicked(
                    deliveryAddressUiModel,
                    openDeliveryAddressScreenRequestCode
                )
            }
        }
    }

    override fun openDeliveryAddressScreen(
        requestCode: Int,
        deliveryAddressUiModel: DeliveryAddressUiModel,
        addressLineMaxLength: Int
    ) {
        // The edited address comes back through onActivityResult with this requestCode.
        PrepaidCardDeliveryAddressActivity.startForResult(
            this,
            requestCode,
            deliveryAddressUiModel,
            addressLineMaxLength
        )
    }

    override fun showInvalidPhoneError() {
        ErrorViewUtils.showError(
            dataBinding.tilMobileNumber,
            getString(R.string.ppc_please_enter_valid_usa_phone_number),
            false
        )
    }

    /**
     * Enables the box and repaints the link; the link opens the terms through onTermsLinkClicked.
     */
    override fun enableTermsCheckbox() {
        dataBinding.cbTermsAndConditions.isEnabled = true
        setLinkedText(
            R.string.ppc_confirm_application_terms_and_conditions,
            R.color.primary_500,
            dataBinding.cbTermsAndConditions
        ) {
            presenter.onTermsLinkClicked(countryCodeId)
        }
    }

    /**
     * Looks the same as enableTermsCheckbox, but the link calls onAcceptTermsLinkClicked instead.
     */
    override fun enableTermsAcceptance() {
        dataBinding.cbTermsAndConditions.isEnabled = true
        setLinkedText(
            R.string.ppc_confirm_application_terms_and_conditions,
            R.color.primary_500,
            dataBinding.cbTermsAndConditions
        ) {
            presenter.onAcceptTermsLinkClicked(countryCodeId)
        }
    }

    /**
     * Unchecks and disables the box without calling sendFormState, so the presenter is not told
     * here that terms became unchecked.
     */
    override fun resetTermsCheckbox() {
        dataBinding.cbTermsAndConditions.isChecked = false
        dataBinding.cbTermsAndConditions.isEnabled = false

        setLinkedText(
            R.string.ppc_confirm_application_terms_and_conditions,
            R.color.primary_80,
            dataBinding.cbTermsAndConditions
        ) {
            presenter.onTermsLinkClicked(countryCodeId)
        }
    }

    override fun enableContinueButton() {
        dataBinding.btnContinue.isEnabled = true
    }

    override fun disableContinueButton() {
        dataBinding.btnContinue.isEnabled = false
    }

    /**
     * Only ever shows these fields; nothing in this class hides them again.
     */
    override fun showPhoneFields() {
        dataBinding.tilDialPrefix.visibility = View.VISIBLE
        dataBinding.tilMobileNumber.visibility = View.VISIBLE
    }

    /**
     * Uses the terms title in both the toolbar and the heading; a tap on the button returns a
     * result with requestCode through onActivityResult.
     */
    override fun showTermsInfoScreen(description: String, requestCode: Int) {
        val title = getString(R.string.ppc_confirm_application_terms_and_conditions)
        ConfigurableInfoScreenModel.Content.ConfigurableInfoScreenBuilder().apply {
            setToolbarTitle(title)
            setTitle(title)
            setDescription(description, true)
            setButtonText(getString(R.string.ppc_got_it))
            ConfigurableInfoScreenActivity.startForResult(this@PrepaidCardApplyNewActivity, requestCode, build())
        }
    }

    /**
     * Built the same way as showTermsInfoScreen, but with the e-disclosure title.
     */
    override fun showEDisclosureInfo(description: String, requestCode: Int) {
        val title = getString(R.string.ppc_e_disclosure)
        ConfigurableInfoScreenModel.Content.ConfigurableInfoScreenBuilder().apply {
            setToolbarTitle(title)
            setTitle(title)
            setDescription(description, true)
            setButtonText(getString(R.string.ppc_got_it))
            ConfigurableInfoScreenActivity.startForResult(this@PrepaidCardApplyNewActivity, requestCode, build())
        }
    }

    /**
     * Making the consent box visible changes the consent-visible flag that sendFormState reports
     * from then on.
     */
    override fun showEDisclosure() {
        dataBinding.cbConsent.text = getString(
            R.string.ppc_agree_to,
            getString(R.string.ppc_e_disclosure)
        )

        dataBinding.cbConsent.visibility = View.VISIBLE
        setLinkedText(
            R.string.ppc_e_disclosure,
            R.color.primary_500,
            dataBinding.cbConsent
        ) {
            presenter.onEDisclosureLinkClicked(countryCodeId)
        }
    }

    override fun openUrl(url: String) {
        // The web screen title is always the terms-and-conditions string, whichever link supplied
        // the URL.
        startActivity(WebActivity.createIntent(this, Uri.parse(url), R.string.terms_and_conditions))
    }

    /**
     * Stores the result and re-sends the whole form state right away, so Continue enablement can
     * follow validation.
     */
    override fun onPhoneNumberValidated(isPhoneNumberValid: Boolean) {
        phoneNumberValid = isPhoneNumberValid
        sendFormState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of dataBinding, including the presenter assignment on the next
        // line.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_apply_new_screen)

        // After this, dataBinding.presenter and the inherited presenter point to the same object,
        // which the click handlers depend on.
        dataBinding.presenter = presenter
        setupToolbar(R.id.toolbar, true)
        title = getString(R.string.ppc_get_your_physical_card)
        // The provider extra is read only once even though it is used twice; if it is missing, the
        // exception is thrown at the first value access inside initialize.
        val cardProviderLazy = lazy {
            intent.getParcelableExtra<PrepaidCardProvider>(EXTRA_CARD_PROVIDER)
                ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")
        }

        // Null when the screen was opened through start rather than startWithPin, and then the
        // request pin is null.
        cardPin = intent.getStringExtra(EXTRA_CARD_PIN)

        savedInstanceState?.also {
            countryCodeId = savedInstanceState.getString(COUNTRY_CODE_ID)
            feeCurrencyAmountText = savedInstanceState.getString(FEE_CURRENCY_AMOUNT_TEXT)
            // A key missing from the bundle leaves the phone state null, as it was before
            // recreation.
            cardCurrency = savedInstanceState.getString(CARD_CURRENCY)
            phoneNumberValid = if (savedInstanceState.containsKey(IS_PHONE_NUMBER_VALID)) {
                savedInstanceState.getBoolean(IS_PHONE_NUMBER_VALID)
            } else {
                null
            }
            // Restored before initialize, so a recreated screen with a saved address reports
            // isNewInput as false.
            dataBinding.deliveryAddress = savedInstanceState.getParcelable(PPC_DELIVERY_ADDRESS)
            // Restored before onScreenReady, which receives the restored enabled state of the
            // terms box.
            dataBinding.btnContinue.isEnabled = savedInstanceState.getBoolean(CONFIRM_BUTTON_STATE)
            dataBinding.cbTermsAndConditions.isEnabled =
                savedInstanceState.getBoolean(TERMS_CHECKBOX_STATE)
        }

        // Example: on first launch no address is bound, so isNewInput is true; after recreation
        // with a saved address it is false and phoneNumberValid carries the earlier result.
        presenter.initialize(
            isNewInput = dataBinding.deliveryAddress == null,
            country = cardProviderLazy.value.name,
            cardApplyInfoModel = getCardApplyInfo(),
            phoneNumberValid = phoneNumberValid
        )
        presenter.onScreenReady(
            dataBinding.cbTermsAndConditions.isEnabled,
            cardProviderLazy.value.name
        )
        dataBinding.etMobileNumber.requestFocus()

        // Runs after initialize and onScreenReady, so its text and primary_80 link replace
        // anything set on this checkbox during those calls.
        setupTermsCheckbox()
        // Listeners are attached last, after the presenter has been initialized.
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(COUNTRY_CODE_ID, countryCodeId)
        outState.putParcelable(PPC_DELIVERY_ADDRESS, dataBinding.deliveryAddress)
        outState.putBoolean(CONFIRM_BUTTON_STATE, dataBinding.btnContinue.isEnabled)
        outState.putBoolean(TERMS_CHECKBOX_STATE, dataBinding.cbTermsAndConditions.isEnabled)
        outState.putString(FEE_CURRENCY_AMOUNT_TEXT, feeCurrencyAmountText)
        outState.putString(CARD_CURRENCY, cardCurrency)
        // Skipped when null, so the containsKey check in onCreate can bring back the null state.
        phoneNumberValid?.also {
            outState.putBoolean(IS_PHONE_NUMBER_VALID, it)
        }
    }

    /**
     * Keys for the intent extras and the saved-state bundle; the extra keys must match between the
     * start functions and onCreate.
     */
    companion object {
        private const val EXTRA_PPC_CARD_APPLY_INFO_MODEL = "EXTRA_PPC_CARD_APPLY_INFO_MODEL"
        private const val EXTRA_CARD_PROVIDER = "CARD_PROVIDER"
        private const val EXTRA_CARD_PIN = "EXTRA_CARD_PIN"
        private const val COUNTRY_CODE_ID = "COUNTRY_CODE_ID"
        private const val FEE_CURRENCY_AMOUNT_TEXT = "FEE_CURRENCY_AMOUNT_TEXT"
        private const val CARD_CURRENCY = "CARD_CURRENCY"
        private const val IS_PHONE_NUMBER_VALID = "IS_PHONE_NUMBER_VALID"
        private const val PPC_DELIVERY_ADDRESS = "PPC_DELIVERY_ADDRESS"
        private const val CONFIRM_BUTTON_STATE = "CONFIRM_BUTTON_STATE"
        private const val TERMS_CHECKBOX_STATE = "TERMS_CHECKBOX_STATE"

        @JvmStatic
        fun start(from: Activity, provider: Parcelable, cardApplyInfoModel: CardApplyInfoModel) {
            val intent = Intent(from, PrepaidCardApplyNewActivity::class.java)
            intent.apply {
                putExtra(EXTRA_PPC_CARD_APPLY_INFO_MODEL, cardApplyInfoModel)
                putExtra(EXTRA_CARD_PROVIDER, provider)
            }
            from.startActivity(intent)
        }

        /**
         * Same as start, but also passes the PIN that buildApplyInfoModel puts into the request.
         */
        @JvmStatic
        fun startWithPin(
            from: Activity,
            provider: Parcelable,
            cardPin: String,
            cardApplyInfoModel: CardApplyInfoModel
        ) {
            val intent = Intent(from, PrepaidCardApplyNewActivity::class.java).apply {
                putExtra(EXTRA_PPC_CARD_APPLY_INFO_MODEL, cardApplyInfoModel)
                putExtra(EXTRA_CARD_PROVIDER, provider)
                putExtra(EXTRA_CARD_PIN, cardPin)
            }
            from.startActivity(intent)
        }
    }
}
