package com.ixrerex.sdk.enums

/**
 * Data center the identity SDK talks to; the app passes the constant's name to the SDK screen.
 */
enum class IxrerexDataCenter {
    EU
}
