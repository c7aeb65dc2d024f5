/*
 * Supplies friend contacts: none when P2P is disallowed or the profile has it disabled, the stored
 * contacts when some exist, and otherwise the result of syncing local mobile numbers with the
 * backend, which then replaces the stored set.
 */
package p2p.friends

import app.p2p.recipient.Contact
import app.p2p.repository.ContactsRepository
import app.p2p.repository.P2pEligibility
import com.fenretia.wallet.p2p.data.network.model.FriendsContact
import com.fenretia.wallet.p2p.data.network.model.FriendsContactList
import consentparams.ContactItem
import contacts2.WalletContact

class LoadFriendsInteractor(
    private val p2pConfig: P2pEligibility,
    private val contactsRepository: ContactsRepository
) {
    suspend fun loadFriends(localContacts: List<ContactItem.LocalContact>): List<Contact> {
        if (!p2pConfig.isP2pAllowed()) return emptyList()
        if (!p2pConfig.isProfileP2pEnabled()) return emptyList()
        val cachedFriends = contactsRepository.getContacts()
        // A null cache and an empty cache both fall through to the sync, so a user with no stored
        // friends triggers a backend call every time.
        if (cachedFriends != null) {
            val cachedContacts = cachedFriends.map { Contact(value = it.value, type = it.type) }
            if (cachedContacts.isNotEmpty()) return cachedContacts
        }
        return loadFriendsFromBe(localContacts)
    }

    private suspend fun loadFriendsFromBe(localContacts: List<ContactItem.LocalContact>): List<Contact> {
        // Only mobile-number contacts are sent; every other type is dropped.
        val friendsMobileContacts = localContacts.filter { it.contact.type == Contact.ContactType.MOBILE_NUMBER }
            .map { FriendsContact(Contact.ContactType.MOBILE_NUMBER, it.contact.value) }
        val friendsResponse = contactsRepository.syncContacts(FriendsContactList(friendsMobileContacts))
        saveFriendsInDb(friendsResponse.contacts)
        return friendsResponse.contacts.map { Contact(value = it.value, type = it.type) }
    }

    private suspend fun saveFriendsInDb(friends: List<FriendsContact>) {
        // Clearing first makes the saved set exactly the latest response rather than a merge with
        // older entries.
        contactsRepository.clearContacts()
        val walletContacts = friends.map { WalletContact(type = it.type, value = it.value) }
        contactsRepository.saveContacts(walletContacts)
    }
}
