package com.ixrerex.sdk.result

import java.io.Serializable

/** Stand-in for the ID-scanning SDK's result, as its screen returns it in EXTRA_RESULT: success, or an error. */
class IxrerexResult(val isSuccess: Boolean, val error: IxrerexError? = null) : Serializable

/** Stand-in for the SDK's error: its code (G000000 when the user cancelled) and message. */
class IxrerexError(val code: String, val message: String) : Serializable
