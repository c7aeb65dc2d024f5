/*
 * Builds a ToolbarStyle from background color, title and subtitle, after which StyleBuilder.create
 * adds the shared text color, font name and size.
 */
package threedsecure.dsl

import customization.ToolbarStyle

internal class ToolbarStyleBuilder : StyleBuilder<ToolbarStyle>() {
    var backgroundColor: String = ""
    var title: String = ""
    var subtitle: String = ""

    fun build(): ToolbarStyle = create { createToolbarStyle(this) }

    private fun createToolbarStyle(builder: ToolbarStyleBuilder): ToolbarStyle =
        ToolbarStyle().apply {
            setBackgroundColor(builder.backgroundColor)
            setTitle(builder.title)
            setSubtitle(builder.subtitle)
        }
}
