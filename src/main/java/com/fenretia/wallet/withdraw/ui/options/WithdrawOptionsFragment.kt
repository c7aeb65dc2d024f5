/*
 * Shows the list of withdraw options and passes user actions and activity results to the
 * presenter. The presenter answers through the router methods here, which swap between the
 * skeleton, the list and the placeholder, or open other activities, dialogs and the host's
 * fragment stack. Two pieces of state are shared with the presenter. The cached withdrawOptions
 * list is handed back on every selection, and selectedWithdrawOption survives recreation and is
 * paired with the processing-time result. onViewCreated must build the adapter and register both
 * launchers before onStart calls presenter.init, since the router methods rely on them.
 */
package com.fenretia.wallet.withdraw.ui.options

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.MethodMarker
import app.withdraw.WithdrawOption
import app.withdraw.ProcessingTimeGroup
import app.withdraw.model.WithdrawListItem
import app.plaid.PlaidConfig
import app.launcher.ResultLauncherFactory
import app.navigation.Navigator
import app.model5.PrepaidCardConfiguration
import app.ui.util.getThemeColor
import card.details.CardDetailsParams
import payment.method.PaymentMethod
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc.navigation.InstrumentKycNavigator
import kyc.navigation.TaldaVikNavigator
import dialog.listener.DialogCancelListener
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.withdraw.R
import com.fenretia.wallet.withdraw.databinding.FragmentWithdrawOptionsBinding
import com.fenretia.wallet.withdraw.ui.addbank.AddBankAccountActivity
import com.fenretia.wallet.withdraw.ui.addcard.WithdrawAddCardActivity
import com.fenretia.wallet.withdraw.ui.addinterac.AddInteracActivity
import com.fenretia.wallet.withdraw.ui.additionaldetails.AdditionalDetailsActivity
import com.fenretia.wallet.withdraw.ui.addmobilewallet.AddMobileWalletActivity
import com.fenretia.wallet.withdraw.ui.carddetails.WithdrawCardDetailsFragment
import com.fenretia.wallet.withdraw.ui.option.WithdrawOptionActivity
import com.fenretia.wallet.withdraw.ui.pix.AddPixActivity
import com.fenretia.wallet.withdraw.ui.selectprocessingtime.SelectProcessingTimesActivity
import javax.inject.Inject

internal class WithdrawOptionsFragment : WithdrawOptionsFragmentBase<WithdrawOptionsRouter,
    WithdrawOptionsPresenter, FragmentWithdrawOptionsBinding>(), WithdrawOptionsRouter, DialogCancelListener {
    /**
     * Set by confirmWithdrawOption, saved in onSaveInstanceState and restored in onViewCreated; it
     * is null until an option is confirmed.
     */
    private var selectedWithdrawOption: WithdrawOption? = null
    /**
     * The list object itself, not a snapshot, is passed to the presenter calls, so it always
     * reflects the latest showWithdrawOptions.
     */
    private val withdrawOptions: MutableList<WithdrawOption> = mutableListOf()

    /**
     * Created in onViewCreated; calling showItems earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentMethodsAdapter: WithdrawOptionsRecyclerViewAdapter

    private val binding: FragmentWithdrawOptionsBinding get() = viewBinding

    /**
     * Both launchers are registered in onViewCreated, and their results are forwarded to the
     * presenter.
     */
    private lateinit var processingTimeSelectionLauncher: ActivityResultLauncher<List<ProcessingTimeGroup>>
    private lateinit var plaidLauncher: ActivityResultLauncher<PlaidConfig>

    @Inject
    lateinit var dashboardFlow: Navigator

    @Inject
    lateinit var plaidFlow: ResultLauncherFactory

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var bankVerificationFlow: InstrumentKycNavigator

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWithdrawOptionsBinding
        get() = FragmentWithdrawOptionsBinding::inflate

    override val presenterClass: Class<WithdrawOptionsPresenter>
        get() = WithdrawOptionsPresenter::class.java

    override fun showItems(withdrawOptions: List<WithdrawListItem>) {
        // The skeleton is not touched here; hideProgress is what removes it.
        paymentMethodsAdapter.submitWithdrawOptions(withdrawOptions)
        binding.itemPlaceholder.root.visibility = View.GONE
        binding.items.visibility = View.VISIBLE
    }

    override fun showWithdrawOptions(withdrawOptions: List<WithdrawOption>) {
        // Clearing and refilling the same list keeps the adapter listener and any earlier
        // presenter call working on current data.
        this.withdrawOptions.clear()
        this.withdrawOptions.addAll(withdrawOptions)
    }

    override fun showProcessingTimes(processingTimeGroups: List<ProcessingTimeGroup>) {
        // The chosen result arrives in the callback registered in onViewCreated, together with
        // selectedWithdrawOption.
        processingTimeSelectionLauncher.launch(processingTimeGroups)
    }

    override fun close() {
        // Shows the placeholder, whose button asks the presenter to reload through showLoading.
        binding.items.visibility = View.GONE
        binding.itemPlaceholder.root.visibility = View.VISIBLE
    }

    override fun confirmWithdrawOption(withdrawOption: WithdrawOption) {
        // Only stored here; it is consumed when the processing-time result comes back.
        selectedWithdrawOption = withdrawOption
    }

    override fun openCardDetails(cardDetailsParams: CardDetailsParams) {
        val withdrawCardDetailsFragment =
            WithdrawCardDetailsFragment.newInstance(cardDetailsParams)
        (activity as? WithdrawOptionsNavigator)?.showFragment(
            withdrawCardDetailsFragment,
            "WithdrawCardDetailsFragment"
        )
    }

    override fun openPlaid(plaidConfig: PlaidConfig) {
        plaidLauncher.launch(plaidConfig)
    }

    override fun openInstrument(instrumentId: Long, countryId: String) {
        // requireActivity throws IllegalStateException when the fragment is not attached; the same
        // applies to the other navigation calls below.
        bankVerificationFlow.startInstrumentKyc(requireActivity(), instrumentId, countryId)
    }

    override fun openCardIdentifier(cardIdentifier: String) {
        Toast.makeText(context, getString(R.string.card_identifier_message, cardIdentifier), Toast.LENGTH_SHORT).show()
    }

    override fun openWithdrawOption(withdrawOption: WithdrawOption) {
        WithdrawOptionActivity.start(requireActivity(), withdrawOption)
    }

    override fun openUrl(url: String) {
        // Uri.parse does not validate the string; startImplicitIntent receives the resulting view
        // intent.
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        startImplicitIntent(intent, requireContext())
    }

    override fun openConfiguration(configuration: KycConfiguration, startingPoint: KycRequirement) {
        taldaVik.startKyc(requireActivity(), configuration, startingPoint)
    }

    override fun openPrepaidConfiguration(prepaidConfiguration: PrepaidCardConfiguration) {
        dashboardFlow.openPrepaidTab(requireActivity(), prepaidConfiguration)
    }

    override fun showProgress() {
        // All three views are set explicitly so that only the skeleton is visible while loading.
        binding.skeletonRecyclerView.visibility = View.VISIBLE
        binding.itemPlaceholder.root.visibility = View.GONE
        binding.items.visibility = View.GONE
    }

    override fun showError() {
        AddPixActivity.start(requireActivity())
    }

    override fun hideProgress() {
        // Only the skeleton is hidden, so the list or placeholder stays hidden until showItems or
        // close runs.
        binding.skeletonRecyclerView.visibility = View.GONE
    }

    override fun onCancelled(dialogId: Int) {
        // Called for any cancelled dialog; dialogId is ignored.
        presenter.hideLoading()
    }

    override fun showEmptyState() {
        // 500 is the id this dialog reports to its listener
        val dialog =
            MessageDialogFragment.Builder(500)
                .withDescription(getString(R.string.withdraw_options_error_message))
                .withTitle(getString(R.string.withdraw_options_error_title))
                .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
                .withImageId(ComponentResources.drawable.ic_mascot_trn_failure)
                .withPrimaryButtonText(getString(R.string.withdraw_options_error_primary_action))
                .withPrimaryListenerFragment(this)
                .withPrimaryButtonDismissal(true)
                .withSecondaryButtonText(getString(R.string.withdraw_options_error_secondary_action))
                .withSecondaryButtonDismissal(true)
                .withStatusBarColor(
                    getThemeColor(
                        requireActivity(),
                        app.resources2.R.color.blue_zodiac
                    )
                )
                .build()

        dialog.show(childFragmentManager, "MessageDialogFragment")
    }

    override fun showInstrumentMessage(
        title: String,
        message: String,
        instrumentId: Long,
        instrumentIdentifier: String
    ) {
        val dialog = ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.delete_bank_confirm) {
                    // The confirm action passes the cached option list along with the instrument's
                    // id and identifier.
                    presenter.showInstrumentOptions(
                        instrumentId,
                        instrumentIdentifier,
                        withdrawOptions
                    )
                }
                .setNegativeButton(R.string.delete_bank_cancel, null)
                .build()
        )
        // Unlike the empty-state dialog, this one is attached to the activity's fragment manager
        // rather than this fragment's child manager.
        val fragmentManager = requireActivity().supportFragmentManager
        dialog.show(fragmentManager, "TAG_DELETE_BANK_DIALOG")
    }

    override fun showAdditionalDetails(additionalDetails: PaymentMethod) {
        AdditionalDetailsActivity.start(requireActivity(), additionalDetails)
    }

    override fun showAddCard() {
        AddMobileWalletActivity.start(requireActivity())
    }

    override fun showAcceptedCards(acceptedCards: List<CardType>) {
        WithdrawAddCardActivity.start(requireContext(), acceptedCards)
    }

    override fun openAddBankAccount() {
        AddBankAccountActivity.start(requireActivity())
    }

    override fun openAddInterac() {
        AddInteracActivity.start(requireActivity())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null selection is stored as null and read back as null.
        outState.putParcelable(BUNDLE_WITHDRAW_OPTION, selectedWithdrawOption)
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment starts, including on return from the activities it
        // launches, so the options are requested again each time.
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BundleCompat reads the parcelable in a type-safe way on all API levels; on a first
        // creation the bundle is null, and so is the selection.
        selectedWithdrawOption =
            savedInstanceState?.let {
                BundleCompat.getParcelable(
                    it,
                    BUNDLE_WITHDRAW_OPTION,
                    WithdrawOption::class.java
                )
            }

        paymentMethodsAdapter = WithdrawOptionsRecyclerViewAdapter().apply {
            setListener(object : WithdrawOptionsRecyclerViewAdapter.OptionListener {
                override fun onOptionSelected(withdrawOption: WithdrawListItem) {
                    // A tap on a row asks the presenter for card selection; the confirm action
                    // instead asks for payment-method selection, and both pass the cached option
                    // list.
                    presenter.showCardSelection(
                        selectedItem = withdrawOption,
                        withdrawOptions = withdrawOptions
                    )
                }

                override fun onOptionConfirmed(withdrawOption: WithdrawListItem) {
                    presenter.showPaymentMethodSelection(
                        selectedItem = withdrawOption,
                        withdrawOptions = withdrawOptions
                    )
                }

                override fun onEditRequested(withdrawOption: WithdrawListItem.OptionItem) {
                    // Only option rows offer editing, as the parameter type shows.
                    presenter.showEditRequest(withdrawOption)
                }
            })
        }

        with(binding) {
            items.setLayoutManager(LinearLayoutManager(context))
            items.setAdapter(paymentMethodsAdapter)
            // The item animator is given the system medium animation duration in milliseconds.
            items.itemAnimator = ItemAnimatorAndroidHelper(
                resources.getInteger(
                    android.R.integer.config_mediumAnimTime
                )
            )
            itemPlaceholder.button.setOnClickListener {
                presenter.showLoading()
            }
        }

        // registerForActivityResult must run before the fragment reaches STARTED, which holds here
        // because onViewCreated precedes onStart.
        processingTimeSelectionLauncher =
            registerForActivityResult(SelectProcessingTimesActivity.ProcessingTimeContract()) { result ->
                presenter.showOptionResult(selectedWithdrawOption, result!!)
            }

        setupPlaidLauncher()
    }

    private fun setupPlaidLauncher() {
        // The launcher is built against this fragment, and each Plaid result goes straight to
        // presenter.showPlaidResult.
        plaidLauncher = plaidFlow.createFragmentLauncher(this) {
            presenter.showPlaidResult(it)
        }
    }

    companion object {
        /**
         * Bundle key for selectedWithdrawOption, used for both saving and restoring.
         */
        private const val BUNDLE_WITHDRAW_OPTION = "withdrawOption"

        @MethodMarker
        fun newInstance(): WithdrawOptionsFragment {
            return WithdrawOptionsFragment()
        }
    }
}
