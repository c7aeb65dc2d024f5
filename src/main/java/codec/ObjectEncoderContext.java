/*
 * Context for writing an object's properties: each add overload records one value under an
 * AdditionalDetailsContract key and returns a context, so calls can be chained.
 */
package codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ObjectEncoderContext {

  /**
   * Only this overload accepts null; primitive values have their own overloads and need no boxing.
   */
  @NonNull
  ObjectEncoderContext add(@NonNull AdditionalDetailsContract property, @Nullable Object value)
      throws IOException;

  @NonNull
  ObjectEncoderContext add(@NonNull AdditionalDetailsContract property, int value)
      throws IOException;

  @NonNull
  ObjectEncoderContext add(@NonNull AdditionalDetailsContract property, long value)
      throws IOException;

  @NonNull
  ObjectEncoderContext add(@NonNull AdditionalDetailsContract property, double value)
      throws IOException;

  @NonNull
  ObjectEncoderContext add(@NonNull AdditionalDetailsContract property, boolean value)
      throws IOException;
}
