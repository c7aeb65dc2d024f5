/*
 * Exception that keeps its optional text in errorMessage; the inherited message stays null.
 */
package com.fenretia.wallet.deposit.ui.threeds

data class ThreeDsException(val errorMessage: String?) : Exception()
