/*
 * Shows a prepaid card delivery address form with four text fields, a country field and a
 * checkbox, and passes each edit and save to a presenter that decides what the screen shows next.
 * It is opened in one of two ways. `start()` passes a `CardApplyInfoModel`, and
 * `DeliveryAddressResultContract` passes a delivery address model. `onCreate` hands whichever of
 * these exists to the presenter, which calls back into the view methods here to show the model,
 * attach a save listener and report field errors. The presenter also calls back to return a result
 * or to open PIN setup or the physical card apply screen. Typed text is copied into the model on
 * save and in `onSaveInstanceState`, so the model holds the latest input at those points.
 */
package com.fenretia.wallet.prepaid.ui.deliveryaddress

import addressresult.DeliveryAddressInput
import app.address.result.DeliveryAddressResult
import app.address.result.DeliveryAddressResultParser
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import cardmodel.CardApplyInfoModel
import app.prepaidcard.PrepaidCardDeliveryAddress as DeliveryAddressUiModel
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.KeyboardAndroidHelper
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardDeliveryAddressBinding
import com.fenretia.wallet.prepaid.ui.apply.physical.PrepaidCardApplyPhysicalActivity
import com.fenretia.wallet.prepaid.ui.pin.setup.PrepaidCardPinSetupActivity
import com.fenretia.wallet.utils.BaseActivityContract
import kotlin.jvm.JvmStatic

class PrepaidCardDeliveryAddressActivity : BaseMvpActivity<PrepaidCardDeliveryAddressContract.View, PrepaidCardDeliveryAddressContract.Presenter>(),
    PrepaidCardDeliveryAddressContract.View {

    companion object {

        /**
         * This one key is used both for the launch extra written by the result contract and for
         * the saved-instance-state entry, so `onCreate` reads first launch and recreation through
         * the same key.
         */
        private const val deliveryAddressExtraKey = "DELIVERY_ADDRESS_EXTRA"
        private const val cardApplyInfoExtraKey = "EXTRA_PPC_CARD_APPLY_INFO_MODEL"
        private const val changeCountryTag = "change_country_tag"

        /**
         * Only the card apply info extra is put here, so on first launch the delivery address
         * lookup in `onCreate` finds nothing from the intent.
         */
        @JvmStatic
        fun start(from: Activity, cardApplyInfoModel: CardApplyInfoModel) {
            Intent(from, PrepaidCardDeliveryAddressActivity::class.java).apply {
                putExtra(cardApplyInfoExtraKey, cardApplyInfoModel)
                from.startActivity(this)
            }
        }
    }

    /**
     * The launch intent carries only the delivery address model. The key the result is written
     * under is supplied later by the presenter through `setDeliveryAddressResult`.
     */
    class DeliveryAddressResultContract :
        BaseActivityContract<DeliveryAddressInput, DeliveryAddressResult>(DeliveryAddressResultParser()) {

        override fun createIntent(context: Context, input: DeliveryAddressInput): Intent =
            Intent(context, PrepaidCardDeliveryAddressActivity::class.java)
                .putExtras(bundleOf(deliveryAddressExtraKey to input.deliveryAddressUiModel))
    }

    private lateinit var dataBinding: ActivityPrepaidCardDeliveryAddressBinding
    /**
     * The extras are read once, on first access. The value is null when the screen was opened
     * through `DeliveryAddressResultContract`.
     */
    private val cardApplyInfoLazy: CardApplyInfoModel? by lazy {
        intent.extras?.getParcelable(cardApplyInfoExtraKey)
    }

    override val contractClass = PrepaidCardDeliveryAddressContract.Presenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.ppc_activity_delivery_address)
        setTopToolbar(R.id.appBarLayout, true)
        // Saved state wins over the intent, so edits made before recreation are not replaced by
        // the launch value. Both can be null when the screen was opened with `start()`.
        val deliveryAddressUiModel = savedInstanceState?.getParcelable<DeliveryAddressUiModel>(deliveryAddressExtraKey)
            ?: IntentCompat.getParcelableExtra(intent, deliveryAddressExtraKey, DeliveryAddressUiModel::class.java)
        // The presenter is set on the binding before the text watchers are attached. The watchers
        // call `dataBinding.presenter` with a safe call, so without this step they would do
        // nothing.
        dataBinding.presenter = presenter
        presenter.bindDeliveryAddressUiModel(deliveryAddressUiModel, getCardApplyInfoModel())
        bindTextWatchers()
        // This applies the binding values at once instead of on the next frame, so the fields show
        // the model before the first draw.
        dataBinding.executePendingBindings()
    }

    private fun bindTextWatchers() {
        // Each watcher fires after every text change, so the presenter validates a field on each
        // edit rather than only on save.
        dataBinding.firstField.afterTextChanged { dataBinding.presenter?.validateFirstField(it) }
        dataBinding.secondField.afterTextChanged { dataBinding.presenter?.validateSecondField(it) }
        dataBinding.thirdField.afterTextChanged { dataBinding.presenter?.validateThirdField(it) }
        dataBinding.fourthField.afterTextChanged { dataBinding.presenter?.validateFourthField(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copy the typed values into the model so they survive recreation
        dataBinding.deliveryAddressUiModel?.let {
            it.firstLine = dataBinding.firstField.getText()
            it.secondLine = dataBinding.secondField.getText()
            it.thirdLine = dataBinding.thirdField.getText()
            it.fourthLine = dataBinding.fourthField.getText()
        }
        // If no model has been shown yet, null is stored, and the next `onCreate` then falls back
        // to the intent extra.
        outState.putParcelable(deliveryAddressExtraKey, dataBinding.deliveryAddressUiModel)
    }

    private fun getCardApplyInfoModel() = cardApplyInfoLazy

    override fun getAuthType() = AuthType.PIN

    private fun openSupportPage() {
        navigator.webNavigator.openUrl(
            this,
            Uri.parse("https://support.wallet.example/contact-us.htm"),
            R.string.ppc_contact_support
        )
    }

    /**
     * The `countryId` was captured when the listener was set in `showDeliveryAddress`, so it
     * belongs to the model shown at that time.
     */
    private fun onChangeCountryClicked(countryId: String, view: View) {
        presenter.changeCountry(countryId)
    }

    override fun showDeliveryAddress(deliveryAddressUiModel: DeliveryAddressUiModel) {
        dataBinding.deliveryAddressUiModel = deliveryAddressUiModel
        // The country listener is set again each time a model is shown, so the click always uses
        // the current model's `countryId`.
        setChangeCountryClickListener(deliveryAddressUiModel.countryId)
    }

    override fun setCountryHint() {
        dataBinding.fourthField.setContainerHint(getString(R.string.ppc_country))
    }

    override fun setCountryText(country: String) {
        dataBinding.countryField.setText(country)
    }

    override fun clearFirstFieldError() {
        dataBinding.firstField.setErrorWithIcon(null, false)
    }

    override fun showFirstFieldError() {
        dataBinding.firstField.setErrorWithIcon(
            getString(R.string.ppc_missing_field),
            false
        )
    }

    override fun showFirstFieldInvalidError() {
        dataBinding.firstField.setErrorWithIcon(
            getString(R.string.ppc_invalid_field),
            false
        )
    }

    /**
     * The limit is turned into a string before it fills the placeholder in the length message.
     */
    override fun showFirstFieldLengthError(maxLength: Int) {
        dataBinding.firstField.setErrorWithIcon(
            getString(R.string.ppc_address_max_length, maxLength.toString()),
            false
        )
    }

    override fun clearSecondFieldError() {
        dataBinding.secondField.setErrorWithIcon(null, false)
    }

    override fun showSecondFieldError() {
        dataBinding.secondField.setErrorWithIcon(
            getString(R.string.ppc_missing_field),
            false
        )
    }

    override fun showSecondFieldInvalidError() {
        dataBinding.secondField.setErrorWithIcon(
            getString(R.string.ppc_invalid_field),
            false
        )
    }

    override fun showSecondFieldLengthError(maxLength: Int) {
        dataBinding.secondField.setErrorWithIcon(
            getString(R.string.ppc_city_max_length, maxLength.toString()),
            false
        )
    }

    override fun clearThirdFieldError() {
        dataBinding.thirdField.setErrorWithIcon(null, false)
    }

    override fun showThirdFieldError() {
        dataBinding.thirdField.setErrorWithIcon(
            getString(R.string.ppc_missing_zip_code),
            false
        )
    }

    override fun clearFourthFieldError() {
        dataBinding.fourthField.setErrorWithIcon(null, false)
    }

    override fun showFourthFieldError() {
        dataBinding.fourthField.setErrorWithIcon(getString(R.string.ppc_missing_country), false)
    }

    /**
     * This writes the current field text into the given model, changing it in place, before the
     * presenter saves it along with the checkbox state.
     */
    private fun onSaveDeliveryAddressClicked(
        deliveryAddressUiModel: DeliveryAddressUiModel,
        view: View,
    ) {
        deliveryAddressUiModel.firstLine = dataBinding.firstField.getText()
        deliveryAddressUiModel.secondLine = dataBinding.secondField.getText()
        deliveryAddressUiModel.thirdLine = dataBinding.thirdField.getText()
        deliveryAddressUiModel.fourthLine = dataBinding.fourthField.getText()
        presenter.saveUpdatedDeliveryAddress(deliveryAddressUiModel, dataBinding.checkbox.isChecked)
    }

    private fun onSaveCardApplyInfoClicked(cardApplyInfoModel: CardApplyInfoModel, view: View) {
        // This changes the `deliveryAddress` inside the card apply model in place, so the
        // presenter gets the same object holding the typed lines.
        cardApplyInfoModel.deliveryAddress.run {
            firstLine = dataBinding.firstField.getText()
            secondLine = dataBinding.secondField.getText()
            thirdLine = dataBinding.thirdField.getText()
            fourthLine = dataBinding.fourthField.getText()
        }
        presenter.saveUpdatedCardApplyModel(cardApplyInfoModel, dataBinding.checkbox.isChecked)
    }

    /**
     * This is an expression body, so it returns whatever `setIsEnabled` returns.
     */
    override fun setSaveButtonEnabled(enabled: Boolean) = dataBinding.saveButton.setIsEnabled(enabled)

    override fun showProgress() {
        dataBinding.progress.visibility = View.VISIBLE
    }

    /**
     * This is the only place that makes the checkbox visible. `showProgress` does not hide it
     * again.
     */
    override fun showContent() {
        dataBinding.progress.visibility = View.GONE
        dataBinding.checkbox.visibility = View.VISIBLE
    }

    override fun showErrorSnackbar() {
        dataBinding.footer.showMessage(R.string.ppc_error_general)
    }

    /**
     * This only sets the result intent. Whether the screen then closes is not decided here.
     */
    override fun setDeliveryAddressResult(
        resultExtraKey: String,
        deliveryAddressUiModel: DeliveryAddressUiModel,
    ) {
        val data = Intent()
        data.putExtra(resultExtraKey, deliveryAddressUiModel)
        setResult(Activity.RESULT_OK, data)
    }

    override fun openPinSetup(cardApplyInfoModel: CardApplyInfoModel) {
        PrepaidCardPinSetupActivity.start(this, cardApplyInfoModel)
    }

    override fun openPhysicalCardApply(cardApplyInfoModel: CardApplyInfoModel) {
        PrepaidCardApplyPhysicalActivity.start(this, cardApplyInfoModel)
    }

    /**
     * The confirm button opens the support page. Null is passed as the second listener, and the
     * tag names the dialog within `supportFragmentManager`.
     */
    override fun showChangeCountryDialog(@StringRes title: Int, @StringRes message: Int) {
        ConfigurableDialogFragment.newConfirmationDialogInstance(this, title, message,
            R.string.ppc_contact_support,
            R.string.ppc_pin_update_cancel,
            object : ConfigurableDialogFragment.OnClickListener {
                override fun onClick() {
                    openSupportPage()
                }
            },
            null
        ).show(supportFragmentManager, changeCountryTag)
    }

    /**
     * The focused view is read after `super.onBackPressed()` returns, and the keyboard is hidden
     * only when some view still has focus.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        currentFocus?.let {
            KeyboardAndroidHelper.hideKeyboard(it)
        }
    }

    /**
     * This listener and the one set in `setSaveCardApplyInfoListener` both attach to the save
     * button, so whichever the presenter calls last handles the click.
     */
    override fun setSaveClickListener(deliveryAddressUiModel: DeliveryAddressUiModel) {
        dataBinding.saveButton.setOnClickListener { view ->
            onSaveDeliveryAddressClicked(deliveryAddressUiModel, view)
        }
    }

    override fun setSaveCardApplyInfoListener(cardApplyInfoModel: CardApplyInfoModel) {
        dataBinding.saveButton.setOnClickListener { view ->
            onSaveCardApplyInfoClicked(cardApplyInfoModel, view)
        }
    }

    private fun setChangeCountryClickListener(countryId: String) {
        dataBinding.countryField.setOnClickListener { view ->
            onChangeCountryClicked(countryId, view)
        }
    }

    /**
     * The presenter's pattern description is inserted into the shared pattern error message. The
     * second field uses the same message.
     */
    override fun showFirstFieldPatternError(patternDescription: String) {
        dataBinding.firstField.setErrorWithIcon(getString(R.string.ppc_address_pattern_error, patternDescription), false)
    }

    override fun showSecondFieldPatternError(patternDescription: String) {
        dataBinding.secondField.setErrorWithIcon(getString(R.string.ppc_address_pattern_error, patternDescription), false)
    }
}
