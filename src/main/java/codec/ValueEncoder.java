/*
 * Declares an encoder that writes a single value through an untyped context object.
 */
package codec;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueEncoder <T>{
    void encode(@NonNull Object value, @NonNull Object valueEncoderContext) throws IOException;
}
