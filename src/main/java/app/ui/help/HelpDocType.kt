/*
 * Selects which help document HelpTextBuilder assembles; UNKNOWN produces empty text.
 */
package app.ui.help

enum class HelpDocType {
    BS, UB, TR, CB, SEL, CUS_CD, CUS_PD, CUS_LTC, CCS, UNKNOWN }
