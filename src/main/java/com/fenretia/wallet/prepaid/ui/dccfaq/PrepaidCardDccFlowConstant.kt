/*
 * Records which screen opened the FAQ; this decides whether leaving opens the dashboard.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq

enum class PrepaidCardDccFlowConstant { OPENED_FROM_DCC_WARNING_SCREEN, OPENED_FROM_OTHER_SCREEN }
