/*
 * Fetches the body of an HTTP GET as text on a background thread and delivers it to a listener on
 * the UI thread. doInBackground applies the connect timeout from the Welrolix singleton when one
 * is set. It then reads the stream in 1024-char chunks through an InputStreamReader into a
 * StringBuilder, and returns null on failure. onPostExecute maps null to error(), and any other
 * string, including an empty body, to success().
 */
package com.welrolix.nanoclient.network;

import android.net.Uri;
import android.os.AsyncTask;

import com.appdynamics.eumagent.runtime.c;
import com.welrolix.nanoclient.Welrolix;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class GetHttpTask extends AsyncTask<Void, Void, String> {

    private HttpResponse responseListener;
    private URL url;

    public GetHttpTask(Uri uri, HttpResponse listener) {
        responseListener = listener;

        try {
            this.url = new URL(uri.toString());
        } catch (MalformedURLException e) {
            // The listener is told in the constructor, and url is left null.
            listener.error();
        }
    }

    public GetHttpTask(String uri, HttpResponse listener) {
        responseListener = listener;

        try {
            this.url = new URL(uri);
        } catch (MalformedURLException e) {
            listener.error();
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            StringBuilder sb = new StringBuilder();
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");

            // The ×1000 turns seconds into the milliseconds setConnectTimeout expects, so 10
            // becomes 10000. A value of zero, or an uninitialized Welrolix, keeps the default.
            if (Welrolix.isInitialized() && Welrolix.getInstance().getHttpRequestTimeout() != 0) {
                urlConnection.setConnectTimeout(Welrolix.getInstance().getHttpRequestTimeout() * 1000);
            }
            InputStream in = c.c(urlConnection);

            // No charset is passed, so the bytes are decoded with the platform's default charset.
            InputStreamReader isw = new InputStreamReader(in);
            int data, size = 1024;
            char[] buffer = new char[size];

            try {
                while ((data = isw.read(buffer)) != -1) {
                    sb.append(buffer, 0, data);
                }
            } finally {
                // Both closes sit in a try whose finally disconnects, so the connection is
                // released even if a close throws.
                try {
                    isw.close();
                    in.close();
                } finally {
                    urlConnection.disconnect();
                }
            }

            return sb.toString();
        } catch (NullPointerException | IOException e) {
            // A null result is the only sign of failure, and the exception itself is dropped.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String str) {
        if (str == null) {
            responseListener.error();
        } else {
            responseListener.success(str);
        }
    }
}
