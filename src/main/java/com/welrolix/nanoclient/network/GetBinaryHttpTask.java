/*
 * Downloads the body of an HTTP GET into memory on a background thread and hands the bytes to a
 * listener on the UI thread. The constructor parses the address. doInBackground copies the
 * response in 1024-byte chunks into a ByteArrayOutputStream. onPostExecute then calls success with
 * the bytes, or error when the result is null.
 */
package com.welrolix.nanoclient.network;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.appdynamics.eumagent.runtime.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class GetBinaryHttpTask extends AsyncTask<Void, Void, ByteArrayOutputStream> {

    private HttpBinaryResponse responseListener;
    private URL url;

    /**
     * success receives the whole body as one array, and error carries no detail about the cause.
     */
    public interface HttpBinaryResponse {
        public void success(byte[] data);
        public void error();
    }

    public GetBinaryHttpTask(Uri uri, HttpBinaryResponse listener) {
        responseListener = listener;

        try {
            url = new URL(uri.toString());
        } catch (MalformedURLException e) {
            // url is left null here, and the listener hears of the failure during construction, on
            // the caller's thread.
            listener.error();
        }
    }

    public GetBinaryHttpTask(String uri, HttpBinaryResponse listener) {
        responseListener = listener;

        try {
            url = new URL(uri);
        } catch (MalformedURLException e) {
            listener.error();
        }
    }

    @Override
    protected ByteArrayOutputStream doInBackground(Void... voids) {
        try {
            Log.i("image fetch", "start - " + url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");

            InputStream in = c.c(urlConnection);
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            byte buffer[] = new byte[1024];
            int bytesRead;
            try {
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
            } finally {
                try {
                    in.close();
                } finally {
                    urlConnection.disconnect();
                }
            }
            Log.i("image fetch", "end   - " + url);
            return out;
        } catch (NullPointerException | IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ByteArrayOutputStream bytes) {
        if (bytes == null) {
            responseListener.error();
        } else {
            responseListener.success(bytes.toByteArray());

            try {
                // Closing a ByteArrayOutputStream has no effect, so the empty catch loses nothing.
                bytes.close();
            } catch (IOException e) {}
        }
    }
}
