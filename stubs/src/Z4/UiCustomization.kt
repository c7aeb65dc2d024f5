package Z4

/**
 * Stand-in for the card 3-D Secure library's challenge-screen styles (com.solretix Cardinal SDK underneath, not served
 * by any registry), under the short names the app's ThreeDSecureFactory calls: j.a builds the UI customization (i_2)
 * from the toolbar (h_2), text box (g), button (e_2) and label (f) styles. The values are only kept.
 */
object j {
    fun a(block: i_2.a_2.() -> Unit): i_2 = i_2.a_2().apply(block).build()
}

class i_2(
    val toolbar: h_2?,
    val textBox: g?,
    val verifyButton: e_2?,
    val resendButton: e_2?,
    val label: f?
) {
    class a_2 {
        private var toolbar: h_2? = null
        private var textBox: g? = null
        private var verifyButton: e_2? = null
        private var resendButton: e_2? = null
        private var label: f? = null

        fun e(block: h_2.a_2.() -> Unit) { toolbar = h_2.a_2().apply(block).build() }
        fun d(block: g.a_2.() -> Unit) { textBox = g.a_2().apply(block).build() }
        fun f(block: e_2.a_2.() -> Unit) { verifyButton = e_2.a_2().apply(block).build() }
        fun c(block: e_2.a_2.() -> Unit) { resendButton = e_2.a_2().apply(block).build() }
        fun b(block: f.a_2.() -> Unit) { label = f.a_2().apply(block).build() }

        fun build() = i_2(toolbar, textBox, verifyButton, resendButton, label)
    }
}

/** Toolbar: text colour, font, background colour, title, subtitle. */
class h_2(val textColor: Int, val font: String?, val backgroundColor: Int, val title: String?, val subtitle: String?) {
    class a_2 {
        private var textColor = 0
        private var font: String? = null
        private var backgroundColor = 0
        private var title: String? = null
        private var subtitle: String? = null

        fun e(textColor: Int) { this.textColor = textColor }
        fun f(font: String) { this.font = font }
        fun b(backgroundColor: Int) { this.backgroundColor = backgroundColor }
        fun c(title: String) { this.title = title }
        fun d(subtitle: String) { this.subtitle = subtitle }

        fun build() = h_2(textColor, font, backgroundColor, title, subtitle)
    }
}

/** Text box: text colour, border colour. */
class g(val textColor: Int, val borderColor: Int) {
    class a_2 {
        private var textColor = 0
        private var borderColor = 0

        fun c(textColor: Int) { this.textColor = textColor }
        fun b(borderColor: Int) { this.borderColor = borderColor }

        fun build() = g(textColor, borderColor)
    }
}

/** Button: text colour, font, background colour, corner radius. */
class e_2(val textColor: Int, val font: String?, val backgroundColor: Int, val cornerRadius: Int) {
    class a_2 {
        private var textColor = 0
        private var font: String? = null
        private var backgroundColor = 0
        private var cornerRadius = 0

        fun d(textColor: Int) { this.textColor = textColor }
        fun e(font: String) { this.font = font }
        fun b(backgroundColor: Int) { this.backgroundColor = backgroundColor }
        fun c(cornerRadius: Int) { this.cornerRadius = cornerRadius }

        fun build() = e_2(textColor, font, backgroundColor, cornerRadius)
    }
}

/** Label: text font, heading font, text colour, heading colour. */
class f(val font: String?, val headingFont: String?, val textColor: Int, val headingColor: Int) {
    class a_2 {
        private var font: String? = null
        private var headingFont: String? = null
        private var textColor = 0
        private var headingColor = 0

        fun e(font: String) { this.font = font }
        fun c(headingFont: String) { this.headingFont = headingFont }
        fun b(textColor: Int) { this.textColor = textColor }
        fun d(headingColor: Int) { this.headingColor = headingColor }

        fun build() = f(font, headingFont, textColor, headingColor)
    }
}
