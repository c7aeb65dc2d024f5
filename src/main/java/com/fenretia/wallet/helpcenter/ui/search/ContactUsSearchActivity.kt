/*
 * Declares a class with no members besides an empty companion object.
 */
package com.fenretia.wallet.helpcenter.ui.search

class ContactUsSearchActivity {
    companion object
}
