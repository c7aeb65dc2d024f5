/*
 * Declares a singleton object that has no members or behavior.
 */
package com.fenretia.wallet.p2p.data.network.converter

object NullableEnumMoshiJsonAdapter
