/*
 * Hook for observing requests by URL and method, and for replacing a failure's throwable with the
 * one to propagate.
 */
package com.fenretia.wallet.networking

interface ErrorProcessor {

  fun onRequest(url: String, method: String)

  fun processError(throwable: Throwable, url: String, method: String): Throwable

  object DefaultErrorProcessor : ErrorProcessor {

    override fun onRequest(url: String, method: String) {
      // default processor does nothing
    }

    /**
     * Returns the same throwable unchanged.
     */
    override fun processError(throwable: Throwable, url: String, method: String): Throwable {
      return throwable
    }
  }
}
