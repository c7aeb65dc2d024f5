package challenge.ui

/**
 * Style settings for the toolbar, labels, text box and buttons.
 */
open class ThemeStyles(
    /** Changes the display of the toolbar. */
    open var toolbarStyle: ToolbarStyleConfig? = null,
    /** Changes the display of the labels. */
    open var labelStyle: HeadingStyle? = null,
    /** Changes the display of the text box. */
    open var textBoxStyle: TextBoxStyle? = null,
    /** Changes the display of the cancel button. */
    open var cancelButtonStyle: ButtonStyle? = null,
    /** Changes the display of the next button. */
    open var nextButtonStyle: ButtonStyle? = null,
    /** Changes the display of the continue button. */
    open var continueButtonStyle: ButtonStyle? = null,
    /** Changes the display of the resend button. */
    open var resendButtonStyle: ButtonStyle? = null,
    /** Changes the display of the verify button. */
    open var verifyButtonStyle: ButtonStyle? = null
) {
    /**
     * Builder class for building ThemeStyles instances.
     */
    class ThemeStylesBuilder {
        /**
         * Every style starts as null. Cancel, next and continue have no configure method here, so
         * a ThemeStyles built this way always leaves them null.
         */
        private var toolbarStyle: ToolbarStyleConfig? = null
        private var labelStyle: HeadingStyle? = null
        private var textBoxStyle: TextBoxStyle? = null
        private var cancelButtonStyle: ButtonStyle? = null
        private var nextButtonStyle: ButtonStyle? = null
        private var continueButtonStyle: ButtonStyle? = null
        private var resendButtonStyle: ButtonStyle? = null
        private var verifyButtonStyle: ButtonStyle? = null

        /**
         * Builds and returns a [ThemeStyles] instance.
         */
        fun build(): ThemeStyles {
            // Only non-null builder values are copied, so any style not configured stays null in
            // the result, and consumers must handle null styles. The result's properties are open
            // vars and can still be changed after building.
            return ThemeStyles().apply {
                // Apply builder's properties
                this@ThemeStylesBuilder.toolbarStyle?.let { this@apply.toolbarStyle = it }
                this@ThemeStylesBuilder.labelStyle?.let { this@apply.labelStyle = it }
                this@ThemeStylesBuilder.textBoxStyle?.let { this@apply.textBoxStyle = it }
                this@ThemeStylesBuilder.cancelButtonStyle?.let { this@apply.cancelButtonStyle = it }
                this@ThemeStylesBuilder.nextButtonStyle?.let { this@apply.nextButtonStyle = it }
                this@ThemeStylesBuilder.continueButtonStyle?.let { this@apply.continueButtonStyle = it }
                this@ThemeStylesBuilder.resendButtonStyle?.let { this@apply.resendButtonStyle = it }
                this@ThemeStylesBuilder.verifyButtonStyle?.let { this@apply.verifyButtonStyle = it }
            }
        }

        /**
         * Configures the toolbar style using a builder block.
         */
        fun configureToolbarStyle(block: (ToolbarStyleConfig.ToolbarStyleBuilder) -> Unit) {
            // Each call runs the block on a fresh builder, so unset properties take that builder's
            // defaults. A second call replaces the earlier style completely rather than merging
            // with it.
            this.toolbarStyle = ToolbarStyleConfig.ToolbarStyleBuilder().apply(block).build()
        }

        /**
         * Configures the label style using a builder block.
         */
        fun configureLabelStyle(block: (HeadingStyle.HeadingStyleBuilder) -> Unit) {
            this.labelStyle = HeadingStyle.HeadingStyleBuilder().apply(block).build()
        }

        /**
         * Configures the text box style using a builder block.
         */
        fun configureTextBoxStyle(block: (TextBoxStyle.TextBoxStyleBuilder) -> Unit) {
            this.textBoxStyle = TextBoxStyle.TextBoxStyleBuilder().apply(block).build()
        }

        /**
         * Configures the resend button style using a builder block.
         */
        fun configureResendButtonStyle(block: (ButtonStyle.ButtonStyleBuilder) -> Unit) {
            this.resendButtonStyle = ButtonStyle.ButtonStyleBuilder().apply(block).build()
        }

        /**
         * Configures the verify button style using a builder block.
         */
        fun configureVerifyButtonStyle(block: (ButtonStyle.ButtonStyleBuilder) -> Unit) {
            this.verifyButtonStyle = ButtonStyle.ButtonStyleBuilder().apply(block).build()
        }
    }
}
