/*
 * Runs the shared setup after DiApplication starts, then applies the stored theme, which needs
 * that setup done first.
 */
package com.solvibex.skrillpayments

import app.di3.DiApplication

class SkrillPaymentsApplication : DiApplication() {

    override fun onCreate() {
        super.onCreate()

        initialize()
        setUpUserTheme()
    }
}
