package app.svg2

import okio.BufferedSource as e_2
import com.caverock.androidsvg.SVG as ParsedSvg

/**
 * Each call parses again and wraps the result in a new document.
 */
internal fun e_2.createDocument(): SvgDocument = SvgDocumentImpl(ParsedSvg.getFromInputStream(inputStream()))
