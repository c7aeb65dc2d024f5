/*
 * Unchecked exception carrying no message or cause; @Keep keeps it through shrinking.
 */
package com.fenretia.wallet.taldaria.domain

import androidx.annotation.Keep

@Keep
class MissingFlagForUninitializedOptimizelyClientException: RuntimeException()
