/*
 * Runs the screen where the user picks who receives money: it shows a search field, a contacts
 * list and two buttons, and passes every user action (list taps, typed text, button clicks,
 * permission results) to the presenter. The presenter answers by calling the view methods below,
 * which fill the adapter, toggle the buttons and open dialogs. Locally it keeps the chosen
 * recipient, which is restored after recreation, and the last local contacts and friends lists,
 * which updateContacts uses for any source it is not given. A KYC flow runs through an
 * activity-result launcher, and dialog closes are routed by dialog id.
 */
package com.fenretia.wallet.p2p.ui.send.recipient

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import app.resources2.ColorResources
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.p2p.ui.common.adapter.ContactsAdapter
import com.fenretia.wallet.p2p.ui.send.educational.SendMoneyFriendsEducationalActivity
import consentparams.ContactItem
import consentparams.ContactItem.LocalContact
import consentparams.ContactItem.RecentContact
import ui.binding2.FormScreenBinding
import dialog.listener.DialogCancelListener
import activityresult.getRequiredParcelableExtra
import kyc2.KycTrigger
import kyc.navigation.TaldaVikNavigator as TaldaVik
import app.p2p.di.RecipientContactsView
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2
import sendmoney.SendMoneyNavigator as SendMoneyFlow
import app.resource.ResourceIdsSecondary

/**
 * Basic class to select a recipient for send money operations
 */
abstract class SendMoneySelectRecipientActivity<V : SendMoneySelectRecipientView, P : RecipientContactsView<V>> :
    BaseActivity<V, P>(), SendMoneySelectRecipientView, DialogCancelListener {

    /**
     * Not assigned in this class; it must be set before proceedWithRecipient or startSendFlow
     * runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var sendMoneyFlow: SendMoneyFlow

    /**
     * Read in onCreate right after super.onCreate to build the KYC result contract, so it must
     * already be assigned by then.
     */
    lateinit var taldaVik: TaldaVik

    private lateinit var binding: FormScreenBinding

    /**
     * Stays null until the presenter calls setLocalContacts, so the fallback in updateContacts can
     * pass null onward.
     */
    private var localContacts: List<LocalContact>? = null
    private var selectedRecipient: Recipient2? = null
    /**
     * Starts as an empty list rather than null, so the friends fallback in updateContacts is never
     * null.
     */
    private var friends: List<Contact> = listOf()
    /**
     * Read from the launching intent only on first use, which is showCurrency in onCreate or a
     * contact tap, and never changes afterwards.
     */
    private val selectedCurrency: Currency by lazy { getRequiredParcelableExtra(EXTRA_SELECTED_ACCOUNT_CURRENCY) }

    /**
     * Held so showMessageDialog can skip building a second copy while one is still attached.
     */
    private var messageDialog: DialogFragment? = null

    private lateinit var kycLauncher: ActivityResultLauncher<KycTrigger>

    /**
     * Turns adapter callbacks into presenter calls; the adapter never talks to the presenter
     * directly.
     */
    private val contactsListener = object : ContactsAdapter.ContactsListener {

        override fun onContactSelected(contactInfo: ContactItem) {
            // Pairs the tapped item with the account currency taken from the launching intent.
            presenter.showContactInfo(contactInfo, selectedCurrency)
        }

        override fun onContactsUpdated() {
            presenter.showRetry()
        }

        override fun onInviteClicked() {}

        override fun onNoContactsClicked() {
            presenter.showContacts()
        }

        override fun onStateChanged(state: ContactsAdapter.FilteredContactsState) {
            presenter.showContactsState(state)
        }

        override fun onPermissionRequestClicked() {
            // Passes the permission state as it is at the moment of the tap.
            presenter.setContactsPermissionRequested(hasContactsPermission())
        }

    }

    /**
     * Declared after contactsListener because properties initialise in order, and the listener
     * must exist when the adapter is built.
     */
    private val contactsAdapter = ContactsAdapter(contactsListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before the no-history early return, so it runs on every creation;
        // registration has to happen before the activity reaches STARTED. The result reaches the
        // presenter together with whatever recipient is selected at that time.
        kycLauncher = registerForActivityResult(taldaVik.getResultContract()) {
            presenter.showKycResult(it!!, selectedRecipient)
        }

        // When launched with this flag the screen closes at once, and the return skips the
        // restore, presenter and view setup below.
        if (intent.extras?.getBoolean(EXTRA_NO_HISTORY) == true) {
            finish()
            return
        }

        // Only a recreated activity gets a recipient back, saved by onSaveInstanceState under the
        // same key; a fresh launch starts with null.
        selectedRecipient =
            savedInstanceState?.let { BundleCompat.getParcelable(it, EXTRA_RECIPIENT, Recipient2::class.java) }

        presenter.showCurrency(selectedCurrency)

        setupViews()
    }

    private fun setupViews() {
        setupToolbar(R.id.toolbar, true)

        title = getString(ResourceIdsSecondary.selectRecipientTitle)


        // Hands the presenter the current selection, which may still be null.
        binding.primaryButton.setOnClickListener { presenter.showSelectedRecipient(selectedRecipient) }
        binding.secondaryButton.setOnClickListener { presenter.showContacts() }
        // Every text change re-filters the adapter through the open filterContacts, so subclasses
        // can change the filtering.
        binding.input.afterTextChanged { filterContacts(it.toString()) }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SendMoneySelectRecipientActivity)
            adapter = contactsAdapter
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Ignores requestCode and grantResults and checks the live permission state instead.
        presenter.setContactsPermissionResult(hasContactsPermission())
    }

    override fun onResume() {
        super.onResume()
        // On every start onStart runs first, so the presenter sees showEmptyContacts, then
        // showLoading, then the permission state; a permission changed while the screen was away
        // is picked up here.
        presenter.run {
            showLoading()
            setContactsPermission(hasContactsPermission())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_RECIPIENT, selectedRecipient)
    }

    override fun onStart() {
        super.onStart()
        presenter.showEmptyContacts()
    }

    private fun hasContactsPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun getAuthType(): NextStep {
        return NextStep.PIN
    }

    override fun showSearchHint() {
        binding.input.setContainerHint(getString(ResourceIdsSecondary.searchHint))
    }

    override fun setSendButtonVisible(isVisible: Boolean) {
        binding.primaryButton.isVisible = isVisible
    }

    override fun showConfirmationDialog() {
        // The only callback supplied clears the presenter's loading state; showNow adds the dialog
        // at once rather than queuing it.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            R.string.empty,
            ResourceIdsSecondary.confirmationDialogMessage,
            ResourceIdsSecondary.confirmationDialogPositive,
            ResourceIdsSecondary.confirmationDialogNegative,
            { presenter.hideLoading() },
            null
        ).showNow(supportFragmentManager, CONFIRMATION_TAG)
    }

    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun showNoResults(isVisible: Boolean, query: String) {
        binding.run {
            footerText.isVisible = isVisible
            // The text is set even when the footer is hidden. A query such as bob is wrapped in
            // QUOTE on both sides before it is formatted into the message.
            footerText.text =
                getString(ResourceIdsSecondary.noResultsText, QUOTE + query + QUOTE)
        }
    }

    override fun clearSearchError() {
        binding.input.setError(null)
    }

    override fun setSendEnabled(isEnable: Boolean) {
        binding.primaryButton.setIsEnabled(isEnable)
    }

    override fun showDeleteContactDialog(contactId: String) {
        // Confirming opens the system contact editor for this id.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            ResourceIdsSecondary.editContactTitle,
            ResourceIdsSecondary.editContactMessage,
            ResourceIdsSecondary.editContactButton,
            R.string.cancel,
            { openContactEditor(contactId) },
            null
        ).showNow(supportFragmentManager, CONTACT_TAG)
    }

    override fun setEmptyStateVisible(isEmptyStateVisible: Boolean) {
        // The placeholder group and the list are always shown opposite to each other.
        binding.group.isVisible = isEmptyStateVisible
        binding.recyclerView.isVisible = !isEmptyStateVisible
    }

    override fun proceedWithRecipient(recipient: Recipient2) {
        sendMoneyFlow.openRecipientDetails(this, recipient)
    }

    override fun openEducationalScreen() {
        SendMoneyFriendsEducationalActivity.start(this)
    }

    open fun filterContacts(query: String) {
        contactsAdapter.setQuery(query)
    }

    override fun showQueryError(@StringRes errorResId: Int) {
        binding.input.setError(getString(errorResId))
    }

    override fun setSelectedRecipient(recipient: Recipient2) {
        this.selectedRecipient = recipient
    }

    override fun showRecentContacts(contacts: List<RecentContact>?) {
        contactsAdapter.setRecentContacts(contacts)
    }

    override fun showDisclaimers(disclaimers: List<String>) {
        contactsAdapter.setDisclaimers(disclaimers)
    }

    override fun showCountryNotSupported() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ResourceIdsSecondary.countryNotSupportedTitle,
            ResourceIdsSecondary.countryNotSupportedMessage
        ).showNow(supportFragmentManager, NOT_SUPPORTED_TAG)
    }

    override fun requestContactsPermission(requestPermissionCode: Int) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_CONTACTS),
            requestPermissionCode
        )
    }

    override fun showContacts(contacts: List<LocalContact>?) {
        contactsAdapter.setLocalContacts(contacts)
    }

    override fun showFriendsHint() {
        binding.input.setContainerHint(getString(ResourceIdsSecondary.friendsSearchHint))
    }

    override fun onCancelled(dialogId: Int) {
        // The ids match those given to the dialogs in showKycRequiredDialog (EXIT_SCREEN) and
        // showMessageDialog (INTRODUCE_KYC); any other id is ignored.
        when (dialogId) {
            EXIT_SCREEN -> finish()
            INTRODUCE_KYC -> launchTaldaVik()
        }
    }

    private fun launchTaldaVik() {
        kycLauncher.launch(KycTrigger.PROVIDE_KYC_DETAILS)
    }

    override fun setLocalContacts(localContacts: List<LocalContact>?) {
        this.localContacts = localContacts
    }

    override fun showMessageDialog() {
        // A new dialog is built only if none exists or the last one is no longer added, so
        // repeated calls show at most one.
        if (messageDialog == null || messageDialog?.isAdded == false) {
            messageDialog = MessageDialogFragment.Builder(INTRODUCE_KYC)
                .withImageId(R.drawable.ic_il_verification_success)
                .withTitle(getString(ResourceIdsSecondary.verificationDialogTitle))
                .withDescription(getString(ResourceIdsSecondary.verificationDialogDescription))
                .withToolbarIcon(R.drawable.ic_ui_close)
                .withToolbarBackground(ColorResources.toolbarBackground)
                .withPrimaryButtonText(getString(ResourceIdsSecondary.verificationDialogButton))
                .withPrimaryListenerActivity(this)
                .withPrimaryButtonDismissal(true)
                .build()

            messageDialog?.show(supportFragmentManager, MESSAGE_TAG)
        }
    }

    override fun showKycRequiredDialog() {
        // This dialog reports EXIT_SCREEN, so closing it finishes the screen through onCancelled;
        // it shares MESSAGE_TAG with showMessageDialog.
        taldaVik.createMessageDialog(EXIT_SCREEN)
            .withPrimaryListenerActivity(this)
            .build()
            .show(supportFragmentManager, MESSAGE_TAG)
    }

    override fun setContactsPermissionGranted(isContactsPermissionGranted: Boolean) {
        contactsAdapter.setContactsPermissionGranted(isContactsPermissionGranted)
    }

    override fun setFriendsFeatureEnabled(isFriendsFeatureEnabled: Boolean) {
        contactsAdapter.setFriendsFeatureEnabled(isFriendsFeatureEnabled)
    }

    override fun setFriends(friends: List<Contact>) {
        this.friends = friends
    }

    override fun setUserVisibleToFriends(isUserVisibleToFriends: Boolean) {
        contactsAdapter.setUserVisibleToFriends(isUserVisibleToFriends)
    }

    override fun showSuggestedContacts(contacts: List<LocalContact>?) {
        contactsAdapter.setLocalFriends(contacts)
    }

    override fun showErrorDialog(messageResId: Int) {
        // Uses an empty title, so only the message is set.
        ConfigurableDialogFragment.newOkDialogInstance(this, "", getString(messageResId)).apply {
            show(supportFragmentManager, OK_DIALOG)
        }
    }

    override fun showOkDialog(titleResId: Int, messageResId: Int) {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            getString(titleResId),
            getString(messageResId)
        ).apply {
            show(supportFragmentManager, OK_DIALOG)
        }
    }

    override fun startSendFlow() {
        sendMoneyFlow.openSendMoney(this)
    }

    override fun updateContacts(
        localContactsSourceList: List<LocalContact>?,
        friendsSourceList: List<Contact>?,
        recentContacts: List<RecentContact>?,
        disclaimers: List<String>?,
    ) {
        // Each null argument falls back to the last known value. For example,
        // updateContacts(recentContacts = list) sends the stored localContacts (possibly null),
        // the stored friends, that list, and the adapter's current disclaimers.
        presenter.showContactSources(
            localContactsSourceList ?: localContacts,
            friendsSourceList ?: friends,
            recentContacts ?: contactsAdapter.recentContacts,
            disclaimers ?: contactsAdapter.disclaimerTexts
        )
    }

    private fun openContactEditor(contactId: String) {
        val intent = Intent(Intent.ACTION_EDIT)
        // Builds the contact URI by appending the id to the contacts content URI.
        intent.data = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId)
        // Together these flags start the editor in a new task, cleared of any earlier activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    companion object {

        /**
         * Dialog ids read back in onCancelled; they must stay distinct.
         */
        const val INTRODUCE_KYC: Int = 100
        const val EXIT_SCREEN: Int = 101

        /**
         * Also used as the key in the saved-state bundle.
         */
        const val EXTRA_RECIPIENT = "EXTRA_RECIPIENT"
        const val EXTRA_SELECTED_ACCOUNT_CURRENCY = "EXTRA_SELECTED_ACCOUNT_CURRENCY"
        const val EXTRA_NO_HISTORY = "EXTRA_NO_HISTORY"

        const val CONFIRMATION_TAG = "confirmation_dialog"
        const val MESSAGE_TAG = "MessageDialogFragment"
        const val NOT_SUPPORTED_TAG = "TAG_NOT_SUPPORTED_COUNTRY"
        const val CONTACT_TAG = "TAG_EDIT_CONTACT"
        const val OK_DIALOG = "ok_dialog"
        /**
         * Wraps the search query in the no-results text.
         */
        private const val QUOTE = " \" "

    }

}
