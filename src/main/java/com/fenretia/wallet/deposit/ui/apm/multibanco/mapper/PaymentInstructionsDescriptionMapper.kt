/*
 * Turns an optional description key from payment instructions into display text. describe resolves
 * the raw string to a DescriptionKey entry through of, then reads the matching string resource,
 * and returns null for a null or unrecognised key.
 */
package com.fenretia.wallet.deposit.ui.apm.multibanco.mapper

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.res3.StyleIds

class PaymentInstructionsDescriptionMapper(
    private val resources: Resources
) {

    fun describe(descriptionKey: String?): String? {
        return when(DescriptionKey.of(descriptionKey)) {
            DescriptionKey.MUB_AMOUNT_INFO -> resources.getString(StyleIds.mub_voucher_empty_amount)
            DescriptionKey.CHANGED_ENTITY_NOTICE -> resources.getString(StyleIds.deposit_multibanco_voucher_changed_entity_notice)
            else -> null
        }
    }

    @VisibleForTesting
    enum class DescriptionKey {

        MUB_AMOUNT_INFO,
        CHANGED_ENTITY_NOTICE;

        companion object {

            /**
             * Compares each entry's name exactly and case-sensitively, so "mub_amount_info" or a
             * null key yields null instead of throwing as valueOf would.
             */
            fun of(descriptionKey: String?): DescriptionKey? {
                DescriptionKey.values().forEach {
                    if (descriptionKey == it.name) {
                        return it
                    }
                }
                return null
            }
        }
    }

}
