/*
 * Serializable value with read-only idNumber, dateOfBirth, dateOfExpiry and countryIso3
 * properties.
 */
package com.ixrerex.core.extraction.nfc.core.communication

import java.io.Serializable
import java.util.Date

class TagAccessSpec constructor(
    val idNumber: String,
    val dateOfBirth: Date,
    val dateOfExpiry: Date,
    val countryIso3: String
) : Serializable
