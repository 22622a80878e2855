package net.norvavio.http;

import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.location.HashUtils;
import app.location.TunableConfig;
import app.metrics.RegistrationClient;
import debug.DebugFlags;
import logging.Logger2;
import network.NetworkClient;
import app.text.StringFormat;

/**
 * Static holder for the server URL, the shared default headers and the active client. Mutators
 * lock on the class.
 */
public abstract class RestClient
{
   public static final Logger2 log = new Logger2("WPS.SPI.RESTClient");

   public static final HashMap headers = new HashMap<String, String>();

   public static volatile String serverUrl;

   public static volatile HttpClient clientInstance;

   public static volatile String clientType;

   /**
    * Sets the default server URL and protocol headers before any request can read them.
    */
   static
   {
      final String endpoint = "https://global.skyhookwireless.com/wps2";
      synchronized (RestClient.class)
      {
         if (log.isLoggable(2))
         {
            log.log(2, "setting server url to: " + endpoint);
         }
         serverUrl = endpoint;
      }

      String protocolVersion = DebugFlags.protoVersion;
      synchronized (RestClient.class)
      {
         if (log.isLoggable(2))
         {
            log.log(2, "Skyhook-Proto-Ver: " + protocolVersion);
         }
         setHeader("Skyhook-Proto-Ver", protocolVersion);
      }

      setHeader("Skyhook-Auth-Ver", "2.3");

      setHeader("Skyhook-Accept", "RetryAfter; MaxRQSize");
   }

   /**
    * Only "apache" and "java" are accepted. Any other name is logged and rejected with
    * IllegalArgumentException, and a null name throws NullPointerException.
    */
   public static HttpClient createClient(String clientType)
   {
      if (clientType.equals("apache"))
      {
         log.log(2, "using Apache HTTP client");
         return new NetworkClient();
      }

      if (clientType.equals("java"))
      {
         log.log(2, "using Java HTTP client");

         final int apiLevel = Build.VERSION.SDK_INT;
         final boolean enableCustomNet
               = TunableConfig.getBoolean("EnableCustomNetworkSupport", "", false);
         final RegistrationClient requestFactory;
         // The custom request factory exists only when the tunable flag is on. Otherwise the
         // client gets null.
         if (!enableCustomNet)
         {
            JavaRequestFactory.log.log(2, "custom network support is disabled");
            requestFactory = null;
         }
         else
         {
            JavaRequestFactory.log.log(2, HashUtils.concat(
                  "using custom network request factory on Android API ", apiLevel));
            requestFactory = new RegistrationClient(1);
         }

         final app.net2.HttpClient client = new app.net2.HttpClient();
         client.log = new Logger2("WPS.SPI.JavaRESTClient");
         client.requests = new ArrayList<>();
         client.responses = new ArrayList<>();
         client.requestFactory = requestFactory;
         return client;
      }

      final String message = "unrecognized client type: ".concat(clientType);
      log.log(5, message);
      throw new IllegalArgumentException(message);
   }

   /**
    * A null argument falls back to the configured URL, read under the class lock. If that is also
    * null, an IOException reports network mode as disabled.
    */
   public static String buildUrl(String serverUrl, String path) throws IOException
   {
      if (serverUrl == null)
      {
         synchronized (RestClient.class)
         {
            serverUrl = RestClient.serverUrl;
         }
      }

      if (serverUrl == null)
      {
         throw new IOException("Network mode is disabled");
      }

      // Remove trailing '/' if necessary.
      final int length = serverUrl.length();
      if (length > 0 && serverUrl.charAt(length - 1) == '/')
      {
         serverUrl = serverUrl.substring(0, length - 1);
      }

      // Get the complete URL.
      return StringFormat.concat(serverUrl, path);
   }

   /**
    * Returns a fresh map on every call, so callers never change the shared headers. With
    * clientAuth, names starting with the auth prefix are dropped and the rest go into a
    * case-insensitive map. Extra headers then replace same-named entries.
    */
   public static synchronized AbstractMap mergeHeaders(TreeMap extraHeaders, boolean clientAuth)
   {
      AbstractMap initialMap = headers;
      if (clientAuth)
      {
         final TreeMap newHeaders = HttpUtils.newHeaderMap();
         for (Map.Entry entry : (Set<Map.Entry>) initialMap.entrySet())
         {
            String key = (String) entry.getKey();
            if (!key.startsWith("Skyhook-Auth-"))
            {
               newHeaders.put(key, (String) entry.getValue());
            }
         }
         initialMap = newHeaders;
      }
      else
      {
         initialMap = new HashMap(headers);
      }

      if (extraHeaders != null)
      {
         initialMap.putAll(extraHeaders);
      }
      return initialMap;
   }

   public static void logResponse(String logTag, HttpResponse2 response) throws IOException
   {
      // The body is inspected only when level-2 logging is on.
      if (!log.isLoggable(2))
      {
         // Log response only when necessary.
         return;
      }

      // Log response code.
      log.log(2, "[%s] response code: %d", logTag, response.statusCode);

      final InputStream inputStream = response.content;
      if (inputStream == null)
      {
         return;
      }

      // Log response content if it is text.
      final String contentType = response.contentType;
      if (contentType == null)
      {
         return;
      }
      log.log(2, "[%s] response content type: %s", logTag, contentType);
      if (!contentType.startsWith("text/"))
      {
         return;
      }

      InputStream stream = inputStream;
      final int logSize = 1024;
      byte[] buffer = new byte[logSize];
      // A stream without mark support is read fully into memory and put back on the response, so
      // logging does not consume the body. The buffer doubles when full: 1024, 2048, 4096.
      if (!stream.markSupported())
      {
         // If input stream does not support mark/reset, copy into a
         // byte array input stream that does.

         int count = 0;
         while (true)
         {
            final int read = stream.read(buffer, count, buffer.length - count);
            if (read <= 0)
            {
               break;
            }
            count += read;
            if (buffer.length == count)
            {
               final byte[] tmp = new byte[buffer.length * 2];
               System.arraycopy(buffer, 0, tmp, 0, buffer.length);
               buffer = tmp;
            }
         }

         stream = new ByteArrayInputStream(buffer, 0, count);
         response.content = stream;
      }
      // The mark allows up to 1024 bytes to be peeked and then reset. A failing reset is swallowed
      // so the finally block does not throw.
      stream.mark(logSize);
      try
      {
         final int count = stream.read(buffer, 0, logSize);
         log.log(2, "[%s] response content: %s", logTag,
               new String(buffer, 0, Math.max(count, 0)));
      }
      finally
      {
         try
         {
            stream.reset();
         }
         catch (IOException ignored)
         {
         }
      }
   }

   public static synchronized void removeHeader(String name)
   {
      if (log.isLoggable(2))
      {
         log.log(2, "removing HTTP header: ".concat(name));
      }
      headers.remove(name);
   }

   public static synchronized void setHeader(String name, String value)
   {
      // A null or empty value removes the header instead of storing it.
      if (value == null || value.isEmpty())
      {
         removeHeader(name);
         return;
      }

      if (log.isLoggable(2))
      {
         // Values of auth-prefixed headers are masked in the log.
         if (name.startsWith("Skyhook-Auth-"))
         {
            // Values of authorization headers are not logged.
            log.log(2, "setting HTTP header \"%s: ...", name);
         }
         else
         {
            log.log(2, "setting HTTP header \"%s: %s\"", name, value);
         }
      }

      headers.put(name, value);
   }

   public static synchronized void refreshClient()
   {
      // A "prototype" client is never replaced here. Otherwise the client is rebuilt only when the
      // configured type, "apache" by default, differs from the current one.
      if ("prototype".equals(clientType))
      {
         return;
      }

      final String type = TunableConfig.getString("HttpClientType", "", "apache");
      if (!type.equals(clientType))
      {
         clientType = type;
         clientInstance = createClient(type);
      }
   }
}
