/*
 * Declares an empty class that holds only a companion object.
 */
package com.fenretia.wallet.contactus.ui.search

class ContactUsSearchActivity {
    companion object
}
