/*
 * Shows the deposit options screen. It has a horizontally snapping row of info cards above a
 * vertical list of option groups, with a skeleton view while loading. User taps go to the
 * inherited presenter. The presenter calls back through DepositOptionsGroupView to render lists,
 * show dialogs, start Plaid flows or report navigation. Navigation events are relayed to the
 * DepositOptionSelectionCallback found in onAttach. Amount and currency come from the arguments
 * built by newInstance and go into each presenter request. Two one-shot flags are read on resume
 * and then cleared.
 */
package com.fenretia.wallet.deposit.ui.optionsgroup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import annotations.MethodMarker
import app.banner2.BannerAdapter
import app.deposit8.DepositOptionsGroupFragmentBase
import app.deposit8.DepositOptionsView
import app.plaid.PlaidConfig
import app.plaid.PlaidFailureConfig
import app.plaid.PlaidOnboardingConfig
import app.plaid.PlaidOption
import localization.R
import theme.R as ThemeR
import app.ui.util.getThemeColor
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.deposit.databinding.FragmentDepositOptionsGroupBinding
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivity
import com.fenretia.wallet.deposit.ui.optionsgroup.adapter.DepositOptionsGroupRecyclerViewAdapter
import com.fenretia.wallet.gui.components.R as ComponentsR
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.gui.utils.OffsetItemDecorationAndroidHelper
import deposit.banner.DepositBannerUiModel
import deposit.disclaimer.CardDisclaimerUiModel
import deposit.options.DepositOptionsGroupUiModel
import deposit3.DepositFlowParams
import deposit6.OptionType

class DepositOptionsGroupFragment :
    DepositOptionsGroupFragmentBase<DepositOptionsGroupView, DepositOptionsView, FragmentDepositOptionsGroupBinding>(),
    DepositOptionsGroupView {

    /**
     * Assigned in onAttach, so every forwarding method below needs the fragment to have been
     * attached first.
     */
    private lateinit var depositSelectionListener: DepositOptionSelectionCallback
    private lateinit var depositOptionsGroupAdapter: DepositOptionsGroupRecyclerViewAdapter

    /**
     * Read on first access only. A missing key or a null arguments bundle both give an empty
     * string, which is still passed to the presenter.
     */
    private val amount: String by lazy { arguments?.getString(ARGUMENT_AMOUNT, "").orEmpty() }
    private val currencyId: String by lazy { arguments?.getString(ARGUMENT_CURRENCY, "").orEmpty() }

    override val presenterClass: Class<DepositOptionsView> = DepositOptionsView::class.java

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDepositOptionsGroupBinding =
        FragmentDepositOptionsGroupBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers a parent fragment that implements the callback. Otherwise the host activity must
        // implement it, because the hard cast throws ClassCastException when it does not.
        depositSelectionListener = (parentFragment as? DepositOptionSelectionCallback) ?: (activity as DepositOptionSelectionCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it already exists when onViewCreated attaches it to the list and
        // sets its click listener.
        depositOptionsGroupAdapter = DepositOptionsGroupRecyclerViewAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the options are requested again each time the screen returns to
        // the foreground.
        presenter.navigateToOptions(
            amount = amount,
            currencyId = currencyId,
            shouldShowUnavailableMethodDialog = shouldShowUnavailableMethodDialog(),
            fastForwardMode = isFastForwardMode()
        )
        // The dialog flag is read above but only removed here, so only the first resume passes
        // true. For example, newInstance(amount, currency, true, true) sends true and true on the
        // first resume and false and false on the next. The fast-forward flag has by then been
        // consumed by isFastForwardMode.
        arguments?.remove(ARGUMENT_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(getThemeColor(requireContext(), ThemeR.attr.backgroundColor))
        setupOptionsRecycler()
        setOptionClickListener()
        setupInfoCardsRecycler()
        // A null status from the Plaid flow is ignored. Any other status goes to the presenter
        // together with the current currency.
        plaidAddBankAccountLauncher = plaidFlow.createFragmentLauncher(this) {
            it?.let { status -> presenter.showPlaidResult(status, currencyId) }
        }
    }

    /**
     * Built as a property initializer, so it exists before setupInfoCardsRecycler attaches it. Its
     * two lambdas route card taps and card dismissals to the presenter.
     */
    private val infoCardsAdapter = BannerAdapter(
        { onInfoCardSelected(it) },
        { onInfoCardDismissed(it) }
    )

    private fun onInfoCardSelected(bannerModel: DepositBannerUiModel) {
        // A tap sends the card type together with this screen's amount and currency.
        presenter.showBanner(bannerModel.type, amount, currencyId)
    }

    private fun onInfoCardDismissed(bannerModel: DepositBannerUiModel) {
        presenter.showInfoBanner(bannerModel.type)
    }

    private fun setOptionClickListener() {
        depositOptionsGroupAdapter.setOnDepositOptionClickListener(object : DepositOptionsGroupRecyclerViewAdapter.DepositOptionClickListener {
            override fun onOptionClicked(depositOptionUiModel: DepositOptionsGroupUiModel) {
                // Each option tap sends the option's group type and instrument type, plus the
                // amount and currency taken from the arguments.
                presenter.showInstrumentOptions(
                    optionsGroupType = depositOptionUiModel.optionsGroupType,
                    instrumentType = depositOptionUiModel.instrumentType,
                    amount = amount,
                    currencyId = currencyId
                )
            }

            override fun onDisclaimerActionClicked(requiredActionDisclaimer: CardDisclaimerUiModel.CardDisclaimerAction) {
                presenter.handleDisclaimerLinkClicked(requiredActionDisclaimer, currencyId = currencyId)
            }

            override fun onInfoClicked(bottomSheetLabel: BottomSheetLabel) {
                // The label shows itself in the parent fragment manager, tagged with its own class
                // name.
                bottomSheetLabel.show(parentFragmentManager, BottomSheetLabel::class.java.name)
            }
        })
    }

    private fun setupInfoCardsRecycler() {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Keeps the horizontal card row out of nested scrolling with its enclosing layout.
            isNestedScrollingEnabled = false
            adapter = infoCardsAdapter
            val offset = resources.getDimension(ComponentsR.dimen.info_card_offset)
            addItemDecoration(OffsetItemDecorationAndroidHelper(offset))
        }
        // Makes the horizontal row settle on one card at a time after a drag or fling.
        PagerSnapHelper().attachToRecyclerView(viewBinding.recyclerView)
    }

    private fun setupOptionsRecycler() {
        viewBinding.secondRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = depositOptionsGroupAdapter
            // Item animations use the platform's medium animation duration.
            itemAnimator = ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime))
        }
    }

    override fun onOptionWithAvailableInstrumentsSelected(
        depositFlowParams: DepositFlowParams,
        shouldShowAddButton: Boolean
    ) {
        depositSelectionListener.onOptionWithAvailableInstrumentsSelected(depositFlowParams, shouldShowAddButton)
    }

    override fun onDepositOptionTypeSelected(depositOptionType: OptionType) {
        depositSelectionListener.onDepositOptionTypeSelected(depositOptionType)
    }

    override fun onInstrumentSelected(instrumentId: String, depositOptionType: OptionType) {
        // The callback's isGamblingPurpose is not passed, so it takes its default of false.
        depositSelectionListener.onInstrumentSelected(instrumentId, depositOptionType)
    }

    override fun onDismissRequested() {
        depositSelectionListener.onDismissRequested()
    }

    override fun onCloseRequested() {
        depositSelectionListener.onCloseRequested()
    }

    override fun onCountriesFiltered(includeCountries: List<String>, depositOptionType: OptionType) {
        depositSelectionListener.onCountriesFiltered(includeCountries, depositOptionType)
    }

    override fun openManualBankTransfer(amount: String, isGlobalCollectSupported: Boolean) {
        // Opens manual bank transfer as a separate activity instead of reporting to the selection
        // callback.
        ManualBankTransferActivity.start(requireActivity(), amount, isGlobalCollectSupported)
    }

    override fun onAddInstrumentRequested() {
        // Reported to the callback as a card option with no available instruments, with
        // isGamblingPurpose left at false.
        depositSelectionListener.onCardOptionWithNoAvailableInstrumentsSelected()
    }

    override fun showInfoCards(infoCards: List<DepositBannerUiModel>) {
        infoCardsAdapter.submitList(infoCards)
        // Makes the card row visible again after showProgress hid it.
        viewBinding.recyclerView.visibility = View.VISIBLE
    }

    override fun showProgress() {
        // showProgress hides both lists, while hideProgress only removes the skeleton. Each list
        // therefore becomes visible again only when showInfoCards or showOptionGroups delivers
        // data.
        viewBinding.skeletonView.visibility = View.VISIBLE
        viewBinding.secondRecyclerView.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.GONE
    }

    override fun showErrorDialog() {
        val errorDialog = ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            title = null,
            message = getString(R.string.deposit_method_not_valid)
        )
        // The error dialog and showOkDialog both use the activity's fragment manager and the same
        // tag.
        errorDialog.show(requireActivity().supportFragmentManager, OK_DIALOG)
    }

    override fun showOkDialog() {
        val okDialog = ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            title = R.string.ewallet_error_oops,
            message = R.string.error_unexpected,
            onOkClickListener = null
        )
        okDialog.show(requireActivity().supportFragmentManager, OK_DIALOG)
    }

    override fun showOptionGroups(optionGroupsUiModelList: List<DepositOptionsGroupUiModel>) {
        depositOptionsGroupAdapter.submitOptions(optionGroupsUiModelList)
        viewBinding.secondRecyclerView.visibility = View.VISIBLE
        // The included layout is hidden once option groups arrive and is shown again only by
        // showContent.
        viewBinding.includedBinding.root.visibility = View.GONE
    }

    override fun hideProgress() {
        viewBinding.skeletonView.visibility = View.GONE
    }

    override fun showContent() {
        viewBinding.includedBinding.root.visibility = View.VISIBLE
    }

    /**
     * Assigned in onViewCreated. Calling launchPlaidAddBankAccount before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var plaidAddBankAccountLauncher: ActivityResultLauncher<PlaidConfig>

    override fun startPlaidFlow(plaidOption: PlaidOption) {
        // Starts the Plaid option directly against the activity, without going through the
        // launcher registered in onViewCreated.
        plaidFlow.launchPlaidOption(requireActivity(), plaidOption)
    }

    override fun launchPlaidAddBankAccount(plaidOption: PlaidOption) {
        // Uses custom onboarding and failure texts, no existing instrument id, and mobile number
        // verification turned on. The outcome returns through the launcher callback set in
        // onViewCreated.
        val config = PlaidConfig(
            plaidOption = plaidOption,
            onboardingConfig = PlaidOnboardingConfig.Custom(
                R.string.spacer,
                R.string.plaid_onboarding_message,
                getString(R.string.app_close_button_text),
            ),
            failureConfig = PlaidFailureConfig.Custom(
                R.string.server_error,
                R.string.button_close
            ),
            instrumentId = null,
            shouldHandleMobileNumberVerification = true
        )
        plaidAddBankAccountLauncher.launch(config)
    }

    /**
     * Reads the flag without removing it; onResume clears the key after the presenter call.
     */
    private fun shouldShowUnavailableMethodDialog(): Boolean =
        arguments?.getBoolean(ARGUMENT_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG, false) ?: false

    /**
     * Consumes the flag, so after the first call it reads false until the arguments are set again.
     */
    private fun isFastForwardMode(): Boolean =
        arguments?.consumeBoolean(ARGUMENT_FAST_FORWARD_MODE, false) ?: false

    /**
     * Reads the boolean stored under [key] and removes it, so the value is applied only once.
     */
    private fun Bundle.consumeBoolean(key: String, defaultValue: Boolean): Boolean {
        val value = getBoolean(key, defaultValue)
        // Removing an absent key does nothing, so a missing flag simply yields the default.
        remove(key)
        return value
    }

    companion object {

        @MethodMarker
        fun newInstance(
            amount: String,
            currencyId: String,
            shouldShowUnavailableMethodDialog: Boolean,
            fastForwardMode: Boolean = false,
        ): DepositOptionsGroupFragment = DepositOptionsGroupFragment().also {
            // All four values go into the arguments bundle. The lazy properties and the flag
            // readers take them from there, and onResume later removes the two flags.
            it.arguments = bundleOf(
                ARGUMENT_AMOUNT to amount,
                ARGUMENT_CURRENCY to currencyId,
                ARGUMENT_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG to shouldShowUnavailableMethodDialog,
                ARGUMENT_FAST_FORWARD_MODE to fastForwardMode,
            )
        }

        /**
         * [Bundle] key to pass the value of [amount][DepositOptionsGroupFragment.amount]
         */
        private const val ARGUMENT_AMOUNT: String = "ARGUMENT_AMOUNT"

        /**
         * [Bundle] key to pass the value of [currencyId][DepositOptionsGroupFragment.currencyId]
         */
        private const val ARGUMENT_CURRENCY: String = "ARGUMENT_CURRENCY"

        /**
         * [Bundle] key to pass whether the unavailable method dialog should be shown
         */
        private const val ARGUMENT_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG: String =
            "ARGUMENT_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG"
        /**
         * Removed from the arguments on its first read by isFastForwardMode.
         */
        private const val ARGUMENT_FAST_FORWARD_MODE = "ARGUMENT_FAST_FORWARD_MODE"

        /**
         * Tag shared by the error dialog and the OK dialog.
         */
        private const val OK_DIALOG = "ok_dialog"
    }

}
