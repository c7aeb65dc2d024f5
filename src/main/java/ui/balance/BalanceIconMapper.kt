/*
 * Picks a drawable resource id for a balance by matching its name exactly against known
 * payment-method names. Names that match none of them get the gamble icon.
 */
package ui.balance

import android.content.res.Resources
import com.fenretia.wallet.gui.components.ComponentResources

class BalanceIconMapper(private val resources: Resources) {
	/**
	 * Matching is case-sensitive: "mastercard" misses the Mastercard group and falls to else, so
	 * it gets the gamble icon.
	 */
	fun drawableFor(balanceName: String): Int = when(balanceName){
		"MASTERCARD_US_GAMING", "MASTERCARD_US_CC_GAMING", "MASTERCARD",
		"MASTERCARD_NTL_GAMING", "MASTERCARD_US_NON_GAMING", "MASTERCARD_SKRILL_GAMING"
			-> ComponentResources.drawable.ic_mastercard_logo

		"PAYSAFECARD" -> ComponentResources.drawable.ic_paysafecard_new
		"CRYPTO_DEPOSIT" -> ComponentResources.drawable.ic_bitpay
		"BWI_CRYPTO_UNFRIENDLY" -> ComponentResources.drawable.ic_il_bank
		"EFT" -> ComponentResources.drawable.ic_il_eft
		"BOKU" -> ComponentResources.drawable.ic_deposit_method_boku
		"BONUS" -> ComponentResources.drawable.ic_il_good_will_credit

		"CC_GAMING" -> ComponentResources.drawable.ic_ui_card

		"VISA_US_NON_GAMING", "VISA_US_GAMING", "VISA_US_CC_GAMING"
			-> ComponentResources.drawable.ic_add_card_visa

		"GAMING",
		"NON_GAMING" -> ComponentResources.drawable.ic_ui_gamble

		else -> ComponentResources.drawable.ic_ui_gamble
	}

}
