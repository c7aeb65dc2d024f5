/*
 * Suspending mapping that passes a Boolean through but turns null into true.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

internal class FormValidityFallback : suspend (Boolean?) -> Boolean {
	public override suspend fun invoke(value: Boolean?): Boolean = value ?: true
}
