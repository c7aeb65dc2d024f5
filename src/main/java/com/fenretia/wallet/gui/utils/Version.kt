package com.fenretia.wallet.gui.utils

/**
 * Marks a UI component with its design version and the date of that version. Documentation
 * only: nothing reads it at run time.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class Version(val version: String, val date: String = "")
