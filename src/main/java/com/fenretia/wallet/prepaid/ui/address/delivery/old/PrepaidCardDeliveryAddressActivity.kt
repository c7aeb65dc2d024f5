/*
 * Shows a prepaid card delivery address form whose logic lives in a presenter. The screen can be
 * opened two ways: through DeliveryAddressResultContract, with an address configuration under
 * "DELIVERY_ADDRESS_EXTRA", or through start(), with a card apply model. onCreate restores both
 * models, registers the PIN setup launcher and passes both to the presenter's initialize. After
 * that, each text change goes to the presenter's update methods, and the presenter calls back
 * through the view methods to show errors, fill fields, set up the submit button and move on.
 * Typed text is copied into the models on submit and in onSaveInstanceState, so it survives
 * recreation.
 */
package com.fenretia.wallet.prepaid.ui.address.delivery.old

import activityresult.ParsingResultContract
import app.address.result.AddressFormResult.OldAddressForm
import app.address.result.DeliveryAddressResult
import app.address.result.DeliveryAddressResultParser
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.auth3.NextStep
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.hideKeyboard
import com.fenretia.wallet.prepaid.ui.apply.physical.PrepaidCardApplyPhysicalActivity
import app.ui.binding6.FormScreenBinding
import javax.inject.Inject
import legal.WebViewConfig
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.cydefen.PrepaidCardPinSetupContract
import app.cydefen.PrepaidCardPinSetupInput
import resources.ResourceIds
import resources.ViewIds
import welsavik.WebNavigator

class PrepaidCardDeliveryAddressActivity :
    OldDeliveryAddressBaseActivity<PrepaidCardDeliveryAddressView, PrepaidCardDeliveryAddressPresenter2>(),
    PrepaidCardDeliveryAddressView {

    /**
     * The base activity's generic presenter type, supplied here as a class object.
     */
    override val presenterClass = PrepaidCardDeliveryAddressPresenter2::class.java
    override fun getFlowType(): NextStep = NextStep.PIN

    @Inject
    lateinit var webViewFlow: WebNavigator

    /**
     * Both models are nullable because each exists only when its extra was supplied, and the
     * presenter receives both, either of which may be null.
     */
    private var deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration? = null
    private var cardApplyInfo: PrepaidCardApplyInfoModel? = null
    private lateinit var binding: FormScreenBinding
    /**
     * Assigned in onCreate, because registerForActivityResult must be called before the activity
     * is started.
     */
    private lateinit var pinSetupLauncher: ActivityResultLauncher<PrepaidCardPinSetupInput>

    companion object {
        private const val EXTRA_PPC_CARD_APPLY_INFO_MODEL =
            "EXTRA_PPC_CARD_APPLY_INFO_MODEL"

        // Opens the screen with a card apply model; onCreate reads it back under the same key.
        @JvmStatic
        fun start(from: Activity, cardApplyInfoModel: PrepaidCardApplyInfoModel) {
            val intent = Intent(from, PrepaidCardDeliveryAddressActivity::class.java)
            intent.putExtra(EXTRA_PPC_CARD_APPLY_INFO_MODEL, cardApplyInfoModel)
            from.startActivity(intent)
        }
    }

    /**
     * Puts the old address form's config under "DELIVERY_ADDRESS_EXTRA", the key onCreate reads,
     * and turns the returned intent into a DeliveryAddressResult with the given parser.
     */
    class DeliveryAddressResultContract : ParsingResultContract<OldAddressForm, DeliveryAddressResult>(
        parser = DeliveryAddressResultParser()
    ) {
        override fun createIntent(context: Context, input: OldAddressForm): Intent {
            return Intent(context, PrepaidCardDeliveryAddressActivity::class.java)
                .putExtras(bundleOf("DELIVERY_ADDRESS_EXTRA" to input.config))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle, so it goes away when the activity is
        // destroyed.
        setupBackHandler()
        binding = FormScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(
            toolbarId = ViewIds.deliveryAddressTitle,
            hasHomeAsUpEnabled = true
        )

        // The saved state wins; the launching intent is the fallback.
        deliveryAddressConfig = savedInstanceState?.let {
            // If a saved bundle exists but lacks this key, getParcelable yields null and the
            // intent extra is used instead.
            BundleCompat.getParcelable(
                it,
                "DELIVERY_ADDRESS_EXTRA",
                PrepaidCardOldDeliveryAddressConfiguration::class.java
            )
        } ?: IntentCompat.getParcelableExtra(
            intent,
            "DELIVERY_ADDRESS_EXTRA",
            PrepaidCardOldDeliveryAddressConfiguration::class.java
        )

        cardApplyInfo = savedInstanceState?.let {
            BundleCompat.getParcelable(
                it,
                EXTRA_PPC_CARD_APPLY_INFO_MODEL,
                PrepaidCardApplyInfoModel::class.java
            )
        } ?: IntentCompat.getParcelableExtra(
            intent,
            EXTRA_PPC_CARD_APPLY_INFO_MODEL,
            PrepaidCardApplyInfoModel::class.java
        )
        // The lambda reads the cardApplyInfo property when the result arrives, so it sees the
        // model as it is then, not as it was at registration.
        pinSetupLauncher = registerForActivityResult(PrepaidCardPinSetupContract()) {
            getPresenter().handlePinSetupResult(it, cardApplyInfo)
        }
        // Initialize runs before the watchers are bound, so any text the presenter sets during it
        // is not reported back through the update methods.
        getPresenter().initialize(deliveryAddressConfig, cardApplyInfo)
        bindFieldWatchers()
    }

    private fun setupBackHandler() {
        // Back always finishes the screen, and the keyboard is hidden from whichever view still
        // holds focus.
        onBackPressedDispatcher.addCallback(this) {
            finish()
            currentFocus?.let { hideKeyboard(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copy the typed values into the models so they survive recreation.
        deliveryAddressConfig?.deliveryAddressUiModel?.apply {
            lineOne = binding.inputOne.getText()
            lineTwo = binding.inputTwo.getText()
            city = binding.inputThree.getText()
            postalCode = binding.inputFive.getText()
        }
        cardApplyInfo?.primaryAddress?.apply {
            lineOne = binding.inputOne.getText()
            lineTwo = binding.inputTwo.getText()
            city = binding.inputThree.getText()
            postalCode = binding.inputFive.getText()
        }
        // The config is written even when null; a null value makes onCreate's getParcelable return
        // null and fall back to the intent. The apply model is written only when present.
        outState.putParcelable("DELIVERY_ADDRESS_EXTRA", deliveryAddressConfig)
        cardApplyInfo?.let { outState.putParcelable(EXTRA_PPC_CARD_APPLY_INFO_MODEL, it) }
    }

    /**
     * Each text change is passed to the presenter. The country and subdivision fields get no
     * watcher.
     */
    private fun bindFieldWatchers() {
        with(binding) {
            inputOne.afterTextChanged { getPresenter().updateAddressLineOne(it) }
            inputTwo.afterTextChanged { getPresenter().updateAddressLineTwo(it) }
            inputThree.afterTextChanged { getPresenter().updateCity(it) }
            inputFive.afterTextChanged { getPresenter().updatePostalCode(it) }
        }
    }

    /**
     * Only sets RESULT_OK with the address under the key the presenter chooses; the caller gets it
     * once finish() is called.
     */
    override fun returnDeliveryAddressResult(
        resultExtraKey: String,
        deliveryAddressUiModel: PrepaidCardDeliveryAddress
    ) {
        val result = Intent().apply { putExtra(resultExtraKey, deliveryAddressUiModel) }
        setResult(RESULT_OK, result)
    }

    /**
     * cardPin may be null, matching the interface default.
     */
    override fun navigateToApplyScreenFlow(
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        cardPin: String?
    ) {
        PrepaidCardApplyPhysicalActivity.start(this, cardApplyInfoModel, cardPin)
    }

    /**
     * The input carries no data; the outcome reaches the launcher callback registered in onCreate.
     */
    override fun launchPinSetup(cardApplyInfoModel: PrepaidCardApplyInfoModel) {
        pinSetupLauncher.launch(PrepaidCardPinSetupInput())
    }

    /**
     * Uses the injected webViewFlow, so it must run after injection, since the lateinit throws if
     * read before it is set.
     */
    private fun openSupportPage() {
        webViewFlow.launchInput(
            this,
            WebViewConfig(
                uri = Uri.parse("https://support.wallet.example/1048967012/Contact-us.htm"),
                title = getString(ResourceIds.contactUs)
            )
        )
    }

    /**
     * Only makes the subdivision field visible; nothing here hides it again.
     */
    override fun showCountrySubdivision() {
        binding.inputSix.visibility = android.view.View.VISIBLE
    }

    override fun setCountry(country: String) {
        binding.inputFour.setText(country)
    }

    override fun setPostalCodeHint() {
        binding.inputFive.setContainerHint(getString(ResourceIds.postalCodeHint))
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.secondaryButton.setIsEnabled(isEnabled)
    }

    /**
     * A null message clears the field's error, and each clear method below follows this pattern.
     */
    override fun clearAddressLineOneError() = binding.inputOne.setErrorWithIcon(null, false)

    override fun showAddressLineOneEmptyError() =
        binding.inputOne.setErrorWithIcon(getString(ResourceIds.emptyFieldError), false)

    override fun showAddressLineOneRequiredError() =
        binding.inputOne.setErrorWithIcon(getString(ResourceIds.fieldRequiredError), false)

    /**
     * The limit is passed as text, so a limit of 35 fills the string's placeholder with "35".
     */
    override fun showAddressLineOneTooLong(addressLineMaxLength: Int) =
        binding.inputOne.setErrorWithIcon(
            getString(ResourceIds.addressLineOneTooLongError, addressLineMaxLength.toString()),
            false
        )

    override fun showAddressLineOneInvalidFormat(patternDescription: String) =
        binding.inputOne.setErrorWithIcon(getString(ResourceIds.invalidFormatError, patternDescription), false)

    override fun clearAddressLineTwoError() = binding.inputTwo.setErrorWithIcon(null, false)

    override fun showAddressLineTwoRequiredError() =
        binding.inputTwo.setErrorWithIcon(getString(ResourceIds.fieldRequiredError), false)

    override fun showAddressLineTwoEmptyError() =
        binding.inputTwo.setErrorWithIcon(getString(ResourceIds.emptyFieldError), false)

    override fun showAddressLineTwoTooLong(addressLineMaxLength: Int) =
        binding.inputTwo.setErrorWithIcon(
            getString(ResourceIds.addressLineTwoTooLongError, addressLineMaxLength.toString()),
            false
        )

    override fun showAddressLineTwoInvalidFormat(patternDescription: String) =
        binding.inputTwo.setErrorWithIcon(getString(ResourceIds.invalidFormatError, patternDescription), false)

    override fun clearCityError() = binding.inputThree.setErrorWithIcon(null, false)

    override fun showCityError() = binding.inputThree.setErrorWithIcon(getString(ResourceIds.cityError), false)

    override fun clearPostalCodeError() = binding.inputFive.setErrorWithIcon(null, false)

    /**
     * The country error is shown on the country picker button, not on a text field.
     */
    override fun showCountryError() = binding.primaryButton.showError(ResourceIds.countryError)

    /**
     * The country id is captured when the address is populated, and each populate call replaces
     * the listener with the new id.
     */
    private fun bindCountryPicker(countryId: String) {
        binding.primaryButton.setOnClickListener { getPresenter().selectCountry(countryId) }
    }

    override fun showPostalCodeError() =
        binding.inputFive.setErrorWithIcon(getString(ResourceIds.postalCodeError), false)

    override fun showPrimaryAddressCheckbox() {
        binding.checkbox.visibility = android.view.View.VISIBLE
    }

    /**
     * Copies the four typed fields into the config's model before saving, so the presenter gets
     * current text rather than what was last populated. The checkbox state is passed as the
     * primary address flag.
     */
    override fun setDeliveryAddressClickListener(
        deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration
    ) {
        binding.secondaryButton.setOnClickListener {
            deliveryAddressConfig.deliveryAddressUiModel.apply {
                lineOne = binding.inputOne.getText()
                lineTwo = binding.inputTwo.getText()
                city = binding.inputThree.getText()
                postalCode = binding.inputFive.getText()
            }
            getPresenter().saveDeliveryAddress(
                deliveryAddressConfig.deliveryAddressUiModel,
                binding.checkbox.isChecked()
            )
        }
    }

    /**
     * Sets the listener on the same button as the delivery listener, so whichever is set last
     * handles submit; here the text goes into the apply model's primary address.
     */
    override fun setCardApplyClickListener(cardApplyInfoModel: PrepaidCardApplyInfoModel) {
        binding.secondaryButton.setOnClickListener {
            cardApplyInfoModel.primaryAddress.apply {
                lineOne = binding.inputOne.getText()
                lineTwo = binding.inputTwo.getText()
                city = binding.inputThree.getText()
                postalCode = binding.inputFive.getText()
            }
            getPresenter().saveCardApplyAddress(
                cardApplyInfoModel = cardApplyInfoModel,
                updatePrimaryAddress = binding.checkbox.isChecked()
            )
        }
    }

    /**
     * The confirm button, labelled contact us, opens the support page, and cancel has no callback.
     */
    override fun showChangeCountryDialog(@StringRes title: Int, @StringRes description: Int) {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            title,
            description,
            ResourceIds.contactUs,
            ResourceIds.cancel,
            { openSupportPage() },
            null
        ).show(supportFragmentManager, "change_country_tag")
    }

    /**
     * Replaces the config's model first, so later submits and onSaveInstanceState write into this
     * object; with no config, only the fields are filled.
     */
    override fun populateDeliveryAddress(deliveryAddressUiModel: PrepaidCardDeliveryAddress) {
        deliveryAddressConfig?.deliveryAddressUiModel = deliveryAddressUiModel
        binding.inputOne.setText(deliveryAddressUiModel.lineOne)
        binding.inputTwo.setText(deliveryAddressUiModel.lineTwo)
        binding.inputThree.setText(deliveryAddressUiModel.city)
        binding.inputFive.setText(deliveryAddressUiModel.postalCode)
        binding.inputSix.setText(deliveryAddressUiModel.countrySubdivision)
        bindCountryPicker(deliveryAddressUiModel.countryId)
    }
}
