/*
 * Declares a class with an empty companion object and no members.
 */
package com.fenretia.wallet.deposit.api.model

class FlowConstants {
    companion object
}
