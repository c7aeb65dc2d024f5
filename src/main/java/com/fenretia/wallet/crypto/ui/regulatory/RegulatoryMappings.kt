/*
 * Converts a SelectOption to a SelectorItem: label becomes id, and determinerFieldValue becomes
 * title, with null as empty.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import form.ui.SelectOption
import app.purpose.SelectorItem

fun SelectOption.toOption() =
    SelectorItem(
        id = this.label,
        title = this.determinerFieldValue.orEmpty()
    )
