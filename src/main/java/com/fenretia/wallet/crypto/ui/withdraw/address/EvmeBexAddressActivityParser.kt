/*
 * Builds the result Intent for a crypto address screen by storing a CryptoAddressResult under a
 * fixed extra key.
 */
package com.fenretia.wallet.crypto.ui.withdraw.address

import navigation.ResultParser

import cryptoaddress.CryptoAddressResult

import android.content.Intent

class EvmeBexAddressActivityParser : ResultParser<Any> {

    companion object {
        fun createResultIntent(result: CryptoAddressResult): Intent {
            return Intent().apply {
                // Whoever reads the result must use this exact key string.
                putExtra("extra_crypto_address_result", result)
            }
        }
    }

}
