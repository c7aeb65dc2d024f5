/*
 * Returns four fixed request parameter names as a new array on every read.
 */
package com.fenretia.wallet.deposit.domain.repository.util

class DepositOptionsParamsProvider {

    val requestParams: Array<String>
        get() = arrayOf(
            "kyc-not-verified",
            "sub-options",
            "verification",
            "cust-country-card-limits"
        )

    companion object
}
