/*
 * Supplies a new SvgDecoder.Factory each time factory is called.
 */
package app.svg2

import app.svg.SvgDecoder
import coil3.util.e_2

class SvgDecoderFactoryProvider : e_2 {

  override fun factory(): SvgDecoder.Factory = SvgDecoder.Factory()
}
