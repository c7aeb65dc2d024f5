/*
 * Suspend check that turns a nullable Boolean into a Boolean: null and false give false, and only
 * true gives true.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

internal class FormFieldsContinuation: suspend (Boolean?) -> Boolean {
    override suspend fun invoke(p1: Boolean?): Boolean = p1 == true
}
