/*
 * Runs the screen for replacing a damaged prepaid card. onCreate reads card data from one of two
 * launch extras and passes the card id, provider and plan to the presenter. The activity then acts
 * as the view the presenter drives: it enables confirm, shows or hides the fee checkbox, address
 * line two and the edit button, and navigates onward. The delivery address lives in the data
 * binding and the fee choice lives in a field, and both are saved across recreation and restored
 * before the presenter is initialized. Results from the address screen return through
 * onActivityResult and go straight to the presenter.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.damaged

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardReplaceDamagedBinding as PrepaidCardReplaceDamagedBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.PrepaidCardDashboardActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.deliveryaddress.PrepaidCardDeliveryAddressActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.information.PrepaidCardInformationActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.DeliveryAddressUiModel
import app.model5.PrepaidCardConfiguration
import com.fenretia.wallet.utils.formatAmount
import java.math.BigDecimal

class PrepaidCardReplaceDamagedActivity : BaseMvpActivity<PrepaidCardReplaceDamagedView, PrepaidCardReplaceDamagedPresenter>(), PrepaidCardReplaceDamagedView {
    private lateinit var binding: PrepaidCardReplaceDamagedBinding

    // Store data class as fields to be available from the confirm button and navigateToCardInformation()
    private var cardConfiguration: PrepaidCardConfiguration? = null
    private var cardInfo: PrepaidCardAvailabilityResponse? = null

    // Store the fee checkbox checked state. Used for the implementation of onSaveInstanceState().
    private var feeChecked = false

    override val presenterClass: Class<PrepaidCardReplaceDamagedPresenter> = PrepaidCardReplaceDamagedPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_replace_damaged)
        setupToolbar(R.id.toolbar, true)

        // Either extra may be missing, because each start method sets only one of them.
        cardConfiguration = intent.getParcelableExtra(EXTRA_CARD_CONFIGURATION)
        cardInfo = intent.getParcelableExtra(EXTRA_CARD_INFO)
        // The check throws only when both extras are null, so an Intent built without one of the
        // start methods fails here on create.
        if (null == cardInfo && null == cardConfiguration) {
            throw IllegalStateException(
                "You should start this activity by using one of its static methods start()"
            )
        }

        // The saved address is restored before initialize runs, because isEditable below is
        // computed from it. A restored address gives false, and a first launch gives true.
        savedInstanceState?.let {
            binding.deliveryAddress = it.getParcelable(
                    EXTRA_DELIVERY_ADDRESS_DATA
            )
            // executePendingBindings pushes the restored address into the views now rather than on
            // the next frame.
            binding.executePendingBindings()
            feeChecked = it.getBoolean(SI_IS_FEE_CHECKBOX_CHECKED)
        }

        // cardInfo wins when both are present. apply returns the non-null cardInfo, so the
        // configuration branch runs only when cardInfo is null.
        cardInfo?.apply {
            getPresenter().initialize(
                isEditable = null == binding.deliveryAddress,
                cardId = cardId,
                provider = provider,
                cardPlan = programName,
                isFeeChecked = feeChecked
            )
        } ?: cardConfiguration?.let {
            getPresenter().initialize(
                isEditable = null == binding.deliveryAddress,
                cardId = it.cardId(),
                provider = it.provider(),
                cardPlan = it.programName(),
                isFeeChecked = feeChecked
            )
        }

        // A click does nothing while no address is bound or while neither source yields a card id.
        binding.btnConfirm.setOnClickListener {
            binding.deliveryAddress?.let { deliveryAddressUiModel ->
                (cardInfo?.cardId ?: cardConfiguration?.cardId())?.let { cardId ->
                    getPresenter().replaceCard(
                        cardId = cardId,
                        deliveryAddressUiModel = deliveryAddressUiModel
                    )
                }
            }
        }

        binding.cbReplacementFee.setOnCheckedChangeListener { _, isChecked ->
            getPresenter().onFeeCheckedChanged(isChecked)
            // The field is updated after the presenter is told. It is read only by
            // onSaveInstanceState, so this order does not affect the presenter.
            feeChecked = isChecked
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before any address is shown, this stores null. After recreation the binding then stays
        // empty and the presenter is initialized as editable again.
        outState.putParcelable(EXTRA_DELIVERY_ADDRESS_DATA, binding.deliveryAddress)
        outState.putBoolean(SI_IS_FEE_CHECKBOX_CHECKED, feeChecked)
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    override fun showCardHolderName(cardHolderName: String) {
        binding.tvSkrillCardReplaceDamagedCardHolderName.text = cardHolderName
    }

    override fun showDeliveryAddress(deliveryAddressUiModel: DeliveryAddressUiModel) {
        // The presenter calls this with an address, and only from then on do the confirm and
        // edit-address handlers have data to act on.
        binding.deliveryAddress = deliveryAddressUiModel
        binding.executePendingBindings()
    }

    override fun showAddressLineTwo() {
        binding.tvSkrillCardReplaceDamagedAddressLineTwo.visibility = View.VISIBLE
    }

    override fun hideAddressLineTwo() {
        binding.tvSkrillCardReplaceDamagedAddressLineTwo.visibility = View.GONE
    }

    override fun showReplacementFee(fee: BigDecimal, currency: String) {
        binding.cbReplacementFee.visibility = View.VISIBLE
        // The fee is formatted to DECIMAL_DIGITS places and inserted, with the currency, into the
        // agreement string shown as the checkbox label.
        binding.cbReplacementFee.text = getString(
                R.string.ppc_i_agree_to_pay_replacement_fee,
                fee.formatAmount(DECIMAL_DIGITS),
                currency
        )
    }

    override fun hideReplacementFee() {
        binding.cbReplacementFee.visibility = View.GONE
    }

    override fun navigateToDeliveryAddress(requestCode: Int, addressLineMaxLength: Int) {
        // Nothing opens while the binding holds no address, because the current address is passed
        // to the edit screen as its starting data.
        binding.deliveryAddress?.let {
            PrepaidCardDeliveryAddressActivity.startForResult(this, requestCode, it, addressLineMaxLength)
        }
    }

    override fun navigateToDashboard() {
        PrepaidCardDashboardActivity.start(this)
    }

    override fun navigateToCardInformation() {
        // A screen started with startWithConfiguration has a null cardInfo, so this call does
        // nothing there.
        cardInfo?.let {
            PrepaidCardInformationActivity.start(
                this,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                it,
                true
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding every result lets the presenter match its own request code, such as the one
        // given to navigateToDeliveryAddress.
        getPresenter().onActivityResult(requestCode, resultCode, data)
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    override fun showEditAddressButton(requestCode: Int) {
        binding.btnEditAddress.visibility = View.VISIBLE
        // Each call replaces the listener, so the latest requestCode is the one sent when the user
        // taps edit.
        binding.btnEditAddress.setOnClickListener { getPresenter().onEditAddressClicked(requestCode) }
    }

    override fun hideEditAddressButton() {
        binding.btnEditAddress.visibility = View.GONE
    }

    companion object {
        private const val SI_IS_FEE_CHECKBOX_CHECKED = "IS_FEE_CHECKBOX_CHECKED"

        private const val EXTRA_DELIVERY_ADDRESS_DATA = "PPC_DELIVERY_ADDRESS"

        private const val EXTRA_CARD_INFO = "PPC_CARD_EXTRA"

        private const val EXTRA_CARD_CONFIGURATION = "PPC_CARD_CONFIGURATION_EXTRA"

        private const val DECIMAL_DIGITS = 2

        /**
         * Launching through this method leaves cardInfo null, so onCreate uses the configuration's
         * accessors and navigateToCardInformation has nothing to open.
         */
        @JvmStatic
        fun startWithConfiguration(activity: Activity, cardInfoConfiguration: PrepaidCardConfiguration) {
            val intent = Intent(activity, PrepaidCardReplaceDamagedActivity::class.java)
            intent.putExtra(EXTRA_CARD_CONFIGURATION, cardInfoConfiguration)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun start(activity: Activity, cardInfo: PrepaidCardAvailabilityResponse) {
            val intent = Intent(activity, PrepaidCardReplaceDamagedActivity::class.java)
            intent.putExtra(EXTRA_CARD_INFO, cardInfo)
            activity.startActivity(intent)
        }
    }
}
