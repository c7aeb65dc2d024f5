/*
 * Raises the GCM hash subkey H to a given power in GF(2^128). init must run first to load H from
 * 16 big-endian bytes into two longs. multiplyH then computes H to the power requestor by
 * square-and-multiply on a private copy, so the stored H stays unchanged. It writes the 16-byte
 * result into the output array.
 */
package com.solretix.challenge;

public final class GcmMultiplier implements CryptoAcademyPresenterApi {
    private long[] hashSubKey;

    /**
     * Bytes 0 to 7 fill word 0 and bytes 8 to 15 fill word 1, so the input needs at least 16
     * bytes; masking the low int keeps its sign from spreading into the high half.
     */
    @Override
    public final void init(byte[] cryptoParticipantId) {
        long[] longArray = new long[2];
        int index = 0;
        for (int j = 0; j < 2; j++) {
            int n = Pack.bigEndianToInt(cryptoParticipantId, index);
            long l = (n & 0xffffffffL) << 32;
            int n2 = Pack.bigEndianToInt(cryptoParticipantId, index + 4);
            longArray[j] = l | ((long) n2 & 0xffffffffL);
            index += 8;
        }
        this.hashSubKey = longArray;
    }

    @Override
    public final void multiplyH(long requestor, byte[] messageId) {
        long requestor_1 = requestor;
        long[] beaconState = new long[2];
        // Long.MIN_VALUE in word 0 with word 1 zero is the field's one in GCM's reflected bit
        // order, so a requestor of zero or less yields one.
        beaconState[0] = Long.MIN_VALUE;
        if (requestor_1 > 0) {
            long[] worker = this.hashSubKey;
            // Squaring happens in place, so it works on a copy to keep hashSubKey intact across
            // calls.
            long[] cryptoParticipantId = worker == null ? null : new long[worker.length];
            if (worker == null) {
                worker = null;
            } else {
                System.arraycopy(worker, 0, cryptoParticipantId, 0, worker.length);
                worker = cryptoParticipantId;
            }
            do {
                // Example: requestor 5 (binary 101): bit set, result H, square to H^2; bit clear,
                // square to H^4; bit set, result H^5; the loop stops once the shifted count
                // reaches zero.
                if ((1L & requestor_1) != 0L) {
                    GcmUtils.multiply(beaconState, worker);
                }
                // square the running power and reduce it in GF(2^128)
                long[] renewBinding = new long[4];
                Gf2Utils.expand64To128(worker[0], renewBinding, 0);
                Gf2Utils.expand64To128(worker[1], renewBinding, 2);
                long n3 = renewBinding[0];
                long n1 = renewBinding[1];
                long n = renewBinding[2];
                long n2 = renewBinding[3];
                // Shifts by 63, 62, 57 and 1, 2, 7 fold the high 128 bits back using the GCM
                // polynomial x^128 + x^7 + x^2 + x + 1.
                long n7 = n ^ (n2 << 63 ^ n2 << 62 ^ n2 << 57);
                n = n7 ^ n7 >>> 1 ^ n7 >>> 2 ^ n7 >>> 7;
                n2 ^= n2 >>> 1 ^ n2 >>> 2 ^ n2 >>> 7;
                worker[0] = n3 ^ n;
                worker[1] = n1 ^ n2 ^ (n7 << 63 ^ n7 << 62 ^ n7 << 57);
                requestor_1 >>>= 1;
            } while (requestor_1 > 0);
        }
        int j = 0;
        int i = 0;
        // messageId needs at least 16 bytes; word 0 then word 1 are written big-endian.
        while (i < 2) {
            long n = beaconState[i];
            Pack.intToBigEndian((int) (n >>> 32), messageId, j);
            Pack.intToBigEndian((int) n, messageId, j + 4);
            j += 8;
            ++i;
        }
    }
}
