package hashing;

/**
 * Murmur3 (32-bit) hashing of character sequences, encoded as UTF-8.
 */
public final class Murmur3Hash {

    /**
     * Generate 32-bit Murmur3 hash from the given seed and the UTF-8 encoding of part of the specified {@code CharSequence}.
     * @param charSequence the string to hash
     * @param offset from where to start hashing
     * @param length the number of chars to hash
     * @param seed the seed
     * @return The 32-bit Murmur3 hash of the {@code charSequence}.
     */
    public static int hashUtf8(CharSequence charSequence, int offset, int length, int seed) {
        // The two standard Murmur3 32-bit block multipliers; each full 4-byte block is multiplied
        // by the first, rotated left 15, then multiplied by the second.
        int firstMultiplier = 0xcc9e2d51;
        int secondMultiplier = 0x1b873593;
        // j buffers encoded bytes not yet mixed in, result counts their bits, total counts the hashed bytes
        int j = 0;
        int result = 0;
        int total = 0;

        int cp;
        // With length 0 the loop is skipped and only the seed goes through the final mix, with
        // total 0.
        int end = offset + length;

        int codePoint = 0;
        int codePointLength = 0;
        while (offset < end) {
            cp = charSequence.charAt(offset++);
            if (cp < 0x80) {
                codePointLength = 8;
                codePoint = cp;
            } else if (cp < 0x800) {
                codePointLength = 16;
                codePoint = ((0xC0 | ((cp >> 6) & 0x1F)))
                        | ((0x80 | (cp & 0x3F)) << 8);
            } else if (cp >= 0xD800 && cp <= 0xDFFF && offset < end) {
                // Surrogate followed by another char: the next char is taken as the low half without validation
                int high = cp;
                int low = charSequence.charAt(offset++);
                int character = 0x10000 + (low & 0x3FF) + ((high - 0xD800) << 10);
                codePointLength = 32;
                codePoint = ((0xF0 | (character >> 18)) & 0xFF)
                        | ((0x80 | ((character >> 12) & 0x3F)) << 8)
                        | ((0x80 | ((character >> 6) & 0x3F)) << 16)
                        | ((0x80 | (character & 0x3F)) << 24);
            } else {
                // Also reached by a surrogate that is the last char in range; it is then encoded
                // as three bytes.
                codePointLength = 24;
                codePoint = (0xE0 | ((cp >> 12) & 0xF))
                        | ((0x80 | ((cp >> 6) & 0x3F)) << 8)
                        | ((0x80 | (cp & 0x3F)) << 16);
            }

            // Bytes are packed little-endian above the bits already buffered. For example, three
            // ASCII chars leave result at 24; a 16-bit code point then makes 40, so one block is
            // mixed and 8 bits carry over.
            j |= codePoint << result;
            result += codePointLength;

            if (result >= 32) {
                int k = j * firstMultiplier;
                k = (k << 15) | (k >>> 17);
                k *= secondMultiplier;
                seed ^= k;
                seed = (seed << 13) | (seed >>> 19);
                // Subtracting 430675100 equals adding the standard constant 0xe6546b64 in two's
                // complement.
                seed = (seed * 5) - 430675100;
                result -= 32;
                // Java masks int shift counts to 5 bits, so an exact fit of a 4-byte code point
                // would shift by 32 and keep it whole; j must be cleared explicitly.
                if (result != 0) {
                    // Keeps only the high bits of this code point that did not fit in the block
                    // just mixed.
                    j = codePoint >>> (codePointLength - result);
                } else {
                    j = 0;
                }
                total += 4;
            }
        }

        // A tail of 1 to 3 bytes is mixed without the rotate and add steps; result >> 3 turns its
        // bit count into bytes.
        if (result > 0) {
            total += (result >> 3);
            int k = j * firstMultiplier;
            k = (k << 15) | (k >>> 17);
            k *= secondMultiplier;
            seed ^= k;
        }

        // Standard Murmur3 finalization over the total byte count.
        seed ^= total;
        seed ^= (seed >>> 16);
        seed *= 0x85ebca6b;
        seed ^= seed >>> 13;
        seed *= 0xc2b2ae35;
        seed ^= (seed >>> 16);

        return seed;
    }
}
