/*
 * Runs the prepaid card application screen as the view half of an MVP pair. It shows the delivery
 * address, a card currency spinner, an optional shipping-fee checkbox, a consent checklist and a
 * confirm button. User events go to the presenter, and the presenter calls back into the view to
 * add checklist items, toggle views and navigate. The activity owns the checklist list but hands
 * it to the presenter on shipping-fee changes and activity results, so the presenter can read and
 * update the consents. A card PIN passed in the launch intent survives recreation and goes to the
 * presenter on confirm.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.apply

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.common.ui.spinner.CurrencySpinnerAdapter
import com.solvibex.skrillpayments.databinding.ActivityPrepaidCardApplyBinding
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.checklist.BenefitListener
import com.solvibex.skrillpayments.v2.ui.checklist.CheckListAction
import com.fenretia.wallet.gui.legacycomponents.checklist.CheckListAdapter
import com.solvibex.skrillpayments.v2.ui.configurablescreens.configurableinfoscreen.ConfigurableInfoScreenActivity
import com.solvibex.skrillpayments.v2.ui.configurablescreens.configurableinfoscreen.model.ConfigurableInfoScreenConfig
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.checklist.ConsentItemDecoration
import com.solvibex.skrillpayments.v2.ui.prepaidcard.deliveryaddress.PrepaidCardDeliveryAddressActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.DeliveryAddressUiModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.ontheway.PrepaidQuabeDorActivity
import com.fenretia.wallet.web.ui.WebActivity
import com.fenretia.wallet.gui.components.dialog.DialogFactory
import com.fenretia.wallet.gui.components.dialog.DialogFactory.ConfirmationListener
import com.fenretia.wallet.utils.DecimalFormatter
import com.fenretia.wallet.utils.LimitValidator
import com.fenretia.wallet.utils.MessageFormatter
import java.math.BigDecimal

class PrepaidCardApplyActivity : BaseMvpActivity<PrepaidCardApplyView, PrepaidCardApplyPresenter>(), PrepaidCardApplyView {

    /**
     * Items are only appended, by addTermsCheckItem and addDisclosureCheckItem, so the list order
     * is the order the presenter requests them.
     */
    private val checkListActions: MutableList<CheckListAction> by lazy {
        mutableListOf<CheckListAction>()
    }

    /**
     * Starts empty and gets its items through renderCheckList; it is attached to the RecyclerView
     * only in showConsentList.
     */
    private val consentAdapter by lazy { CheckListAdapter(emptyList()) }
    /**
     * Assigned first thing after super.onCreate; every view method reads it, so none may run
     * before that point.
     */
    private lateinit var binding: ActivityPrepaidCardApplyBinding
    override val presenterClass: Class<PrepaidCardApplyPresenter> = PrepaidCardApplyPresenter::class.java

    /**
     * Stays null when the screen was opened through start rather than startWithCardPin.
     */
    private var cardPin: String? = null

    companion object {

        private const val EXTRA_CARD_PIN = "EXTRA_CARD_PIN"

        @JvmStatic
        fun start(from: Activity) {
            from.startActivity(Intent(from, PrepaidCardApplyActivity::class.java))
        }

        @JvmStatic
        fun startWithCardPin(from: Activity, cardPin: String) {
            from.startActivity(Intent(from, PrepaidCardApplyActivity::class.java)
                    .putExtra(EXTRA_CARD_PIN, cardPin)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityPrepaidCardApplyBinding>(this, R.layout.activity_prepaid_card_apply)
        setupToolbar(R.id.toolbar, true)
        // The layout manager and decoration are set here, but the adapter is attached later, when
        // the presenter calls showConsentList.
        setupConsentList()
        CompoundButtonCompat.setButtonTintList(binding.cbShippingFee, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary_500)))
        bindTermsText()
        // Runs before cardPin is read below; cardPin is only used in the confirm click listener,
        // which can fire only after onCreate returns.
        presenter.onViewCreated()
        // The saved-state value wins. If there is no bundle, or the bundle lacks the key, the
        // elvis falls back to the launch intent extra.
        cardPin = savedInstanceState?.getString(EXTRA_CARD_PIN) ?: intent.getStringExtra(EXTRA_CARD_PIN)
        // Registered after onViewCreated, so checkbox changes made earlier in onCreate never reach
        // the presenter.
        binding.cbShippingFee.setOnCheckedChangeListener { _, isChecked ->
            presenter.onShippingFeeChecked(isChecked, checkListActions)
        }
        binding.btnConfirm.setOnClickListener {
            // Taps are ignored until showDeliveryAddress has bound a model. The currency goes as
            // the string form of the spinner's selected item.
            binding.deliveryAddressUiModel?.let {
                presenter.onConfirmClicked(it, "${binding.spnCardCurrency.selectedItem}", cardPin)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the PIN across process death and recreation; onCreate reads it back under the same
        // key.
        outState.putString(EXTRA_CARD_PIN, cardPin)
    }

    override fun setConfirmEnabled(shouldEnableConfirmButton: Boolean) {
        binding.btnConfirm.isEnabled = shouldEnableConfirmButton
    }

    override fun showConsentList() {
        // Pushes the current items into the adapter before it is attached, so the list shows
        // complete on first layout.
        renderCheckList(checkListActions)
        binding.rvSkrillCardConsentList.adapter = consentAdapter
        binding.rvSkrillCardConsentList.visibility = View.VISIBLE
    }

    override fun addTermsCheckItem() {
        // Only the first item added while the list is empty is flagged as first. If the presenter
        // adds disclosure before terms, the disclosure item gets the flag.
        checkListActions.add(CheckListAction.Builder()
                .setTitle(getString(R.string.ppc_confirm_application_terms_and_conditions))
                .setDescription(getString(R.string.ppc_confirm_application_open_to_read_and_accept))
                .setActionText(getString(R.string.ppc_confirm_application_read_and_accept))
                .setItemType(0)
                .setBenefitListener(object : BenefitListener {
                    // Tapping the item's action lets the presenter decide what to open, typically
                    // showTermsInfo with a request code.
                    override fun onAction() {
                        presenter.onTermsAndConditionsClicked()
                    }
                })
                .setFirstItem(checkListActions.isEmpty())
                .build()
        )
    }

    override fun addDisclosureCheckItem() {
        // Built the same way as the terms item; it differs only in title and in the presenter
        // callback.
        checkListActions.add(CheckListAction.Builder()
                .setTitle(getString(R.string.ppc_confirm_application_e_disclosure_policy))
                .setDescription(getString(R.string.ppc_confirm_application_open_to_read_and_accept))
                .setActionText(getString(R.string.ppc_confirm_application_read_and_accept))
                .setItemType(0)
                .setBenefitListener(object : BenefitListener {
                    override fun onAction() {
                        presenter.onDisclosureClicked()
                    }
                })
                .setFirstItem(checkListActions.isEmpty())
                .build()
        )
    }

    override fun showTermsInfo(description: String, requestCode: Int) {
        val termsName = getString(R.string.ppc_confirm_application_terms_and_conditions)
        val configurableInfoScreenConfig = ConfigurableInfoScreenConfig.Builder()
                .setTitle(termsName)
                .setScrollHint(getString(R.string.ppc_confirm_application_scroll_down_to_read_and_accept, termsName))
                .setBody(description, true)
                .setAcceptText(getString(R.string.ppc_confirm_application_consent_accept))
                .build()
        // The result comes back through onActivityResult with the presenter's request code, so the
        // presenter can tell terms from disclosure.
        ConfigurableInfoScreenActivity.start(this, requestCode, configurableInfoScreenConfig)
    }

    override fun showEDisclosureInfo(description: String, requestCode: Int) {
        val termsName = getString(R.string.ppc_confirm_application_e_disclosure_policy)
        val configurableInfoScreenConfig = ConfigurableInfoScreenConfig.Builder()
                .setTitle(termsName)
                .setScrollHint(getString(R.string.ppc_confirm_application_scroll_down_to_read_and_accept, termsName))
                .setBody(description, true)
                .setAcceptText(getString(R.string.ppc_confirm_application_consent_accept))
                .build()
        // Same screen configuration as showTermsInfo, with the e-disclosure title and scroll hint.
        ConfigurableInfoScreenActivity.start(this, requestCode, configurableInfoScreenConfig)
    }

    // Confirm is enabled when the shipping fee checkbox is gone, or when it is shown and checked
    override fun updateConfirmButtonState() {
        // An INVISIBLE checkbox is not GONE and not VISIBLE, so confirm stays disabled whether or
        // not it is checked.
        binding.btnConfirm.isEnabled = if (binding.cbShippingFee.visibility != View.GONE) {
            binding.cbShippingFee.visibility == View.VISIBLE && binding.cbShippingFee.isChecked
        } else {
            true
        }
    }

    override fun showAddressTooLongAlert(addressLineMaxLength: Int) {
        // The single Edit button sends the bound address and max line length to the presenter. If
        // no address is bound, tapping it does nothing.
        DialogFactory.Config.Builder(this)
                .setTitle(R.string.ppc_confirm_application_alert_address_too_long_title)
                .setMessage(R.string.ppc_confirm_application_alert_address_too_long_description)
                .setPositiveButton(R.string.ppc_confirm_application_alert_address_too_long_button_edit, object : ConfirmationListener {
                    override fun onConfirm() {
                        binding.deliveryAddressUiModel?.let { presenter.onEditAddressClicked(it, addressLineMaxLength) }
                    }
                })
                .build()
                .also { DialogFactory.create(it).show(supportFragmentManager, "confirmation_dialog") }
    }

    override fun bindEditAddressClick(addressLineMaxLength: Int) {
        // Uses the max length given by the presenter, so the address screen can enforce the same
        // limit that triggered the too-long alert.
        binding.btnEditAddress.setOnClickListener { binding.deliveryAddressUiModel?.let { presenter.onEditAddressClicked(it, addressLineMaxLength) } }
    }

    override fun addCountryToAddress(countryName: String) {
        // Appends in place, so "1 Main St" with "Malta" becomes "1 Main St, Malta". A second call
        // would append the country again.
        binding.deliveryAddressUiModel?.let { it.addressLine = "${it.addressLine}, $countryName" }
        // The model field changed outside the binding setter, so invalidateAll forces the bound
        // views to re-read it.
        binding.invalidateAll()
    }

    override fun hideEditAddressButton() {
        binding.btnEditAddress.visibility = View.GONE
    }

    override fun showDeliveryAddress(deliveryAddressUiModel: DeliveryAddressUiModel) {
        binding.deliveryAddressUiModel = deliveryAddressUiModel
        // Applies the new model at once instead of on the next frame, so addCountryToAddress and
        // confirm see it bound.
        binding.executePendingBindings()
    }

    override fun hideShippingFee() {
        binding.cbShippingFee.visibility = View.GONE
    }

    override fun showShippingFeeCheckbox() {
        binding.cbShippingFee.visibility = View.VISIBLE
    }

    override fun showShippingFee(displayFeeAmount: BigDecimal, feeCurrency: String) {
        // The amount is formatted using the currency looked up from the code, and the raw code is
        // passed as a separate format argument.
        binding.cbShippingFee.text = getString(R.string.ppc_i_agree_to_pay_the_shipping_fee, DecimalFormatter.formatAmount(displayFeeAmount, MessageFormatter.getCurrency(feeCurrency)), feeCurrency)
    }

    override fun showCurrencies(currenciesResponse: List<String>, isEnabled: Boolean) {
        // A new adapter is built on every call, replacing any earlier currency list.
        val currencyAdapter = CurrencySpinnerAdapter().apply { setItems(currenciesResponse) }
        binding.spnCardCurrency.apply {
            visibility = View.VISIBLE
            adapter = currencyAdapter
            // The first currency in the response is the default. With isEnabled false, the user
            // cannot pick another.
            setSelectedItemPosition(0)
            this.isEnabled = isEnabled
        }
    }

    /**
     * cardBrandName is a string resource id; it is resolved separately for each of the three
     * texts.
     */
    override fun showCardDetails(cardBrandName: Int) {
        binding.tvCardDetailsDescription.text = getString(R.string.ppc_skrill_pepaid_mastercard_details, getString(cardBrandName))
        binding.tvBalanceDescription.text = getString(R.string.ppc_skrill_card_will_be_linked_to_your_primary_balance, getString(cardBrandName))
        binding.tvAddressDescription.text = getString(R.string.ppc_skrill_card_will_be_sent_to_the_following_address, getString(cardBrandName))
    }

    override fun openMultiCurrencyDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this)
    }

    override fun openQuabeDor(availabilityResponse: PrepaidCardAvailabilityResponse) {
        // Receives the availability response the presenter already holds and forwards it to the
        // next screen.
        PrepaidQuabeDorActivity.start(this, availabilityResponse)
    }

    override fun openUrl(url: String) {
        // The given URL opens in the in-app web screen, always with the terms-and-conditions
        // title.
        startActivity(WebActivity.createIntent(this, Uri.parse(url), R.string.terms_and_conditions))
    }

    override fun openDeliveryAddressScreen(requestCode: Int, deliveryAddressUiModel: DeliveryAddressUiModel, addressLineMaxLength: Int) {
        PrepaidCardDeliveryAddressActivity.start(this, requestCode, deliveryAddressUiModel, addressLineMaxLength)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the checklist so the presenter can update the consent items after the info
        // screens return.
        presenter.onActivityResult(requestCode, resultCode, data, checkListActions)
    }

    private fun bindTermsText() {
        binding.tvTermsAndConditions.text = getString(
                R.string.ppc_by_tapping_confirm_i_agree_to_the,
                getString(R.string.ppc_terms_and_conditions_for_skrill_prepaid_mastercard)
        )
        // The linked phrase and the phrase inside the sentence come from the same string resource,
        // so the link text occurs in the sentence it is applied to.
        LimitValidator().apply {
            addLink(
                    getString(R.string.ppc_terms_and_conditions_for_skrill_prepaid_mastercard),
                    R.color.primary_500
            ) { presenter.onTermsLinkClicked() }
        }.applyTo(binding.tvTermsAndConditions)
    }

    private fun setupConsentList() {
        // Both values are read as pixel floats from dimension resources and passed to the
        // decoration for item spacing and border padding.
        val itemOffset = resources.getDimension(R.dimen.check_list_item_offset)
        val borderPadding = resources.getDimension(R.dimen.check_list_border_padding)
        binding.rvSkrillCardConsentList.layoutManager = LinearLayoutManager(this)
        // Added once in onCreate; calling this again would stack a second decoration.
        binding.rvSkrillCardConsentList.addItemDecoration(ConsentItemDecoration(itemOffset, borderPadding))
    }

    override fun renderCheckList(checkListActions: List<CheckListAction>) {
        // Replaces the adapter's items with the given list, so the presenter can re-render after
        // changing consent state.
        consentAdapter.setItems(checkListActions)
    }


    /**
     * Tells the base activity that this screen uses PIN authentication.
     */
    override fun getAuthType() = AuthType.PIN

    override fun showOkDialog(@StringRes title: Int, @StringRes description: Int, clickListener: ConfirmationListener) {
        // The "ok_dialog" tag is separate from the "confirmation_dialog" tag used by the address
        // alert.
        DialogFactory.createOkDialog(this, title, description, clickListener)
                .show(supportFragmentManager, "ok_dialog")
    }
}
