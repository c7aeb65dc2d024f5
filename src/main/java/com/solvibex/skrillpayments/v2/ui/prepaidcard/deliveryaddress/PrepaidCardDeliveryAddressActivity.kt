/*
 * Runs the screen for editing a prepaid card's delivery address, in one of two modes set by how it
 * is started. startForResult passes an address and a maximum line length and expects the address
 * back as a result. startWithCardInfo passes card application info and a provider and moves on to
 * the next apply or PIN setup screen. onCreate hands the starting address and the info to the
 * presenter. The presenter then drives the screen through the view overrides, which set field
 * errors, bind the confirm button, return a result or open the next screen.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.deliveryaddress

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityPrepaidCardDeliveryAddressBinding
import com.solvibex.skrillpayments.utils.KeyboardUtils
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.newapply.PrepaidCardApplyNewActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setup.PrepaidCardPinSetupActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.DeliveryAddressUiModel
import com.fenretia.wallet.web.ui.WebActivity
import com.fenretia.wallet.gui.components.dialog.confirmation.ConfirmationListener
import com.fenretia.wallet.gui.components.dialog.confirmation.DialogFactory
import com.fenretia.wallet.utils.setErrorMessage

/**
 * The activity holds only the layout binding and two lazily read extras; address and validation
 * state are handled by the presenter.
 */
class PrepaidCardDeliveryAddressActivity : BaseMvpActivity<DeliveryAddressView, DeliveryAddressPresenterContract>(), DeliveryAddressView {

    /**
     * Reports PIN as this screen's auth type to BaseMvpActivity.
     */
    override fun getAuthType(): AuthType = AuthType.PIN

    /**
     * Null when started through startForResult, because only startWithCardInfo puts this key.
     */
    private val cardApplyInfo: CardApplyInfoModel? by lazy {
        intent.extras?.getParcelable<CardApplyInfoModel>("EXTRA_PPC_CARD_APPLY_INFO_MODEL")
    }

    private lateinit var dataBinding: ActivityPrepaidCardDeliveryAddressBinding

    override val presenterClass: Class<DeliveryAddressPresenterContract> = DeliveryAddressPresenterContract::class.java

    /**
     * Also set only by startWithCardInfo; when it is null, openNewApply and openPinSetup do
     * nothing.
     */
    val provider: PrepaidCardProvider? by lazy {
        intent.extras?.getParcelable<PrepaidCardProvider>("CARD_PROVIDER")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before presenter.initialize, because the view callbacks below
        // read the lateinit dataBinding and would throw if it were unset.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_delivery_address)
        setupToolbar(R.id.toolbar, true)

        // Prefer the address edited before recreation over the one passed in
        val deliveryAddress = savedInstanceState?.getParcelable<DeliveryAddressUiModel>("DELIVERY_ADDRESS_EXTRA")
                ?: intent.getParcelableExtra<DeliveryAddressUiModel?>("DELIVERY_ADDRESS_EXTRA")

        // Exposes the presenter to the layout's data-binding expressions.
        dataBinding.presenter = presenter

        // The length falls back to Int.MAX_VALUE when the extra is absent, as in the
        // startWithCardInfo path, which also passes no address unless one was saved on recreation.
        presenter.initialize(
            deliveryAddress,
            intent.getIntExtra("MAX_ADDRESS_LINE_LENGTH_EXTRA", Int.MAX_VALUE),
            cardApplyInfo
        )
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Hands the provider and the edited info to the new apply screen. This activity does not
     * finish itself here.
     */
    override fun openNewApply(cardApplyInfoModel: CardApplyInfoModel) {
        provider?.let {
            PrepaidCardApplyNewActivity.start(this, it, cardApplyInfoModel)
        }
    }

    override fun showLineTwoTooLong(addressLineMaxLength: Int) {
        dataBinding.tiAddressLineTwo
            .setErrorMessage(getString(R.string.ppc_shipping_address_line_2_too_long, addressLineMaxLength.toString()))
    }

    override fun showLineOnePoBoxError() {
        dataBinding.tiAddressLineOne
            .setErrorMessage(getString(R.string.ppc_shipping_address_po_box_is_not_accepted))
    }

    /**
     * The keyboard is hidden after super has started closing the screen; currentFocus may be null
     * at that point.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        KeyboardUtils.hideKeyboard(this, currentFocus)
    }

    override fun clearLineTwoError() {
        dataBinding.tiAddressLineTwo.setErrorMessage(null)
    }

    override fun setPostcodeHint() {
        dataBinding.tiPostcode.hint = getString(R.string.zip_code)
    }

    override fun openPinSetup(cardApplyInfoModel: CardApplyInfoModel) {
        provider?.let {
            PrepaidCardPinSetupActivity.start(this, it, cardApplyInfoModel)
        }
    }

    override fun showLineTwoPatternError(patternDescription: String) {
        dataBinding.tiAddressLineTwo
            .setErrorMessage(getString(R.string.ppc_use_valid_characters, patternDescription))
    }

    /**
     * Replaces any listener set by bindConfirmButton, since both use btnConfirm. On click, the
     * four text fields are written into the given model in place before it goes to the presenter.
     * The state field is not copied here.
     */
    override fun bindSaveButton(deliveryAddressUiModel: DeliveryAddressUiModel) {
        dataBinding.btnConfirm.setOnClickListener {
            deliveryAddressUiModel.apply {
                lineOne = dataBinding.etAddressLineOne.text.toString()
                lineTwo = dataBinding.etAddressLineTwo.text.toString()
                city = dataBinding.etCity.text.toString()
                postalCode = dataBinding.etPostCode.text.toString()
            }
            presenter.onSaveClick(deliveryAddressUiModel)
        }
    }

    /**
     * Copies the current text into the bound address so that the edits outlive recreation. If no
     * address was bound, null is stored and onCreate falls back to the intent extra.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dataBinding.deliveryAddress?.apply {
            lineOne = dataBinding.etAddressLineOne.text.toString()
            lineTwo = dataBinding.etAddressLineTwo.text.toString()
            city = dataBinding.etCity.text.toString()
            postalCode = dataBinding.etPostCode.text.toString()
        }
        outState.putParcelable("DELIVERY_ADDRESS_EXTRA", dataBinding.deliveryAddress)
    }

    override fun showPostcodeError() {
        dataBinding.tiPostcode
            .setErrorMessage(getString(R.string.invalid_postcode))
    }

    override fun clearCityError() {
        dataBinding.tiCity.setErrorMessage(null)
    }

    override fun showLineOneInvalid() {
        dataBinding.tiAddressLineOne
            .setErrorMessage(getString(R.string.invalid_address))
    }

    override fun showLineOnePatternError(patternDescription: String) {
        dataBinding.tiAddressLineOne
            .setErrorMessage(getString(R.string.ppc_use_valid_characters, patternDescription))
    }

    /**
     * Works like bindSaveButton, but writes into the deliveryAddress nested in the card info, so
     * the whole info object reaches onConfirmClick with the user's input.
     */
    override fun bindConfirmButton(cardApplyInfoModel: CardApplyInfoModel) {
        dataBinding.btnConfirm.setOnClickListener {
            cardApplyInfoModel.deliveryAddress.apply {
                lineOne = dataBinding.etAddressLineOne.text.toString()
                lineTwo = dataBinding.etAddressLineTwo.text.toString()
                city = dataBinding.etCity.text.toString()
                postalCode = dataBinding.etPostCode.text.toString()
            }
            presenter.onConfirmClick(cardApplyInfoModel)
        }
    }

    override fun showLineOneTooLong(addressLineMaxLength: Int) {
        dataBinding.tiAddressLineOne
            .setErrorMessage(getString(R.string.ppc_shipping_address_line_1_too_long, addressLineMaxLength.toString()))
    }

    override fun clearPostcodeError() {
        dataBinding.tiPostcode.setErrorMessage(null)
    }

    override fun clearLineOneError() {
        dataBinding.tiAddressLineOne.setErrorMessage(null)
    }

    override fun showCityError() {
        dataBinding.tiCity
            .setErrorMessage(getString(R.string.invalid_city))
    }

    /**
     * Only sets the result. The presenter chooses the extra key, and the screen stays open until
     * something else finishes it.
     */
    override fun returnDeliveryAddress(resultExtraKey: String, deliveryAddressUiModel: DeliveryAddressUiModel) {
        val resultData = Intent().apply {
            putExtra(resultExtraKey, deliveryAddressUiModel)
        }
        setResult(Activity.RESULT_OK, resultData)
    }

    /**
     * This bound model is what onSaveInstanceState later reads and updates.
     */
    override fun showDeliveryAddress(deliveryAddressUiModel: DeliveryAddressUiModel) {
        dataBinding.deliveryAddress = deliveryAddressUiModel
    }

    /**
     * Makes the state input visible; nothing in this class hides it again.
     */
    override fun showStateField() {
        dataBinding.tiState.visibility = View.VISIBLE
    }

    override fun setCountry(country: String) {
        dataBinding.etCountry.setText(country)
    }

    override fun showLineTwoInvalid() {
        dataBinding.tiAddressLineTwo
            .setErrorMessage(getString(R.string.invalid_address))
    }

    /**
     * Lets the presenter gate the single confirm button used by both the save and the confirm
     * bindings.
     */
    override fun setConfirmEnabled(isEnabled: Boolean) {
        dataBinding.btnConfirm.isEnabled = isEnabled
    }

    override fun showLineTwoPoBoxError() {
        dataBinding.tiAddressLineTwo
            .setErrorMessage(getString(R.string.ppc_shipping_address_po_box_is_not_accepted))
    }

    override fun setChangeCountryText() {
        dataBinding.btnChangeCountry.setText(R.string.ppc_change_country_and_state)
    }

    /**
     * Shows a two-button dialog. Only the confirm button has a listener, and it opens the support
     * page; cancel just closes the dialog. The fragment tag lets the fragment manager find the
     * dialog.
     */
    override fun showContactDialog(@StringRes title: Int, @StringRes description: Int) {
        DialogFactory.create(
                this@PrepaidCardDeliveryAddressActivity,
            title,
            description,
                R.string.ppc_contact_us,
                R.string.ppc_cancel,
                object : ConfirmationListener {
                override fun onConfirm() {
                    openSupportPage()
                }
            },
            null
        ).show(supportFragmentManager, "change_country_tag")
    }

    /**
     * Opens a fixed contact page inside the app's WebActivity, titled with the same contact string
     * as the dialog button.
     */
    private fun openSupportPage() {
        val contactUrl = Uri.parse("https://support.wallet.example/contact-us")
        WebActivity.start(this, contactUrl, R.string.ppc_contact_us)
    }

    companion object {
        @JvmStatic
        fun startForResult(from: Activity, requestCode: Int, deliveryAddressUiModel: DeliveryAddressUiModel, maxAddressLineLength: Int) {
            val intent = Intent(from, PrepaidCardDeliveryAddressActivity::class.java)
            intent.putExtra("MAX_ADDRESS_LINE_LENGTH_EXTRA", maxAddressLineLength)
            intent.putExtra("DELIVERY_ADDRESS_EXTRA", deliveryAddressUiModel)
            from.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startWithCardInfo(from: Activity, cardApplyInfoModel: CardApplyInfoModel, provider: Parcelable) {
            val intent = Intent(from, PrepaidCardDeliveryAddressActivity::class.java).apply {
                putExtra("EXTRA_PPC_CARD_APPLY_INFO_MODEL", cardApplyInfoModel)
                putExtra("CARD_PROVIDER", provider)
            }
            from.startActivity(intent)
        }
    }
}
