/*
 * Lists what the presenter can do to the request-from screen: set feature flags, permission state
 * and loading states, store the raw friend and local lists, show the split contact lists and set
 * the chosen recipient. hideLoading is redeclared from ProgressErrorView.
 */
package com.fenretia.wallet.p2p.ui.requestfrom

import app.auth3.ProgressErrorView
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2
import consentparams.ContactItem

interface RequestFromView : ProgressErrorView {
    fun setFriendsFeatureEnabled(isFriendsFeatureEnabled: Boolean)
    override fun hideLoading()
    fun clearViewState()
    /**
     * Both parameters default to null, so each call from the presenter fills only the list it has
     * just loaded, and an empty list marks a failed or denied load.
     */
    fun requestContactsState(
        localContactsSourceList: List<ContactItem.LocalContact>? = null,
        friendsSourceList: List<Contact>? = null
    )

    fun setRecipient(recipient: Recipient2)
    fun showContactsLoading()
    fun showEmptyState()
    fun requestContactsPermission(requestPermissionCode: Int)
    /**
     * Null is passed when local contacts are absent; otherwise the local contacts no friend matches.
     */
    fun setSearchResults(contacts: List<ContactItem.LocalContact>?)
    fun setLocalContacts(localContacts: List<ContactItem.LocalContact>?)
    fun setFriends(friends: List<Contact>)
    fun setContactsPermissionGranted(isContactsPermissionGranted: Boolean)
    fun setUserVisibleToFriends(isUserVisibleToFriends: Boolean)
    /**
     * Receives the list the matcher passes to its onFriendsLoaded callback, or an empty list when
     * local contacts are null.
     */
    fun setContacts(contacts: List<ContactItem.LocalContact>?)
}
