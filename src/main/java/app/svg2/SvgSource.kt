/*
 * Parses a buffered source's stream into an SvgDocument backed by SvgDocumentImpl.
 */
package app.svg2

import okio.BufferedSource
import com.caverock.androidsvg.SVG as ParsedSvg

internal fun BufferedSource.createDocument(): SvgDocument = SvgDocumentImpl(ParsedSvg.getFromInputStream(inputStream()))
