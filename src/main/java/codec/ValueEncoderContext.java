/*
 * Context for writing one value, as a nullable string or a boolean; each add returns a context for
 * chaining.
 */
package codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueEncoderContext {

  @NonNull
  ValueEncoderContext add(@Nullable String value) throws IOException;

  @NonNull
  ValueEncoderContext add(boolean value) throws IOException;
}
