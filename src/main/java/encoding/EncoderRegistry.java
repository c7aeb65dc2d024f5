package encoding;

import androidx.annotation.NonNull;

import codec.d;

/**
 * Implemented by an object which accepts encoders for different types
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {

  /**
   * Register an object Encoder
   *
   * @param type    the type of the object
   * @param encoder the encoder for the object
   * @return the EncoderRegistry
   */
  @NonNull <U> T registerEncoder(@NonNull Class<U> type, @NonNull d<? super U> encoder);
}
