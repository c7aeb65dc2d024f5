/*
 * Generic callback whose success receives a T and whose error() carries nothing.
 */
package com.welrolix.nanoclient.network

interface SupportHttpResponse<T> {
    fun success(response: T)
    fun error()
}
