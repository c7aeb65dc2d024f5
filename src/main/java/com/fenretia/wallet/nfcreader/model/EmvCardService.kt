package com.fenretia.wallet.nfcreader.model

/**
 * The service code read from a card's track 2 data: the digits after the expiry date, empty when
 * fewer than three follow it.
 */
data class EmvCardService(val serviceCode: String)
