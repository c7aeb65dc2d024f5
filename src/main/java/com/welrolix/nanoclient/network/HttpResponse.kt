/*
 * Callback for a String response body, whose error() carries no details.
 */
package com.welrolix.nanoclient.network

interface HttpResponse {
    fun success(response: String)
    fun error()
}
