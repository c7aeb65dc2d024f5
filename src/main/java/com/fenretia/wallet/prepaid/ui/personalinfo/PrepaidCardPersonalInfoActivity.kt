/*
 * Collects a prepaid-card applicant's personal details in a RecyclerView of fields. The adapter
 * reports clicks, radio changes and text edits by row position, and each is forwarded straight to
 * the presenter. Country fields open a country search through an activity-result launcher; the row
 * that asked is remembered so showFields can refresh it when the presenter pushes the updated
 * list. The field configuration comes from saved state or the starting intent. The presenter
 * decides what follows Continue by calling the view methods here for errors, bottom sheets or
 * navigation.
 */
package com.fenretia.wallet.prepaid.ui.personalinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.view.get
import annotations.MethodMarker
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.prepaid.ui.address.billing.PrepaidCardBillingAddressActivity
import com.fenretia.wallet.prepaid.ui.apply.virtual.PrepaidCardApplyVirtualActivity
import com.fenretia.wallet.prepaid.ui.model.PrepaidCardFieldState
import com.fenretia.wallet.prepaid.ui.personalinfo.adapter.PrepaidCardPersonalInfoAdapter
import app.auth3.NextStep as AuthType
import country.CountryIsoResult
import session.CountryResolver as CountryNameRepository
import app.contracts.ContractFactory as CountrySearchFlow
import app.ui.binding6.RecyclerListBinding
import prepaid.R
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardBillingAddressConfiguration
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import activityresult.getRequiredParcelableExtra

class PrepaidCardPersonalInfoActivity :
    InjectablePersonalInfoActivity<PrepaidCardPersonalInfoView, PrepaidCardPersonalInfoContract>(),
    PrepaidCardPersonalInfoView {
    override val presenterClass = PrepaidCardPersonalInfoContract::class.java

    /**
     * Must be set before onCreate binds the adapter, because the lazy adapter captures it on first
     * access.
     */
    lateinit var countryNameRepository: CountryNameRepository

    /**
     * Must be set before onCreate, which uses it to build the contract for the country search
     * launcher.
     */
    lateinit var searchFlow: CountrySearchFlow

    /**
     * Built on first access, which is the assignment to the RecyclerView in onCreate.
     */
    private val adapter: PrepaidCardPersonalInfoAdapter by lazy { createAdapter() }
    private lateinit var binding: RecyclerListBinding

    private lateinit var personalInfoConfig: PrepaidCardPersonalInfoConfiguration
    /**
     * Registered in onCreate, because Android requires result launchers to be registered before
     * the activity is started.
     */
    private lateinit var countryIsoSearchLauncher: ActivityResultLauncher<List<String>>

    // Position of the field waiting for the country search result
    private var pendingPosition = 0

    private fun createAdapter() =
        PrepaidCardPersonalInfoAdapter(
            countryNameRepository,
            ::handleFieldClick,
            ::handleCheckedChanged,
            ::handleTextChanged
        )

    private fun handleFieldClick(item: PrepaidCardFieldState, position: Int) =
        getPresenter().onFieldClicked(item, position)

    private fun handleCheckedChanged(position: Int, isChecked: Boolean?) =
        getPresenter().setRadioValue(position, isChecked)

    private fun handleTextChanged(position: Int, text: String?) =
        getPresenter().setInputValue(position, text)

    /**
     * A null result, such as a cancelled search, is ignored. Otherwise the presenter gets the
     * chosen country together with the configuration's field list.
     */
    private fun handleCountrySelected(result: CountryIsoResult?) {
        if (result != null) getPresenter().onResultReceived(result, personalInfoConfig.personalInfoFields)
    }

    /**
     * The View parameter is unused; it only makes the function fit as a click listener reference.
     */
    private fun onContinueClicked(view: View) =
        getPresenter().showPersonalInfo(personalInfoConfig)

    private fun closeScreen() {
        finish()
    }

    override fun showFields(fieldsList: List<PrepaidCardFieldState>) {
        adapter.submitItems(fieldsList)
        // Refreshes the row that started the last country search. pendingPosition starts at 0, so
        // row 0 is refreshed if no search has run yet.
        adapter.notifyItemChanged(pendingPosition)
    }

    override fun getAuthType() = AuthType.PIN

    override fun navigateToApplyVirtual(applyInfoModel: PrepaidCardApplyInfoModel) =
        PrepaidCardApplyVirtualActivity.start(this, applyInfoModel)

    /**
     * Uses the same fragment tag as showInvalidDetailsSheet.
     */
    override fun showMissingDetailsSheet() =
        BottomSheetLabel.newInstance(
            getString(R.string.personal_info_missing_details_title),
            getString(R.string.personal_info_missing_details_message)
        )
            .show(supportFragmentManager, "BottomSheetLabel")

    override fun showInvalidDetailsSheet() =
        BottomSheetLabel.newInstance(
            getString(R.string.personal_info_invalid_details_title),
            getString(R.string.personal_info_invalid_details_message)
        )
            .show(supportFragmentManager, "BottomSheetLabel")

    override fun showGeneralError() =
        ConfigurableDialogFragment.showGeneralErrorDialog(this, supportFragmentManager) { closeScreen() }

    override fun launchCountrySearch(range: List<String>, searchPos: Int) {
        countryIsoSearchLauncher.launch(range)
        // The result arrives later through handleCountrySelected, so the position is set in time.
        // For example, a search started from row 3 leaves pendingPosition at 3, and the next
        // showFields refreshes row 3.
        pendingPosition = searchPos
    }

    /**
     * Has an effect only if the row at pos is currently laid out and its item view is an
     * InputView; otherwise the error text is dropped.
     */
    override fun showFieldError(errorText: String?, pos: Int) {
        (binding.recyclerView.findViewHolderForAdapterPosition(pos)?.itemView as? InputView)
            ?.setErrorWithIcon(errorText, false)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.button.isEnabled = isEnabled
    }

    override fun navigateToBillingAddress(
        billingAddressConfig: PrepaidCardBillingAddressConfiguration
    ) = PrepaidCardBillingAddressActivity.start(this, billingAddressConfig)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupCloseButton(R.drawable.ic_close, true)
        // The saved-state copy takes priority, and the intent extra is read only on a first
        // creation with no saved bundle.
        personalInfoConfig =
            savedInstanceState?.let {
                BundleCompat.getParcelable(
                    it,
                    PPC_PERSONAL_INFO_EXTRA,
                    PrepaidCardPersonalInfoConfiguration::class.java
                )
            }
                ?: getRequiredParcelableExtra(PPC_PERSONAL_INFO_EXTRA)
        binding.recyclerView.adapter = adapter
        countryIsoSearchLauncher =
            registerForActivityResult(searchFlow.createPermissionsContract(), ::handleCountrySelected)
        // Called after the adapter is attached and the launcher is registered, so callbacks from
        // the presenter can reach both.
        getPresenter().initFields(personalInfoConfig)
        binding.button.setOnClickListener(::onContinueClicked)
    }

    override fun onResume() {
        super.onResume()
        // On every resume the adapter is reset to the configuration's field list, replacing
        // whatever showFields last submitted.
        adapter.submitItems(personalInfoConfig.personalInfoFields)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key as the intent extra, so onCreate can read it back on
        // recreation.
        outState.putParcelable(PPC_PERSONAL_INFO_EXTRA, personalInfoConfig)
    }

    companion object {
        private const val PPC_PERSONAL_INFO_EXTRA = "PPC_PERSONAL_INFO_EXTRA"

        @MethodMarker
        fun start(from: Activity, personalInfo: PrepaidCardPersonalInfoConfiguration) {
            // With CLEAR_TOP and SINGLE_TOP, an existing instance in the task has the activities
            // above it cleared and receives this intent through onNewIntent instead of being
            // recreated.
            from.startActivity(
                Intent(from, PrepaidCardPersonalInfoActivity::class.java)
                    .putExtra(PPC_PERSONAL_INFO_EXTRA, personalInfo)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }
}
