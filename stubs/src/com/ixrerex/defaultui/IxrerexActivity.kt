package com.ixrerex.defaultui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixrerex.sdk.result.IxrerexResult

/**
 * Stand-in for the ID-scanning SDK's capture screen (document, then selfie): no camera here, so it returns at once
 * a completed capture for the session token it was started with (RESULT_OK, EXTRA_RESULT), or, without a token,
 * the SDK's error.
 */
class IxrerexActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent.getStringExtra(EXTRA_TOKEN)
        val result = if (token.isNullOrEmpty()) {
            IxrerexResult(false, com.ixrerex.sdk.result.IxrerexError("A10000", "No session token"))
        } else {
            IxrerexResult(true)
        }
        setResult(if (result.isSuccess) RESULT_OK else RESULT_CANCELED, Intent().putExtra(EXTRA_RESULT, result))
        finish()
    }

    companion object {
        const val EXTRA_TOKEN = "com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN"
        const val EXTRA_RESULT = "com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT"
    }
}
