/*
 * Runs the screen for replacing a damaged prepaid card. The configuration passed to `start` goes
 * to the presenter, and the presenter then drives the screen through the view methods. Confirm
 * clicks, phone-number typing and address-row clicks are passed back to the presenter. The phone
 * validation state, typed phone text and chosen delivery address are kept in fields and saved
 * across recreation. `onCreate` binds views and restores those fields, and every `onResume` hands
 * them back to `presenter.initialize` before the restored text is shown again.
 */
package com.fenretia.wallet.prepaid.ui.damaged

import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import app.address.result.AddressFormResult
import app.address.result.DeliveryAddressResult
import app.auth3.NextStep
import app.image.setOnTextChangedListener
import app.model5.PrepaidCardConfiguration
import app.navigation.Navigator
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import app.ui.util.onClick
import app.validation.ValidationState
import annotations.MethodMarker
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardReplaceDamagedBinding
import com.fenretia.wallet.prepaid.ui.address.delivery.old.PrepaidCardDeliveryAddressActivity
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositConfiguration as DepositInfo
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositActivity

class PrepaidCardReplaceDamagedActivity : ReplaceDamagedActivityBase<PrepaidCardReplaceDamagedView, PrepaidCardReplaceDamagedPresenterContract>(), PrepaidCardReplaceDamagedView {
    override val presenterClass = PrepaidCardReplaceDamagedPresenterContract::class.java

    companion object {
        /**
         * Key under which `start` stores the replacement configuration and from which
         * `replaceData` reads it.
         */
        private const val EXTRA_REPLACE_DAMAGED_MODEL = "EXTRA_REPLACE_DAMAGED_MODEL"
        private const val PHONE_NUMBER_STATE_EXTRA = "PHONE_NUMBER_STATE_EXTRA"
        private const val PHONE_NUMBER_SUFFIX = "PHONE_NUMBER_SUFFIX"
        private const val DELIVERY_ADDRESS_EXTRA = "DELIVERY_ADDRESS_EXTRA"

        @MethodMarker
        fun start(from: Activity, replaceData: PrepaidCardReplacementInformationConfiguration) {
            from.startActivity(
                Intent(
                    from,
                    PrepaidCardReplaceDamagedActivity::class.java
                )
                    .putExtra(EXTRA_REPLACE_DAMAGED_MODEL, replaceData)
            )
        }
    }

    lateinit var dashboardFlow: Navigator

    /**
     * Read from the launching intent on first access only, then reused for the confirm click,
     * `initialize` and address validations.
     */
    private val replaceData: PrepaidCardReplacementInformationConfiguration by lazy {
        getRequiredParcelableExtra<PrepaidCardReplacementInformationConfiguration>(EXTRA_REPLACE_DAMAGED_MODEL)
    }
    private lateinit var binding: ActivityPrepaidCardReplaceDamagedBinding
    /**
     * Starts as `NOT_SET`, is updated through `setPhoneNumberState`, and is saved and passed back
     * to `initialize` on every resume.
     */
    private var phoneNumberState = ValidationState.NOT_SET
    /**
     * Holds restored phone text between `restoreState` and the next `onResume`.
     */
    private var phoneNumberSuffix: String? = null
    /**
     * Set by `showDeliveryAddress` or `restoreState`, and sent to the presenter on confirm, on
     * resume and on address-row clicks.
     */
    private var deliveryAddress: PrepaidCardDeliveryAddress? = null


    // region Delivery Address Result
    private val deliveryAddressLauncher =
        registerForActivityResult(PrepaidCardDeliveryAddressActivity.DeliveryAddressResultContract()) { result: DeliveryAddressResult? ->
            presenter.handleDeliveryAddressResult(result!!)
        }

    override fun launchDeliveryAddress(
        requestCode: Int,
        deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration
    ) {
        // Wraps the configuration in an old-address form request; the result comes back through
        // `deliveryAddressLauncher`.
        deliveryAddressLauncher.launch(
            AddressFormResult.OldAddressForm(
                deliveryAddressConfig,
            )
        )
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivityPrepaidCardReplaceDamagedBinding::inflate)
        with(binding) {
            btnConfirm.onClick {
                // Reads the phone text at click time, plus whatever address is held in the field
                // at that moment; the `this@` qualifier picks the activity's field inside
                // `with(binding)`.
                presenter.confirmReplacement(
                    secondInputView.etInputText.text.toString(),
                    this@PrepaidCardReplaceDamagedActivity.deliveryAddress,
                    replaceData
                )
            }
        }
        setTitle(R.string.prepaid_actual_card_replace_damaged)
        setupToolbar(R.id.toolbar, true)

        // Restores only fields, not views; they are used once `onResume` runs after this method.
        savedInstanceState?.let(::restoreState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including return from the address form, so the presenter is
        // rebuilt from the current state each time.
        presenter.initialize(
            replaceData = replaceData,
            phoneNumberState = phoneNumberState,
            updatedDeliveryAddress = deliveryAddress
        )
        // The listener is attached before the restored suffix is set below, so setting that text
        // also reaches `presenter.updatePhoneNumber`.
        observePhoneNumber()

        // The suffix is non-null only after recreation from a state with non-empty input. It is
        // applied once, on the first resume after that.
        phoneNumberSuffix?.let(binding.secondInputView::setText)
        phoneNumberSuffix = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(PHONE_NUMBER_STATE_EXTRA, phoneNumberState)
        outState.putParcelable(DELIVERY_ADDRESS_EXTRA, deliveryAddress)

        // Empty input is not saved, so after recreation the suffix stays null and no text is set.
        if (binding.secondInputView.getText().isNotEmpty()) {
            outState.putString(PHONE_NUMBER_SUFFIX, binding.secondInputView.getText())
        }
    }
    // endregion

    // region View implementation
    override fun showProgress() {
        binding.disclaimerView.visibility = View.VISIBLE
    }

    override fun enableConfirm() = binding.btnConfirm.setIsEnabled(true)

    override fun disableConfirm() {
        binding.btnConfirm.setIsEnabled(false)
    }

    /**
     * This screen asks for PIN authentication.
     */
    override fun getAuthType(): NextStep = NextStep.PIN

    override fun openPrepaidDashboard(prepaidConfiguration: PrepaidCardConfiguration) {
        dashboardFlow.openPrepaidTab(this, prepaidConfiguration)
    }

    override fun showCardConfiguration(cardConfigurationModel: PrepaidCardConfigurationUiModel) =
        binding.prepaidCardView.setConfiguration(cardConfigurationModel)

    override fun showDeliveryAddress(
        deliveryAddressUiModel: PrepaidCardDeliveryAddress,
        roundedListViewUiModel: List<GarteTorUiModel>
    ) {
        // Kept so the address survives recreation and is sent with the confirm click.
        deliveryAddress = deliveryAddressUiModel
        binding.roundedListView.setUiModels(roundedListViewUiModel)
    }

    override fun bindItemClickListener() {
        // A click on any row sends the current address and the validations and required actions
        // from `replaceData`.
        binding.roundedListView.setOnItemClickListener {
            presenter.showAddressValidations(
                deliveryAddressUiModel = deliveryAddress,
                addressValidations = replaceData.addressValidations,
                requiredActions = replaceData.eligibilityUiModel.requiredActions
            )
        }
    }

    override fun showDamagedDisclaimerDialog() {
        // OK-only dialog with no title, shown under a fixed fragment tag.
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            null,
            getString(com.solvibex.skrillpayments.R.string.damaged_disclaimer)
        ).show(supportFragmentManager, "damaged_disclaimer_dialog")
    }

    override fun showReplacementFee(replacementFeeAndAmount: String) {
        // Makes the fee row visible, with the formatted fee on the right and a fixed label on the
        // left.
        binding.detailsListItem.apply {
            visibility = View.VISIBLE
            setRightLabel(replacementFeeAndAmount)
            setLeftLabel(getString(R.string.prepaid_actual_card_fenretia_card_replace_damaged_fee))
        }
    }

    override fun navigateToDeposit(depositConfig: DepositInfo) {
        // Opens the deposit screen with `FLAG_ACTIVITY_CLEAR_TOP`.
        PrepaidCardDepositActivity.startWithConfigurationAndFlags(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, depositConfig)
    }

    override fun setPhoneNumberState(phoneNumberState: ValidationState) {
        // Only stores the state; it is written out in `onSaveInstanceState` and given back to
        // `initialize`.
        this.phoneNumberState = phoneNumberState
    }

    override fun showPhoneInputFields() {
        binding.firstInputView.visibility = View.VISIBLE
        binding.secondInputView.visibility = View.VISIBLE
    }

    override fun showPhoneError() {
        binding.secondInputView.setErrorWithIcon(getString(R.string.pc_damaged_replace_phone_error), false)
    }

    override fun clearPhoneNumberError() {
        binding.secondInputView.setErrorWithIcon(null, false)
    }

    override fun setDialPrefix(dialPrefix: String) {
        // The dial prefix goes into the first input and is aligned to its end.
        binding.firstInputView.setText(dialPrefix)
        binding.firstInputView.setAlignedEnd(true)
    }
    // endregion

    // region Implementation details
    private fun restoreState(savedInstanceState: Bundle) {
        // From API 33 on, the typed `getSerializable` overload is used; older versions cast the
        // untyped result. A missing or wrongly typed value throws `IllegalStateException`.
        phoneNumberState = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(
                    PHONE_NUMBER_STATE_EXTRA,
                    ValidationState::class.java
                )
            } else {
                savedInstanceState.getSerializable(PHONE_NUMBER_STATE_EXTRA) as? ValidationState
            }
        ) ?: throw IllegalStateException("Missing mandatory extra!")

        // Null when the phone input was empty at save time.
        phoneNumberSuffix = savedInstanceState.getString(PHONE_NUMBER_SUFFIX)

        // `BundleCompat` picks the right `getParcelable` form for the API level; the result is
        // null if no address was held when state was saved.
        deliveryAddress = BundleCompat.getParcelable(
            savedInstanceState,
            DELIVERY_ADDRESS_EXTRA,
            PrepaidCardDeliveryAddress::class.java
        )
    }

    private fun observePhoneNumber() = binding.apply {
        secondInputView.etInputText.setOnTextChangedListener { presenter.updatePhoneNumber(it) }
    }
    // endregion
}
