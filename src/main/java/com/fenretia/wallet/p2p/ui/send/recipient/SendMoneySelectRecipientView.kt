package com.fenretia.wallet.p2p.ui.send.recipient

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import consentparams.ContactItem.LocalContact
import consentparams.ContactItem.RecentContact
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2

/** Contacts screen contract */
interface SendMoneySelectRecipientView : ProgressErrorView {

    /** Changes send button visibility */
    fun setSendButtonVisible(isVisible: Boolean)

    /** Show confirmation dialog */
    fun showConfirmationDialog()

    /** Scrolls to the top of list */
    fun scrollToTop()

    /**
     * Show placeholder for search field
     */
    fun showSearchHint()

    /** Clear search field error */
    fun clearSearchError()

    /**
     * Show no results message
     * @param isVisible true if result empty
     * @param query query used for filtering contacts
     */
    fun showNoResults(isVisible: Boolean, query: String)

    /**
     * Change send button state
     * @param isEnable true if can be enabled
     */
    fun setSendEnabled(isEnable: Boolean)

    /**
     * Open edit contact
     * @param contactId contact identifier
     */
    fun showDeleteContactDialog(contactId: String)

    /**
     * Change empty placeholders visibility
     * @param isEmptyStateVisible true if placeholders visible
     */
    fun setEmptyStateVisible(isEmptyStateVisible: Boolean)

    /**
     * Proceeds with the selected recipient
     * @param recipient selected recipient
     */
    fun proceedWithRecipient(recipient: Recipient2)

    /** Opens educational friends activity */
    fun openEducationalScreen()

    /**
     * Display error for input search
     * @param errorResId error message id
     */
    fun showQueryError(errorResId: Int)

    /**
     * Set selected recipient
     * @param recipient recipient
     */
    fun setSelectedRecipient(recipient: Recipient2)

    /**
     * Show recent contacts if there are any
     * @param contacts list of recent contacts
     */
    fun showRecentContacts(contacts: List<RecentContact>?)

    /**
     * Show country not supported dialog
     */
    fun showCountryNotSupported()

    /**
     * Requests contacts permission
     * @param requestPermissionCode needed to check permission result in onRequestPermissionsResult method
     */
    fun requestContactsPermission(requestPermissionCode: Int)

    /**
     * Show all contacts if there are any
     * @param contacts list of all contacts
     */
    fun showContacts(contacts: List<LocalContact>?)

    /**
     * Shows placeholder hint for friends search
     */
    fun showFriendsHint()

    /**
     * Show list of disclaimers if there are any
     * @param disclaimers list of disclaimers texts
     */
    fun showDisclaimers(disclaimers: List<String>)

    /** Update local contacts */
    fun setLocalContacts(localContacts: List<LocalContact>?)

    /** Shows a message dialog */
    fun showMessageDialog()

    /**
     * Changes enable/disable state for contacts permission
     * @param isContactsPermissionGranted true if contacts permission already granted
     */
    fun setContactsPermissionGranted(isContactsPermissionGranted: Boolean)

    /** Changes visibility of friend containers */
    fun setFriendsFeatureEnabled(isFriendsFeatureEnabled: Boolean)

    /**
     * Shows ok dialog
     * @param messageResId text message string id
     * @param titleResId string title id
     * */
    fun showOkDialog(@StringRes titleResId: Int, @StringRes messageResId: Int)

    /**
     * Set user visibility to friends
     * @param isUserVisibleToFriends true if user is visible to friends
     */
    fun setUserVisibleToFriends(isUserVisibleToFriends: Boolean)

    /**
     * Show error dialog
     * @param messageResId text message resource id
     */
    fun showErrorDialog(@StringRes messageResId: Int)

    /**
     * Update suggested contacts
     * @param contacts list of suggested contacts
     */
    fun showSuggestedContacts(contacts: List<LocalContact>?)

    /**
     * Shows dialog with kyc request
     */
    fun showKycRequiredDialog()

    /**
     * Sets available friends
     * @param friends available friends
     */
    fun setFriends(friends: List<Contact>)

    /** Starts send flow */
    fun startSendFlow()

    /**
     * Updates all available contacts
     * @param localContactsSourceList all local contacts
     * @param friendsSourceList all friends
     * @param recentContacts recent contacts
     * @param disclaimers list of disclaimers
     */
    fun updateContacts(
        localContactsSourceList: List<LocalContact>? = null,
        friendsSourceList: List<Contact>? = null,
        recentContacts: List<RecentContact>? = null,
        disclaimers: List<String>? = null,
    )

}
