/*
 * Android screen that collects customer compliance answers (source of wealth, intent of use and,
 * when shown, nationality) and leaves every decision to CustomerAccountDetailsPresenter. The
 * presenter pushes data in through the view callbacks, and the activity keeps the current
 * selections in its own fields. Each time a value is shown, its text is reported back to the
 * presenter. Picks made on other screens return through two result launchers that forward straight
 * to the presenter. The five selection fields are written to the saved-state bundle and read back
 * in restoreState, which re-renders the views.
 */
package com.fenretia.wallet.userprofile.ui.customercompliance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.fenretia.wallet.userprofile.ui.itemselector.ItemSelectorActivity
import e90.LayoutRes
import e90.StringRes
import i90.CustomerAccountDetailsCompletionBinding
import o90.CustomerAccountDetailsPresenter
import o90.CustomerAccountDetailsView
import o90.UserType
import q90.CustomerComplianceDetails
import t40.ItemSelectorConfigUiModel
import t40.SourceOfWealth
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import wd.IntentOfUseHelper
import x30.Country

internal class CustomerAccountDetailsCompletionActivity : BaseMvpActivity<CustomerAccountDetailsView, CustomerAccountDetailsPresenter>(),
    CustomerAccountDetailsView {
    companion object {
        private const val EXTRA_USER_TYPE = "EXTRA_USER_TYPE"

        private const val EXTRA_CUSTOMER_CMPL_DETAILS = "EXTRA_CUSTOMER_CMPL_DETAILS"
        private const val EXTRA_INTENT_OF_USER = "EXTRA_INTENT_OF_USER"
        private const val EXTRA_SOURCE_OF_WEALTH = "EXTRA_SOURCE_OF_WEALTH"
        private const val EXTRA_COUNTRY = "EXTRA_COUNTRY"
        private const val EXTRA_COUNTRY_TRANSLATED_NAME = "EXTRA_COUNTRY_TRANSLATED_NAME"

        /**
         * Always marks the user as NEW_USER and leaves launching to the caller, for example for a
         * result that finishWithResult answers with RESULT_OK.
         */
        fun createIntent(from: Activity) =
            Intent(from, CustomerAccountDetailsCompletionActivity::class.java).also {
                // The cast picks the Parcelable overload of putExtra, so UserType has to implement
                // Parcelable or the cast throws ClassCastException.
                it.putExtra(EXTRA_USER_TYPE, UserType.NEW_USER as Parcelable)
            }

        /**
         * Unlike createIntent, this takes the user type from the caller and starts the screen
         * without expecting a result.
         */
        fun start(from: Context, userType: UserType) {
            Intent(from, CustomerAccountDetailsCompletionActivity::class.java).also {
                it.putExtra(EXTRA_USER_TYPE, userType as Parcelable)
                from.startActivity(it)
            }
        }
    }

    private lateinit var binding: CustomerAccountDetailsCompletionBinding

    private var customerComplianceDetails: CustomerComplianceDetails? = null
    private var sourceOfWealthList: List<SourceOfWealth>? = null
    private var intentOfUse: SourceOfWealth? = null
    private var country: Country? = null
    private var countryTranslatedName: String? = null

    /**
     * Lazy, so the extra is first read in onCreate when the presenter is attached. An intent
     * without it throws IllegalArgumentException there and crashes the screen.
     */
    private val userType by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA_USER_TYPE, UserType::class.java)
            ?: throw IllegalArgumentException("UserType is not provided")
    }

    /**
     * Both launchers are registered as field initialisers, so registration happens before the
     * activity reaches STARTED, as registerForActivityResult requires.
     */
    private val itemSelectorLauncher =
        registerForActivityResult(ItemSelectorActivity.ItemSelectorContract()) { result ->
            presenter.handleItemSelected(result)
        }

    private val nationalityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.handleNationalitySelected(result.resultCode, result.data)
        }

    override val presenterClass = CustomerAccountDetailsPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to the presenter instead of finishing the activity by default.
        registerBackHandler()

        binding = CustomerAccountDetailsCompletionBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        setToolbarTitle(LayoutRes.form_customer_account_title, showStartImage = false)

        // userType must resolve here, before listeners exist, because the presenter receives it
        // together with any saved state.
        presenter.attach(userType, savedInstanceState)
        bindListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Fields that are still null are stored as null and come back as null in restoreState.
        outState.putParcelable(EXTRA_CUSTOMER_CMPL_DETAILS, customerComplianceDetails)
        outState.putParcelableArrayList(
            EXTRA_SOURCE_OF_WEALTH,
            sourceOfWealthList as ArrayList<out Parcelable>?
        )
        outState.putParcelable(EXTRA_INTENT_OF_USER, intentOfUse)
        outState.putParcelable(EXTRA_COUNTRY, country)
        outState.putString(EXTRA_COUNTRY_TRANSLATED_NAME, countryTranslatedName)
    }

    override fun restoreState(saveInstanceState: Bundle) {
        customerComplianceDetails =
            BundleCompat.getParcelable(saveInstanceState, EXTRA_CUSTOMER_CMPL_DETAILS, CustomerComplianceDetails::class.java)
        sourceOfWealthList =
            BundleCompat.getParcelableArrayList(
                saveInstanceState,
                EXTRA_SOURCE_OF_WEALTH,
                SourceOfWealth::class.java
            )
        intentOfUse =
            BundleCompat.getParcelable(saveInstanceState, EXTRA_INTENT_OF_USER, SourceOfWealth::class.java)
        country = BundleCompat.getParcelable(saveInstanceState, EXTRA_COUNTRY, Country::class.java)
        countryTranslatedName = saveInstanceState.getString(EXTRA_COUNTRY_TRANSLATED_NAME)
        // The restored list is pushed back to the presenter so both sides agree. The two update
        // calls below also re-report the shown text.
        presenter.setSourceOfWealth(sourceOfWealthList)
        updateIntentOfUseView()
        updateCountryView()
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.handleBack()
        }
    }

    private fun bindListeners() {
        binding.ivSourceOfWealth.setInputFieldClickListener {
            // Taps do nothing until the presenter has delivered the compliance details, because
            // the item lists come from them.
            customerComplianceDetails?.let {
                presenter.showSourceOfWealth(it.sourceOfWealthItems, sourceOfWealthList)
            }
        }
        binding.ivIntentOfUse.setInputFieldClickListener {
            customerComplianceDetails?.let {
                presenter.showIntentOfUse(it.intentOfUseItems, intentOfUse)
            }
        }
        binding.btnSubmit.setOnClickListener {
            // The country code is null when no country was picked, which includes the case where
            // the nationality field was never shown.
            presenter.handleSubmit(userType, sourceOfWealthList, intentOfUse, country?.code)
        }
    }

    override fun launchItemSelector(itemSelectorConfigUiModel: ItemSelectorConfigUiModel) {
        itemSelectorLauncher.launch(itemSelectorConfigUiModel)
    }

    override fun launchNationalityPicker() {
        val intent = uiExtensionsNavigationProvider
            .countryPickerNavigator
            .createIntent(this)
        // The options are built from the nationality field, so the picker opens with that view as
        // its anchor.
        nationalityLauncher.launch(intent, IntentOfUseHelper.createActivityOptions(this, binding.ivNationality))
    }

    override fun setCustomerComplianceDetails(customerComplianceDetails: CustomerComplianceDetails) {
        this.customerComplianceDetails = customerComplianceDetails
    }

    override fun setSourceOfWealthList(sourceOfWealthList: List<SourceOfWealth>) {
        this.sourceOfWealthList = sourceOfWealthList
        // Passing the list on keeps the presenter's copy in step with the one saved in
        // onSaveInstanceState.
        presenter.setSourceOfWealth(sourceOfWealthList)
    }

    override fun setIntentOfUse(intentOfUse: SourceOfWealth) {
        this.intentOfUse = intentOfUse
        updateIntentOfUseView()
    }

    override fun setCountry(country: Country, countryTranslatedName: String) {
        this.country = country
        this.countryTranslatedName = countryTranslatedName
        updateCountryView()
    }

    private fun updateCountryView() {
        // A missing name becomes "", so the field is cleared and the presenter gets an empty
        // string rather than null.
        val initValue = countryTranslatedName.orEmpty()
        binding.ivNationality.setText(initValue)
        presenter.setCountryInView(initValue)
    }

    private fun updateIntentOfUseView() {
        // Unlike the country, a missing intent-of-use name reaches both the view and the presenter
        // as null.
        binding.ivIntentOfUse.setText(intentOfUse?.name)
        presenter.setIntentOfUseInView(intentOfUse?.name)
    }

    /**
     * The text is built by the presenter. The activity only shows it and echoes it back.
     */
    override fun setSourceOfWealthText(sourceOfWealthText: String) {
        binding.ivSourceOfWealth.setText(sourceOfWealthText)
        presenter.setSourceOfWealthInView(sourceOfWealthText)
    }

    override fun finishFlow() {
        // Navigation to the main screen is delegated to the flow-finish interface, and this
        // activity then finishes itself.
        uiExtensionsNavigationProvider.flowFinishInterface.finishFlowToMainActivity(this)
        finish()
    }

    override fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun close() {
        // Finishes this activity and every activity below it in the same task, not just this
        // screen.
        finishAffinity()
    }

    override fun showError() {
        Toast.makeText(this, getString(StringRes.error_message), Toast.LENGTH_SHORT).show()
    }

    override fun showCountryField() {
        // The picker click is bound only when the field becomes visible, so a hidden nationality
        // field cannot open it.
        with(binding.ivNationality) {
            visibility = View.VISIBLE
            bindCountryImageClick()
        }
    }

    private fun bindCountryImageClick() {
        binding.ivNationality.setOnImageEndClickListener {
            presenter.showCountryPicker()
        }
    }

    override fun setCountryEnabled(enable: Boolean) {
        // Despite the name, this toggles the submit button, not the country field.
        binding.btnSubmit.setIsEnabled(enable)
    }

    override fun getAuthType(): AuthType {
        // This screen always reports PIN as its authentication type, whatever the user type.
        return AuthType.PIN
    }
}
