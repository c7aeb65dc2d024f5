package threedsecure.dsl

import android.content.Context
import app.api2.Environment2
import challenge.ui.ButtonStyle
import challenge.ui.HeadingStyle
import challenge.ui.TextBoxStyle
import challenge.ui.ThemeStyles
import challenge.ui.ToolbarStyleConfig
import com.solretix.cardinalmobilesdk.enums.CardinalEnvironment
import com.fenretia.FenretiaApiClient
import com.fenretia.threedsecure.ThreeDSecureServiceCardinalImpl
import com.fenretia.threedsecure.data.api.NetbanxApi
import java.util.UUID
import java.util.concurrent.TimeUnit
import repository.ErrorMapper
import repository.ThreeDSecureRepository

/**
 * The entry point of the Fenretia ThreeDSecure library.
 *
 * Use [ThreeDSecureService.Builder] to create an instance in your operation's constructor using the buildService from the DSL API:
 *
 * ```
 * private val threeDSecureService = buildService {
 *      context = this // required
 *      apiClient = FenretiaApiClient.builder(...) // required
 *      uiConfig = ...
 * }
 * ```
 */
interface ThreeDSecureService {
    /**
     * Fetches a device fingerprint ID associated to the configuration provided by the
     * [ThreeDSecureService.Builder.apiClient].
     *
     * @param cardBin the card BIN to associate with the fingerprint collection call
     * @param callback the callback receiving the results
     */
    fun lookupCardBin(cardBin: String, callback: FingerprintCallback)

    /**
     * Authenticates the payment with 3D Secure, consisting of firing challenge screens to the user.
     *
     * @param context the context used to launch the challenge screen(s)
     * @param payload the payload containing the token
     * @param callback the callback receiving the results
     */
    fun authenticate(context: Context, payload: String, callback: ChallengeCallback)

    /**
     * Builder of [ThreeDSecureService] implementations.
     *
     * Example:
     * ```
     * private val threeDSecureService = buildService {
     *      context = this // required
     *      apiClient = FenretiaApiClient.builder(...) // required
     *      uiConfig = ...
     * }
     * ```
     */
    class Builder {
        /**
         * Mandatory, this builder property must be always set.
         */
        lateinit var context: Context

        /**
         * Mandatory, this builder property must be always set.
         *
         * See [FenretiaApiClient] for details.
         */
        lateinit var apiClient: FenretiaApiClient

        /**
         * Optional. Use this property to customize the 3D Secure Challenge UI (colors, labels, ...)
         *
         * See [ThemeStyles] for details.
         */
        var uiConfig: ThemeStyles = ThemeStyles()

        // Runs inside build(), after context and apiClient have been checked, so both lateinit
        // reads here are safe.
        private fun configureCardinal(builder: Builder, cardinal: CardinalConfigBuilder) {
            cardinal.apply {
                context = builder.context
                // Only Environment2.TEST maps to Cardinal staging. Every other environment value
                // goes to production.
                environment = if (builder.apiClient.environment == Environment2.TEST) {
                    CardinalEnvironment.STAGING
                } else {
                    CardinalEnvironment.PRODUCTION
                }
                // Eight seconds, stored as 8000 milliseconds. createParameters later narrows it to
                // Int.
                requestTimeout = TimeUnit.SECONDS.toMillis(8)

                setUiCustomization {
                    configureUiStyle(builder, this)
                }
            }
        }

        // A null style in uiConfig is skipped, so that element keeps whatever UiCustomization has
        // by default.
        private fun configureUiStyle(builder: Builder, uiCustomization: UiStyleBuilder) {
            uiCustomization.apply {
                builder.uiConfig.toolbarStyle?.run {
                    setToolbar {
                        configureToolbarStyle(builder, this@run, this)
                    }
                }
                builder.uiConfig.labelStyle?.run {
                    setLabel {
                        configureLabelStyle(builder, this@run, this)
                    }
                }
                builder.uiConfig.textBoxStyle?.run {
                    setTextBox {
                        configureTextBoxStyle(builder, this@run, this)
                    }
                }
                builder.uiConfig.nextButtonStyle?.run {
                    setNextButton {
                        configureNextButtonStyle(builder, this@run, this)
                    }
                }
                builder.uiConfig.cancelButtonStyle?.run {
                    setCancelButton {
                        configureCancelButtonStyle(builder, this@run, this)
                    }
                }
                builder.uiConfig.resendButtonStyle?.run {
                    setResendButton {
                        configureResendButtonStyle(builder, this@run, this)
                    }
                }
                builder.uiConfig.continueButtonStyle?.run {
                    setContinueButton {
                        configureContinueButtonStyle(builder, this@run, this)
                    }
                }
                builder.uiConfig.verifyButtonStyle?.run {
                    setVerifyButton {
                        configureVerifyButtonStyle(builder, this@run, this)
                    }
                }
            }
        }

        // The text box border colour travels in the builder's backgroundColor field.
        // TextBoxStyleBuilder hands it back to setBorderColor.
        private fun configureTextBoxStyle(builder: Builder, textBoxStyle: TextBoxStyle, textBox: TextBoxStyleBuilder) {
            textBox.apply {
                textColor = builder.toHexColor(textBoxStyle.textColor)
                fontSize = textBoxStyle.textFontSize
                fontFamily = textBoxStyle.textFontName
                backgroundColor = builder.toHexColor(textBoxStyle.borderColor)
                borderWidth = textBoxStyle.borderWidth
                cornerRadius = textBoxStyle.cornerRadius
            }
        }

        // The button corner radius travels in the builder's borderWidth field. ButtonStyleBuilder
        // passes borderWidth to setCornerRadius, and the four button configurers below do the
        // same.
        private fun configureNextButtonStyle(builder: Builder, buttonStyle: ButtonStyle, nextButton: ButtonStyleBuilder) {
            nextButton.apply {
                textColor = builder.toHexColor(buttonStyle.textColor)
                fontSize = buttonStyle.textFontSize
                fontFamily = buttonStyle.textFontName
                backgroundColor = builder.toHexColor(buttonStyle.backgroundColor)
                borderWidth = buttonStyle.cornerRadius
            }
        }

        private fun configureCancelButtonStyle(
            builder: Builder,
            buttonStyle: ButtonStyle,
            cancelButton: ButtonStyleBuilder
        ) {
            cancelButton.apply {
                textColor = builder.toHexColor(buttonStyle.textColor)
                fontSize = buttonStyle.textFontSize
                fontFamily = buttonStyle.textFontName
                backgroundColor = builder.toHexColor(buttonStyle.backgroundColor)
                borderWidth = buttonStyle.cornerRadius
            }
        }

        private fun configureResendButtonStyle(
            builder: Builder,
            buttonStyle: ButtonStyle,
            resendButton: ButtonStyleBuilder
        ) {
            resendButton.apply {
                textColor = builder.toHexColor(buttonStyle.textColor)
                fontSize = buttonStyle.textFontSize
                fontFamily = buttonStyle.textFontName
                backgroundColor = builder.toHexColor(buttonStyle.backgroundColor)
                borderWidth = buttonStyle.cornerRadius
            }
        }

        private fun configureContinueButtonStyle(
            builder: Builder,
            buttonStyle: ButtonStyle,
            continueButton: ButtonStyleBuilder
        ) {
            continueButton.apply {
                textColor = builder.toHexColor(buttonStyle.textColor)
                fontSize = buttonStyle.textFontSize
                fontFamily = buttonStyle.textFontName
                backgroundColor = builder.toHexColor(buttonStyle.backgroundColor)
                borderWidth = buttonStyle.cornerRadius
            }
        }

        private fun configureVerifyButtonStyle(
            builder: Builder,
            buttonStyle: ButtonStyle,
            verifyButton: ButtonStyleBuilder
        ) {
            verifyButton.apply {
                textColor = builder.toHexColor(buttonStyle.textColor)
                fontSize = buttonStyle.textFontSize
                fontFamily = buttonStyle.textFontName
                backgroundColor = builder.toHexColor(buttonStyle.backgroundColor)
                borderWidth = buttonStyle.cornerRadius
            }
        }

        private fun configureToolbarStyle(builder: Builder, toolbarConfig: ToolbarStyleConfig, toolbar: ToolbarStyleBuilder) {
            toolbar.apply {
                textColor = builder.toHexColor(toolbarConfig.textColor)
                fontSize = toolbarConfig.textFontSize
                fontFamily = toolbarConfig.textFontName
                backgroundColor = builder.toHexColor(toolbarConfig.backgroundColor)
                title = toolbarConfig.title
                subtitle = toolbarConfig.subtitle
            }
        }

        // Heading colour, font name and size travel in backgroundColor, fontWeight and
        // borderWidth. LabelStyleBuilder maps them back onto the heading setters.
        private fun configureLabelStyle(builder: Builder, headingStyle: HeadingStyle, label: LabelStyleBuilder) {
            label.apply {
                textColor = builder.toHexColor(headingStyle.textColor)
                fontSize = headingStyle.textFontSize
                fontFamily = headingStyle.textFontName
                backgroundColor = builder.toHexColor(headingStyle.headingTextColor)
                fontWeight = headingStyle.headingTextFontName
                borderWidth = headingStyle.headingTextFontSize
            }
        }

        // Drops alpha from an ARGB int. For example, 0xFF336699 gives "ff336699" and then
        // "#336699". The alpha byte is set to 0xFF first, so a plain RGB value or a low alpha
        // still gives 8 hex digits. Fully transparent red (0x00FF0000) gives "ffff0000", so it
        // becomes "#ff0000".
        private fun toHexColor(color: Int): String {
            val hexColor = Integer.toHexString(color or 0xFF000000.toInt())
            return if (hexColor.length == 8) {
                "#${hexColor.substring(2)}" // remove alpha
            } else {
                "#CCCCCC" // default color
            }
        }

        private fun generateUuid(): String {
            return UUID.randomUUID().toString()
        }

        fun build(): ThreeDSecureService {
            // These checks must run before buildCardinal. Otherwise configureCardinal would hit
            // the unset lateinit first and throw UninitializedPropertyAccessException instead of
            // these messages.
            if (!::context.isInitialized) {
                throw IllegalStateException("Context is required, but missing")
            }
            if (!::apiClient.isInitialized) {
                throw IllegalStateException("API Client is required, but missing")
            }

            // Configures the Cardinal instance with the environment, timeout and UI styles right
            // now, during build().
            val cardinalInstance = buildCardinal {
                configureCardinal(this@Builder, this)
            }

            // The UUID source is passed as a function, not a fixed string, so NetbanxApi can
            // obtain a new random UUID each time it invokes it.
            val threeDSecureApi = NetbanxApi(apiClient, { generateUuid() })

            // The factory is not returned. The lifecycle callback keeps it reachable and attaches
            // it only to ViewModelActivity instances created after this point, until a later
            // build() registers its own factory in its place.
            CardinalViewModelFactory(threeDSecureApi, cardinalInstance).apply {
                registerActivityCallbacks(context)
            }

            // Uses the same NetbanxApi and Cardinal instances as the view-model factory above.
            return ThreeDSecureServiceCardinalImpl(
                ThreeDSecureRepository(threeDSecureApi, cardinalInstance),
                ErrorMapper()
            )
        }
    }
}
