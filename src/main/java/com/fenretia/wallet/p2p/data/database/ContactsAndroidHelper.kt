/*
 * Queries the Contacts provider for contacts ordered by display name. For each contact it then
 * runs one email query and one phone query, and DeviceContactMapper expands each DeviceContact
 * into LocalContact entries. Every query runs synchronously on the calling thread.
 */
package com.fenretia.wallet.p2p.data.database

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import consentparams.ContactItem
import contacts.DeviceContactMapper
import contacts2.DeviceContact

/**
 * Reads the device address book (needs the contacts permission) and turns each contact into one
 * LocalContact per email and per mobile number.
 */
class ContactsAndroidHelper(
    private val context: Context,
    private val deviceContactMapper: DeviceContactMapper
) {

    /**
     * With shouldHaveNumber only contacts that have a phone number are read. Contacts without any
     * email or number give no entries.
     */
    fun getContacts(shouldHaveNumber: Boolean): List<ContactItem.LocalContact> {
        val resolver = context.contentResolver
        // HAS_PHONE_NUMBER is 1 or 0, so "> 0" keeps only contacts with at least one number; a
        // null selection reads all contacts.
        val selection = if (shouldHaveNumber) "${ContactsContract.Contacts.HAS_PHONE_NUMBER} > 0" else null
        val contacts = mutableListOf<DeviceContact>()
        // A null cursor leaves the list empty; use closes the cursor even if reading throws.
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                ContactsContract.Contacts.PHOTO_URI
            ),
            selection, null, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is the id, 1 the display name, 2
                // the photo URI. A row without an id is skipped.
                val id = cursor.getString(0) ?: continue
                contacts += DeviceContact(
                    id = id,
                    displayName = cursor.getString(1) ?: "",
                    photoUri = cursor.getString(2)?.let(Uri::parse),
                    emails = readValues(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        ContactsContract.CommonDataKinds.Email.ADDRESS,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID, id
                    ),
                    mobileNumbers = readValues(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id
                    )
                )
            }
        }
        // The order of the result follows the display-name order of the query, then the order
        // buildInvites returns for each contact.
        return contacts.flatMap { deviceContactMapper.buildInvites(it) }
    }

    private fun readValues(uri: Uri, column: String, contactIdColumn: String, contactId: String): List<String> {
        val values = mutableListOf<String>()
        context.contentResolver.query(uri, arrayOf(column), "$contactIdColumn = ?", arrayOf(contactId), null)
            ?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Null and blank values are dropped.
                    cursor.getString(0)?.takeIf { it.isNotBlank() }?.let { values += it }
                }
            }
        // Duplicates are removed and first-seen order is kept: for example, [a, b, a] becomes [a,
        // b].
        return values.distinct()
    }
}
