/*
 * The four outcomes ConversionChannelResolver chooses between for a currency conversion.
 */
package app.conversion

enum class ConversionChannel {
    OUR_CHANNEL, PROVIDER, NOT_SUPPORTED, NO_CONVERSION
}
