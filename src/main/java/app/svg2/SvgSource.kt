package app.svg2

import okio.BufferedSource as e_2
import svgmodel.ParsedSvg

/**
 * Each call parses again and wraps the result in a new document.
 */
internal fun e_2.createDocument(): SvgDocument = SvgDocumentImpl(ParsedSvg.parse(inputStream()))
