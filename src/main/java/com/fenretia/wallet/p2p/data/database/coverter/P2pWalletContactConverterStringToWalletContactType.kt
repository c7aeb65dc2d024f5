/*
 * Captures the generic type List<WalletContact> so Gson can read the element type, which erasure
 * would otherwise drop.
 */
package com.fenretia.wallet.p2p.data.database.coverter

import com.google.gson.reflect.TypeToken
import contacts2.WalletContact

class P2pWalletContactConverterStringToWalletContactType() :
    TypeToken<List<WalletContact>>()
