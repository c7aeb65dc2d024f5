/*
 * Splits local contacts into those whose value equals some friend's value and the rest, handing
 * each group to its own callback.
 */
package p2p.friends

import app.p2p.recipient.Contact
import consentparams.ContactItem

class ContactsMatcher {
    fun splitMatchedContacts(
        localContactsSourceList: List<ContactItem.LocalContact>,
        friendsSourceList: List<Contact>,
        onFriendsLoaded: (List<ContactItem.LocalContact>) -> Unit,
        onLocalContactsLoaded: (List<ContactItem.LocalContact>) -> Unit
    ) {
        val localContactsList = ArrayList<ContactItem.LocalContact>()
        val friendsList = ArrayList<ContactItem.LocalContact>()
        // Starts as every local contact and loses one occurrence per match, so it ends as the
        // unmatched contacts given to onLocalContactsLoaded.
        friendsList.addAll(localContactsSourceList)

        for (friend in friendsSourceList) {
            for (localContact in localContactsSourceList) {
                // Matches on value alone, not type; a contact matched by two friends is added to
                // the matched list twice.
                if (friend.value == localContact.contact.value) {
                    friendsList.remove(localContact)
                    localContactsList.add(localContact)
                }
            }
        }
        onFriendsLoaded(localContactsList)
        onLocalContactsLoaded(friendsList)
    }
}
