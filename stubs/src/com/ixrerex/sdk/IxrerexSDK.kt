package com.ixrerex.sdk

import android.content.Context

/** Stand-in for the ID-scanning SDK's entry class: every platform counts as supported (no camera check). */
class IxrerexSDK {
    companion object {
        fun isSupportedPlatform(context: Context): Boolean = true
    }
}
