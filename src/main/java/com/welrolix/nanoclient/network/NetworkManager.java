/*
 * Static shortcuts that build a GetHttpTask for a Uri or string address and start it immediately.
 */
package com.welrolix.nanoclient.network;

import android.net.Uri;

public class NetworkManager {

    public static void Get(Uri uri, HttpResponse listener) {
        new GetHttpTask(uri, listener).execute();
    }

    public static void Get(String uri, HttpResponse listener) {
        new GetHttpTask(uri, listener).execute();
    }
}
