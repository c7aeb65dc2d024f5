/*
 * Turns transfer purposes into display items: getPurposeLabel resolves each purpose to a string
 * resource, and buildPurposeItems drops UNKNOWN and pairs each remaining purpose's toString() with
 * its label.
 */
package app.transaction

import android.content.res.Resources
import app.p2p.recipient.TransactionPurposeTranslated
import app.p2p.recipient.TransferPurpose
import app.resource.ResourceIdsSecondary

class TransactionPurposeMapper(
	private val resources: Resources
) {

	fun getPurposeLabel(transactionPurposeKey: TransferPurpose): String {
		return when (transactionPurposeKey) {
			TransferPurpose.PERSONAL_TRANSFER -> resources.getString(ResourceIdsSecondary.transfer_purpose_personal)
			TransferPurpose.GOODS_AND_SERVICES_PAYMENT -> resources.getString(ResourceIdsSecondary.transfer_purpose_goods_and_services)
			// UNKNOWN has no resource, so it yields an empty label.
			TransferPurpose.UNKNOWN -> ""
		}
	}

	fun buildPurposeItems(transactionPurposes: List<TransferPurpose>?): List<TransactionPurposeTranslated> {
		// A null list throws IllegalArgumentException instead of producing an empty result.
		requireNotNull(transactionPurposes) { "Missing transaction purposes" }
		return transactionPurposes.filter { it != TransferPurpose.UNKNOWN }
			.map { transferPurpose -> TransactionPurposeTranslated(transferPurpose.toString(), getPurposeLabel(transferPurpose)) }
	}
}
