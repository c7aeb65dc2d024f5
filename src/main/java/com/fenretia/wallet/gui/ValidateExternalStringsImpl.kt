/*
 * Exposes four ComponentResources string resource identifiers as read-only instance properties,
 * read once when each instance is built.
 */
package com.fenretia.wallet.gui

import com.fenretia.wallet.gui.components.ComponentResources

class ValidateExternalStringsImpl {
	val your_profit = ComponentResources.string.psw_your_profit
	val add_message = ComponentResources.string.psw_add_message
	val message = ComponentResources.string.psw_message
	val claim = ComponentResources.string.psw_claim
}
