/*
 * Subclassing TypeToken keeps List<WalletContact> in the superclass signature, where Gson reflects
 * it back for (de)serialization.
 */
package com.fenretia.wallet.p2p.data.database.coverter

import com.google.gson.reflect.TypeToken
import contacts2.WalletContact

class P2pWalletContactConverterWalletContactToStringType() :
    TypeToken<List<WalletContact>>()
