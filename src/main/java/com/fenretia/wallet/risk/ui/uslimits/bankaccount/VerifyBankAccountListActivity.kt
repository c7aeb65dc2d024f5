/*
 * Shows the user's bank accounts and drives bank linking through a Plaid flow, acting as the view
 * for a presenter that decides what is shown. onCreate binds the layout, sets up the list, the add
 * button, the terms and privacy links and the Plaid result launcher. The presenter then calls the
 * show methods, which fill the list, launch Plaid with a config or open result dialogs. Dialog
 * callbacks pass each dialogId back to the presenter, and the consentGiven flag set by showContent
 * travels with every Plaid result.
 */
package com.fenretia.wallet.risk.ui.uslimits.bankaccount

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep as AuthMethod
import app.launcher.ResultLauncherFactory
import app.plaid.PlaidConfig
import app.plaid.TorteBexStatus
import app.resources3.ResourceIds
import app.resources3.ViewIds
import databinding.ActivityVerifyBankAccountListBinding
import activityresult.bindContentView
import annotations.MethodMarker
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.DialogNeutralListener
import dialog.listener.NegativeButtonListener
import javax.inject.Inject
import legal.LegalDisclosure
import verifybank.ui.VerifyBankAccountUiModel
import com.fenretia.wallet.risk.ui.uslimits.bankaccount.BankAccountListAdapter as BankAccountAdapter
import welsavik.WebNavigator

/**
 * activity that displays list of all
 * previously added bank accounts
 */
internal class VerifyBankAccountListActivity :
    VerifyBankAccountListComponentActivity<VerifyBankAccountListView, VerifyBankAccountListPresenterContract>(),
    VerifyBankAccountListView,
    NegativeButtonListener,
    DialogCancelListener,
    DialogConfirmListener,
    DialogNeutralListener {

    /**
     * Used only by showAgreement to open a legal disclosure.
     */
    @Inject
    lateinit var webViewFlow: WebNavigator

    private lateinit var binding: ActivityVerifyBankAccountListBinding

    /**
     * Assigned in onCreate, so calling showPlaidConfig before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var plaidLauncher: ActivityResultLauncher<PlaidConfig>

    @Inject
    lateinit var plaidFlow: ResultLauncherFactory

    /**
     * Starts false and only showContent sets it, to true; nothing in this class resets it.
     */
    private var consentGiven: Boolean = false

    override val viewModelClass = VerifyBankAccountListPresenterContract::class.java

    override fun getAuthMethod(): AuthMethod = AuthMethod.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivityVerifyBankAccountListBinding::inflate)

        setupToolbar(ViewIds.toolbar, true)
        setTitle(ResourceIds.verifyBankAccountTitle)
        // init runs before the list adapter is attached, so a synchronous showWithdrawList call
        // from inside init would find no BankAccountAdapter to cast.
        presenter.init()
        setUpLinks()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The lambda handed to the adapter only forwards to presenter.onRefresh.
            adapter = BankAccountAdapter {
                presenter.onRefresh()
            }
        }
        binding.button.setOnClickListener {
            presenter.onAddBankAccountClicked()
        }
        plaidLauncher = plaidFlow.createActivityLauncher(this) {
            // Passes consentGiven as it stands when the result arrives, not as it was at launch.
            // No result (the flow was left) counts as dismissed.
            presenter.onPlaidResult(it ?: TorteBexStatus.Dismissed, consentGiven)
        }
    }

    override fun showWithdrawList(bankAccounts: List<VerifyBankAccountUiModel>) {
        // The cast relies on the BankAccountAdapter set in onCreate and fails if another adapter
        // is installed.
        with(binding.recyclerView.adapter as BankAccountAdapter) {
            submitBankAccounts(bankAccounts)
        }
    }

    /**
     * Makes the content and list visible and fills the header image, title and description.
     */
    override fun hideEmptyState() {
        with(binding) {
            contentLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            iwdVerifyBankAccount.run {
                setImageIcon(R.drawable.ic_il_bank)
                setTitle(getString(ResourceIds.verifyBankAccountTitle))
                setDescription(getString(ResourceIds.bankAccountsDescription))
            }
        }
    }

    /**
     * The result comes back through the callback registered in onCreate, not through this method.
     */
    override fun showPlaidConfig(plaidConfig: PlaidConfig) {
        plaidLauncher.launch(plaidConfig)
    }

    /**
     * OK calls presenter.onGoToWebClicked, and no cancel listener is passed.
     */
    override fun refreshView() {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            context = this,
            title = ResourceIds.goToWebTitle,
            message = ResourceIds.goToWebDescription,
            positiveBtnTitle = ResourceIds.goToWebButton,
            negativeBtnTitle = R.string.cancel,
            onOkClickListener = {
                presenter.onGoToWebClicked()
            },
            onCancelClickListener = null,
        ).show(supportFragmentManager, "GO_TO_WEB_DIALOG")
    }

    /**
     * Records consent only; no view changes happen here.
     */
    override fun showContent() {
        consentGiven = true
    }

    override fun showAgreement(agreementUrl: LegalDisclosure, title: String) {
        webViewFlow.openAgreement(this, agreementUrl, title)
    }

    override fun openLink(link: String) {
        startImplicitIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)), this)
    }

    override fun showPlaidError() {
        // The highlight string is both a format argument of the description and its bold part, so
        // exactly the text inserted is the text drawn bold.
        val descriptionBoldPart = getString(ResourceIds.plaidErrorHighlight)
        MessageDialogFragment.Builder(0)
            .withDescriptionBoldParts(
                getString(ResourceIds.plaidErrorDescription, descriptionBoldPart), descriptionBoldPart
            )
            .withTitle(getString(ResourceIds.plaidResultTitle))
            .withImageId(R.drawable.ic_il_pending)
            .withPrimaryButtonText(getString(ResourceIds.verifyBankAccountTitle))
            .withPrimaryButtonDismissal(true)
            .withPrimaryListenerActivity(this)
            .withSecondaryButtonText(getString(ResourceIds.plaidDialogButton))
            .withSecondaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    private fun setUpLinks() {
        // The disclaimer quotes the button's current title, and the terms and privacy strings
        // serve as both format arguments and map keys, which makes those inserted parts clickable.
        val buttonTitle = binding.button.buttonTitle.toString()
        val terms = getString(ResourceIds.termsOfUse)
        val privacyPolicy = getString(ResourceIds.privacyPolicy)
        binding.linksLabel.setTextWithParts(
            getString(
                ResourceIds.linksDisclaimer,
                buttonTitle,
                terms,
                privacyPolicy,
            ),
            mapOf(
                terms to
                        ClickablePartsAndroidHelper
                            .PartClickListener { presenter.onTermsClicked() },
                privacyPolicy to
                        ClickablePartsAndroidHelper.PartClickListener {
                            presenter.onPrivacyPolicyClicked()
                        },
            ),
        )
    }

    /**
     * Both the primary button and dismissal report to this activity's dialog listeners.
     */
    override fun showPlaidSuccess() {
        MessageDialogFragment.Builder(2)
            .withTitle(getString(ResourceIds.plaidResultTitle))
            .withDescription("")
            .withImageId(R.drawable.ic_il_success)
            .withPrimaryButtonText(getString(ResourceIds.plaidDialogButton))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Adds a text button for going to the web, also wired to this activity's listeners.
     */
    override fun showPlaidCancel() {
        MessageDialogFragment.Builder(3)
            .withDescription(
                description = getString(ResourceIds.plaidCancelDescription)
            )
            .withTitle(getString(ResourceIds.plaidCancelTitle))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_cannot_add_bank)
            .withPrimaryButtonText(getString(ResourceIds.plaidCancelButton))
            .withPrimaryListenerActivity(this)
            .withTextButtonText(getString(ResourceIds.goToWebButton))
            .withTextButtonListenerActivity(this)
            .withDismissListenerActivity(this)
            .withToolbarIcon(R.drawable.ic_ui_close)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Negative clicks and cancels go to onDialogAction, while confirms and neutral clicks go to
     * onDialogResult, each carrying the dialogId.
     */
    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onDialogAction(dialogId)
    }

    override fun onConfirmed(dialogId: Int) {
        presenter.onDialogResult(dialogId)
    }

    /**
     * Closes the whole activity rather than just a dialog.
     */
    override fun dismissDialog() = finish()

    override fun onCancelled(dialogId: Int) {
        presenter.onDialogAction(dialogId)
    }

    override fun onNeutralClick(dialogId: Int) {
        presenter.onDialogResult(dialogId)
    }

    companion object {

        /**
         * starts the verify bank account list activity
         */
        @MethodMarker
        fun start(from: Context) {
            // The intent carries no extras, so the activity relies on nothing passed in to start.
            from.startActivity(
                Intent(from, VerifyBankAccountListActivity::class.java),
            )
        }
    }
}
