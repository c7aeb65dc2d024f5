/*
 * Callback for a byte-array body, whose error receives an NRConnectionException.
 */
package com.welrolix.nanoclient.network

import com.welrolix.nanoclient.exception.NRConnectionException

interface SupportHttpResponseByte{

    fun success(response: ByteArray)

    fun error(error: NRConnectionException)
}
