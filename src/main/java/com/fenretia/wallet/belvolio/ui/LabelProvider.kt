/*
 * Supplies one text label through a single getter with no arguments.
 */
package com.fenretia.wallet.belvolio.ui

interface LabelProvider {

    fun getLabel(): String
}
