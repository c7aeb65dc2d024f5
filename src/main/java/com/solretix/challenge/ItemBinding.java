/*
 * Reads, once at construction, whether the host app holds the phone-state, Bluetooth,
 * coarse-location, fine-location and Wi-Fi-state permissions, and keeps each answer in an instance
 * flag that the public getters return. The constructor calls checkPermissions, which asks
 * ContextCompat about each permission in a fixed order and passes each result to the matching
 * private setter. Every method also rewrites the two static counters, which all instances share,
 * so the counter values a call sees depend on every earlier call in the process.
 */
package com.solretix.challenge;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Records which runtime permissions the host app holds.
 */
public final class ItemBinding {
    // Counters updated on every call; certain parities make a call throw.
    private static int bitIndex = 1;
    /**
     * Starts at zero. Each update to either counter is some counter plus a positive constant,
     * taken mod 128, so both counters stay within 0..127.
     */
    private static int bitScratch;
    /**
     * Defaults to false and is set only from checkPermissions through its private setter.
     */
    private boolean bluetoothState;
    private boolean coarseLocation;
    private boolean fineLocation;
    private boolean phoneState;
    private boolean wifiState;

    /**
     * Clears every flag and then fills them from the permission state at this moment; later grants
     * or revocations are not seen by this instance.
     */
    public ItemBinding(Context context) {
        this.phoneState = false;
        this.bluetoothState = false;
        this.coarseLocation = false;
        this.fineLocation = false;
        this.wifiState = false;
        // The setters are private and called only from here, so the flags keep these values for
        // the life of the object.
        checkPermissions(context);
    }

    public final boolean getWifiState() {
        int scratch = bitScratch;
        // (a & b) + (a | b) equals a + b, so i is scratch + 117; with scratch 10, i is 127 and
        // bitIndex becomes 127.
        int i = (scratch & 117) + (scratch | 117);
        bitIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        boolean state = this.wifiState;
        // (a ^ b) + ((a & b) << 1) is also a + b, so bitIndex ends as (scratch + 27) % 128.
        bitIndex = ((scratch ^ 27) + ((scratch & 27) << 1)) % 128;
        return state;
    }

    public final boolean getPhoneState() {
        int index = bitIndex;
        // Adds 48 and subtracts 1, so i is index + 47.
        int i = (index & 48) + (index | 48) - 1;
        bitScratch = i % 128;
        int i1 = i % 2;
        boolean state = this.phoneState;
        if (i1 != 0) {
            int i2 = 31 / 0;
        }
        return state;
    }

    private void setPhoneState(boolean granted) {
        int scratch = bitScratch;
        // i is 2 * (scratch | 125) and i1 is -(scratch ^ 125); the next line adds them to give
        // scratch + 125. For example, scratch 3 gives 254 - 126 = 128, so bitIndex becomes 0.
        int i = (scratch ^ 125 | scratch & 125) << 1;
        int i1 = -(~scratch & 125 | scratch & ~125);
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        bitIndex = i2 % 128;
        int i3 = i2 % 2;
        this.phoneState = granted;
        if (i3 == 0) {
            throw null;
        }
    }

    public final boolean getBluetoothState() {
        int scratch = bitScratch;
        int i = scratch & 81;
        // The nested negations and complement reduce to (scratch ^ 81) + 2 * (scratch & 81), which
        // is scratch + 81.
        int i1 = (((scratch | 81) & ~i) - ~-(-(i << 1)) - 1) % 128;
        bitIndex = i1;
        boolean state = this.bluetoothState;
        int i2 = i1 & 19;
        // Sums i1 and 19 the same way, so bitScratch becomes (bitIndex + 19) % 128.
        int i3 = ((i1 | 19) & ~i2) + (i2 << 1);
        bitScratch = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return state;
    }

    private void setBluetoothState(boolean granted) {
        int scratch = bitScratch;
        this.bluetoothState = granted;
        bitIndex = (scratch + 75) % 128;
    }

    private void setCoarseLocation(boolean granted) {
        int scratch = bitScratch;
        this.coarseLocation = granted;
        // 2 * (scratch | 125) - (scratch ^ 125) equals scratch + 125.
        int i = ((scratch ^ 125 | scratch & 125) << 1) - (~scratch & 125 | scratch & ~125);
        bitIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 48 / 0;
        }
    }

    public final boolean getCoarseLocation() {
        int scratch = bitScratch;
        int i = scratch & 13;
        int i1 = scratch ^ 13 | i;
        // i is scratch & 13 and i1 is scratch | 13; their sum gives scratch + 13.
        int i2 = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        bitIndex = i2;
        boolean state = this.coarseLocation;
        int i3 = ((i2 | 64) << 1) - (i2 ^ 64);
        // ~x + (x << 1) equals x - 1, so i4 is i2 + 63.
        int i4 = ~i3 + (i3 << 1);
        bitScratch = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return state;
    }

    private void setFineLocation(boolean granted) {
        int index = bitIndex;
        int i = index & 71;
        int i1 = (index | 71) & ~i;
        int i2 = -(-(i << 1));
        // i1 is index ^ 71 and i2 is 2 * (index & 71), so i3 is index + 71.
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        bitScratch = i3 % 128;
        int i4 = i3 % 2;
        this.fineLocation = granted;
        if (i4 != 0) {
            int i5 = 45 / 0;
        }
    }

    public final boolean getFineLocation() {
        int index = bitIndex;
        boolean state = this.fineLocation;
        int i = index & 97;
        int i1 = (index ^ 97 | i) << 1;
        int i2 = -((index | 97) & ~i);
        // i1 is 2 * (index | 97) and i2 is -(index ^ 97), so i3 is index + 97.
        int i3 = (i1 & i2) + (i2 | i1);
        bitScratch = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 49 / 0;
        }
        return state;
    }

    private void setWifiState(boolean granted) {
        int scratch = bitScratch;
        int i = scratch & 55;
        int i1 = -(-(scratch ^ 55 | i));
        // Sums scratch & 55 and scratch | 55, so bitIndex becomes (scratch + 55) % 128.
        int i2 = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        bitIndex = i2;
        this.wifiState = granted;
        int i3 = i2 & ~65 | ~i2 & 65;
        int i4 = -(-((i2 & 65) << 1));
        // i3 is i2 ^ 65 and i4 is 2 * (i2 & 65), so bitScratch becomes (bitIndex + 65) % 128.
        bitScratch = ((i3 & i4) + (i3 | i4)) % 128;
    }

    /**
     * Checks the five permissions in a fixed order: phone state, Bluetooth, coarse location, fine
     * location, Wi-Fi state. A checkSelfPermission result of 0 is
     * PackageManager.PERMISSION_GRANTED; any other value stores false.
     */
    private void checkPermissions(Context context) {
        int index = bitIndex;
        bitScratch = ((index ^ 55) + ((index & 55) << 1)) % 128;
        boolean phoneGranted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
            int index1 = bitIndex;
            int i = index1 & 13;
            int i1 = index1 ^ 13 | i;
            bitScratch = ((i ^ i1) + ((i1 & i) << 1)) % 128;
            phoneGranted = true;
        } else {
            int index1 = bitIndex;
            // 2 * (x | 66) - (x ^ 66) - 1 equals x + 65.
            bitScratch = (((index1 | 66) << 1) - (index1 ^ 66) - 1) % 128;
            phoneGranted = false;
        }
        setPhoneState(phoneGranted);
        // From API 31 the Bluetooth flag follows BLUETOOTH_CONNECT; older releases check the
        // BLUETOOTH permission instead.
        if (Build.VERSION.SDK_INT >= 31) {
            int index1 = bitIndex;
            int i = index1 & 63;
            int i1 = -(-(index1 | 63));
            bitScratch = ((i ^ i1) + ((i1 & i) << 1)) % 128;
            boolean bluetoothGranted;
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0) {
                int scratch = bitScratch;
                int i2 = (scratch & 49) + (scratch | 49);
                bitIndex = i2 % 128;
                bluetoothGranted = i2 % 2 != 0;
                int i3 = scratch & 31;
                int i4 = -(-(scratch ^ 31 | i3));
                bitIndex = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
            } else {
                int scratch = bitScratch;
                int i2 = scratch & 103;
                int i3 = scratch ^ 103 | i2;
                bitIndex = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
                bluetoothGranted = false;
            }
            setBluetoothState(bluetoothGranted);
            bitIndex = (bitScratch + 21) % 128;
        } else {
            boolean bluetoothGranted;
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH") == 0) {
                int scratch = bitScratch;
                int i = (scratch ^ 69 | scratch & 69) << 1;
                int i1 = -(~scratch & 69 | scratch & ~69);
                // Reduces to scratch + 69; the next line then adds 61 to that result.
                int i2 = ((i & i1) + (i1 | i)) % 128;
                bitIndex = i2;
                bitScratch = ((i2 ^ 61) + ((i2 & 61) << 1)) % 128;
                bluetoothGranted = true;
            } else {
                int scratch = bitScratch;
                bitIndex = (((scratch | 23) << 1) - (scratch ^ 23)) % 128;
                bluetoothGranted = false;
            }
            setBluetoothState(bluetoothGranted);
            int scratch = bitScratch;
            int i = scratch & 51;
            bitIndex = (i + (scratch ^ 51 | i)) % 128;
        }
        boolean coarseGranted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            int scratch = bitScratch;
            int i = scratch & 111;
            int i1 = (scratch ^ 111 | i) << 1;
            int i2 = -((scratch | 111) & ~i);
            int i3 = ((i1 & i2) + (i2 | i1)) % 128;
            bitIndex = i3;
            int i4 = (i3 ^ 55 | i3 & 55) << 1;
            int i5 = -(55 & ~i3 | i3 & ~55);
            bitScratch = ((i4 & i5) + (i4 | i5)) % 128;
            coarseGranted = true;
        } else {
            int index1 = bitIndex;
            int i = index1 & 19;
            // The expression simplifies to (x & 19) + (x | 19), which is x + 19.
            bitScratch = (i - ~-(-(index1 ^ 19 | i)) - 1) % 128;
            coarseGranted = false;
        }
        setCoarseLocation(coarseGranted);
        boolean fineGranted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            int scratch = bitScratch;
            int i = scratch ^ 77;
            int i1 = (scratch & 77) << 1;
            bitIndex = ((i & i1) + (i1 | i)) % 128;
            fineGranted = true;
        } else {
            int index1 = bitIndex;
            int i = (index1 ^ 80) + ((index1 & 80) << 1);
            // i is index + 80, and ~i + (i << 1) is i - 1, so bitScratch becomes (index + 79) %
            // 128.
            bitScratch = (~i + (i << 1)) % 128;
            fineGranted = false;
        }
        setFineLocation(fineGranted);
        boolean wifiGranted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == 0) {
            int scratch = bitScratch;
            int i = (scratch ^ 89 | scratch & 89) << 1;
            int i1 = -(scratch & ~89 | ~scratch & 89);
            int i2 = (i & i1) + (i | i1);
            bitIndex = i2 % 128;
            wifiGranted = i2 % 2 != 0;
            int i3 = scratch & 1;
            int i4 = -(-(scratch ^ 1 | i3));
            bitIndex = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
        } else {
            int i = bitScratch + 70;
            // Again ~i + 2i equals i - 1, so bitIndex becomes (scratch + 69) % 128.
            bitIndex = (~i + (i << 1)) % 128;
            wifiGranted = false;
        }
        setWifiState(wifiGranted);
        int scratch = bitScratch;
        int i = scratch & 21;
        int i1 = -(-(scratch | 21));
        // i and i1 are scratch & 21 and scratch | 21, so i2 is scratch + 21. For example, scratch
        // 100 gives 121.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        bitIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 51 / 0;
        }
    }
}
