/*
 * Declares an encoder that writes an object through an untyped context object.
 */
package codec;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ObjectEncoder<T> {
  void encode(@NonNull Object obj, @NonNull Object objectEncoderContext) throws IOException;
}
