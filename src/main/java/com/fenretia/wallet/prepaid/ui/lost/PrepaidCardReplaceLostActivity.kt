/*
 * Hosts the screen for replacing a lost prepaid card. It reads the replacement data and two title
 * resources from the launching intent, forwards clicks, typing, back presses and resume events to
 * the presenter, and renders whatever the presenter pushes back through the view methods. The
 * activity keeps three pieces of screen state itself: the chosen delivery address, the phone
 * number validation state and the typed phone text. These survive recreation through the
 * saved-instance bundle, and onResume hands them back to the presenter. Picking an address opens
 * the delivery address screen through an activity result launcher, whose result goes straight to
 * the presenter.
 */
package com.fenretia.wallet.prepaid.ui.lost

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import activityresult.bindContentView
import app.address.result.AddressFormResult as DeliveryAddressInput
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardReplaceLostBinding
import com.fenretia.wallet.prepaid.ui.address.delivery.old.PrepaidCardDeliveryAddressActivity
import javax.inject.Inject
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import app.model5.PrepaidCardConfiguration
import app.navigation.Navigator
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import resources.ResourceIds
import resources.ViewIds
import app.validation.ValidationState

class PrepaidCardReplaceLostActivity :
    LostBaseActivity<PrepaidCardReplaceLostView, PrepaidCardReplaceLostContract>(),
    PrepaidCardReplaceLostView {

    /**
     * Used only by launchDashboard to open the prepaid tab.
     */
    @Inject
    lateinit var dashboardFlow: Navigator

    /**
     * Assigned in onCreate; most view methods read it, so they must not run before onCreate has
     * inflated the layout.
     */
    private lateinit var binding: ActivityPrepaidCardReplaceLostBinding

    override val presenterClass: Class<PrepaidCardReplaceLostContract> =
        PrepaidCardReplaceLostContract::class.java
    /**
     * Read lazily on first use (submit, back press, list click or onResume), so a missing intent
     * extra throws at that point rather than at creation.
     */
    private val lostData: PrepaidCardReplacementInformationConfiguration by lazy {
        intent.readLostData()
    }

    /**
     * Filled by showDeliveryAddress or from the saved bundle, and null until either happens; a
     * null value is still passed to submitReplacement and refreshScreen, and makes list clicks do
     * nothing.
     */
    private var deliveryAddress: PrepaidCardDeliveryAddress? = null
    /**
     * Holds restored phone text only between restoreState and the next onResume.
     */
    private var phoneNumberSuffix: String? = null
    /**
     * String resource for the screen title; 0 if the intent did not carry it.
     */
    private val screenTitle: Int by lazy {
        intent.readScreenTitle()
    }

    /**
     * Resource for the left label of the fee row; 0 when the intent lacks it.
     */
    private val feeTitle: Int by lazy {
        intent.readFeeTitle()
    }

    /**
     * Starts as NOT_SET, is overwritten by the presenter through setPhoneNumberState, and is saved
     * and restored across recreation.
     */
    private var phoneNumberState: ValidationState = ValidationState.NOT_SET
    override fun getAuthType(): NextStep = NextStep.PIN

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; the result is not inspected here.
     */
    private val deliveryAddressLauncher =
        registerForActivityResult(PrepaidCardDeliveryAddressActivity.DeliveryAddressResultContract()) { result ->
            presenter.showReplacementResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackCallback()
        binding = bindContentView(ActivityPrepaidCardReplaceLostBinding::inflate)
        // Sends the current phone text with whatever address is held at click time, which may be
        // null.
        binding.submitButton.setOnClickListener {
            presenter.submitReplacement(
                binding.secondInput.getText(),
                deliveryAddress,
                lostData
            )
        }
        setTitle(screenTitle)
        setupToolbar(ViewIds.navigationIcon, true)

        // Only on recreation; a fresh start keeps the field defaults.
        savedInstanceState?.let {
            restoreState(it)
        }

        // Each change of the phone text is forwarded to the presenter.
        binding.secondInput.afterTextChanged {
            presenter.onPhoneNumberEntered(it)
        }
    }

    private fun setupBackCallback() {
        // Registered disabled, so system back keeps its default behaviour until the callback is
        // enabled; once enabled it asks the presenter to cancel the replacement for this card.
        onBackPressedDispatcher.addCallback(this, false) {
            presenter.cancelCardReplacement(lostData.cardId)
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // API 33 and up use the typed getSerializable, while older versions cast, turning a value
        // of another type into null. In either case a missing state throws, and
        // onSaveInstanceState always writes it.
        phoneNumberState =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(
                    PHONE_NUMBER_STATE_EXTRA,
                    ValidationState::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable(PHONE_NUMBER_STATE_EXTRA) as? ValidationState
            } ?: throw IllegalStateException("Missing mandatory extra!")

        // May be null, because onSaveInstanceState writes the address even when none is held.
        deliveryAddress = BundleCompat.getParcelable(
            savedInstanceState,
            DELIVERY_ADDRESS_EXTRA,
            PrepaidCardDeliveryAddress::class.java
        )

        // Absent when the field was empty at save time, which leaves the suffix null.
        phoneNumberSuffix = savedInstanceState.getString(PHONE_NUMBER_SUFFIX)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including on return from the delivery address screen, so the
        // presenter rebuilds the screen from the activity's current copies of state.
        presenter.refreshScreen(lostData, phoneNumberState, deliveryAddress)
        binding.secondInput.run {
            // phoneNumberSuffix is only set by restoreState, so this writes the restored text back
            // into the field once.
            phoneNumberSuffix?.let { setText(it) }
            // Cleared so that later resumes do not overwrite text typed since.
            phoneNumberSuffix = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putSerializable(PHONE_NUMBER_STATE_EXTRA, phoneNumberState)
            putParcelable(DELIVERY_ADDRESS_EXTRA, deliveryAddress)
            // Only non-empty text is saved, so an empty field restores as no suffix and onResume
            // leaves the field alone.
            if (binding.secondInput.getText().isNotEmpty()) {
                putString(PHONE_NUMBER_SUFFIX, binding.secondInput.getText())
            }
        }
    }

    override fun showCardConfiguration(cardConfigurationModel: PrepaidCardConfigurationUiModel) {
        binding.cardConfig.setConfiguration(cardConfigurationModel)
    }

    override fun showReplacementFee(replacementFeeAndAmount: String) {
        // The fee row becomes visible only once a fee arrives, with the amount on the right and
        // the feeTitle resource on the left.
        binding.detailsItem.run {
            visibility = View.VISIBLE
            setRightLabel(replacementFeeAndAmount)
            setLeftLabel(feeTitle)
        }
    }

    override fun showDeliveryAddress(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        roundedListViewUiModel: List<GarteTorUiModel>
    ) {
        // Kept so the next submit, list click, save and resume use this address.
        deliveryAddress = deliveryAddressUiModel
        binding.cardList.setUiModels(roundedListViewUiModel)
    }

    override fun launchDashboard(prepaidConfiguration: PrepaidCardConfiguration) {
        dashboardFlow.openPrepaidTab(this, prepaidConfiguration)
    }

    override fun showDialPrefix(dialPrefix: String) {
        binding.firstInput.setText(dialPrefix)
    }

    override fun clearError() {
        binding.secondInput.setErrorWithIcon(null, false)
    }

    override fun enableContinueButton() {
        binding.submitButton.setIsEnabled(true)
    }

    override fun disableContinueButton() {
        binding.submitButton.setIsEnabled(false)
    }

    override fun bindListItemClicks() {
        // A click on any item acts on the single held address and is ignored while none is held.
        binding.cardList.setOnItemClickListener {
            deliveryAddress?.let { presenter.onDeliveryAddressSelected(it, lostData) }
        }
    }

    override fun showPhoneNumberFields() {
        binding.run {
            firstInput.visibility = View.VISIBLE
            secondInput.visibility = View.VISIBLE
        }
    }

    override fun showPhoneNumberError() {
        binding.run {
            secondInput.setErrorWithIcon(getString(ResourceIds.phoneNumberError), false)
        }
    }

    override fun setPhoneNumberState(phoneNumberState: ValidationState) {
        // Only stores the state; it is read on save and on the next resume.
        this.phoneNumberState = phoneNumberState
    }

    override fun launchDeliveryAddress(
        deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration
    ) {
        // Wraps the configuration in the old-form variant of the address form input.
        deliveryAddressLauncher.launch(DeliveryAddressInput.OldAddressForm(deliveryAddressConfig))
    }

    private fun Intent.readScreenTitle() = getIntExtra(EXTRA_SCREEN_TITLE, 0)

    private fun Intent.readFeeTitle() = getIntExtra(EXTRA_FEE_TITLE, 0)

    /**
     * Throws when the model extra is missing; start always supplies it.
     */
    private fun Intent.readLostData(): PrepaidCardReplacementInformationConfiguration =
        IntentCompat.getParcelableExtra(
            this,
            EXTRA_REPLACE_LOST_MODEL,
            PrepaidCardReplacementInformationConfiguration::class.java
        )
            ?: throw IllegalStateException(
                "You should start this activity by using the static methods start()"
            )

    companion object {

        // Puts both title resources and the replacement model on the intent, and the activity
        // reads all three back lazily.
        @MethodMarker
        fun start(
            from: Activity,
            @StringRes title: Int,
            @StringRes feeTitle: Int,
            lostData: PrepaidCardReplacementInformationConfiguration
        ) {
            val intent = Intent(from, PrepaidCardReplaceLostActivity::class.java)
            intent.apply {
                putExtra(EXTRA_SCREEN_TITLE, title)
                putExtra(EXTRA_FEE_TITLE, feeTitle)
                putExtra(EXTRA_REPLACE_LOST_MODEL, lostData)
            }
            from.startActivity(intent)
        }

        private const val EXTRA_SCREEN_TITLE = "EXTRA_SCREEN_TITLE"
        private const val EXTRA_FEE_TITLE = "EXTRA_FEE_TITLE"
        private const val EXTRA_REPLACE_LOST_MODEL = "EXTRA_REPLACE_LOST_MODEL"
        // Keys for saved-instance state, kept apart from the intent extras above.
        private const val PHONE_NUMBER_STATE_EXTRA = "PHONE_NUMBER_STATE_EXTRA"
        private const val DELIVERY_ADDRESS_EXTRA = "DELIVERY_ADDRESS_EXTRA"
        private const val PHONE_NUMBER_SUFFIX = "PHONE_NUMBER_SUFFIX"
    }
}
