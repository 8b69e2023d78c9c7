/*
 * Checks on a background thread whether a connection to the feeds base URL can be opened, then
 * hands the result to the consumer on the main thread through onPostExecute. Creating the object
 * is what runs the check.
 */
package com.garnevo.wwethemesongs.util;

import android.os.AsyncTask;

import com.garnevo.wwethemesongs.Constants;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

// Tells the consumer whether the feeds host answers.
public class InternetCheck extends AsyncTask<Void, Void, Boolean> {
    private final Consumer consumer;

    public interface Consumer {
        void accept(Boolean isConnected);
    }

    public InternetCheck(Consumer consumer) {
        this.consumer = consumer;
        // Because execute runs in the constructor, each instance runs once and must be created on
        // the main thread, as AsyncTask requires.
        execute();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            URLConnection connection = new URL(Constants.baseJSONURL).openConnection();
            connection.setConnectTimeout(1500);
            // connect only opens the connection and reads no response, so a host that answers 404
            // still yields true.
            connection.connect();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isConnected) {
        consumer.accept(isConnected);
    }
}
