/*
 * Suspending mapping that passes a Boolean through and turns null into false.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal class FormValidityCheck : suspend (Boolean?) -> Boolean {
	public override suspend fun invoke(value: Boolean?): Boolean = value ?: false
}
