/*
 * Holds one device contact's id, name, optional photo Uri and its email and mobile-number lists;
 * toString prints every field.
 */
package contacts2

import android.net.Uri

data class DeviceContact(
    val id: String,
    val displayName: String,
    val photoUri: Uri?,
    val emails: List<String>,
    val mobileNumbers: List<String>
) {
    override fun toString() =
        "DeviceContact(id=$id, displayName=$displayName, photoUri=$photoUri, emails=$emails, mobileNumbers=$mobileNumbers)"
}
