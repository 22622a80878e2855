/*
 * Wraps an HttpURLConnection to turn a failed response into a readable message. readErrorBody
 * returns null for a 2xx code; otherwise it returns a status line plus the error stream's text.
 * close disconnects the connection.
 */
package app.network.cache;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String readErrorBody() {
        try {
            // Any 2xx code, such as 200 or 204, counts as success. An IOException here is
            // swallowed, so the block below asks for the code again.
            if (connection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }
        try {
            StringBuilder builder = new StringBuilder();
            // Example: a 404 whose error body is the single line missing yields the header line,
            // then missing and a newline.
            builder.append("Unable to fetch ")
                    .append(connection.getURL())
                    .append(". Failed with ")
                    .append(connection.getResponseCode())
                    .append("\n");

            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                return builder.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder errorBuilder = new StringBuilder();

            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    errorBuilder.append(line).append('\n');
                }
            } finally {
                // Failures while closing are ignored, so they cannot replace the text already
                // read.
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }

            builder.append(errorBuilder.toString());
            return builder.toString();
        } catch (IOException e) {
            com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
