/*
 * An OkHttp interceptor with two behaviours, fixed by which constructor ran. With preferences it
 * adds authorization, client, work-order and device headers taken from stored state. With a cookie
 * jar it fills in the standard request headers and proceeds. It then saves the response cookies
 * and transparently unzips a gzip body it requested itself. Both paths cast the chain to
 * RealInterceptorChain, so they must run inside OkHttp's own chain.
 */
package app.net;

import br.com.fenvedor.magictool.data.entity.response.KeyCloakTokenModel;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;

import app.auth.AppPreferences;
import kotlin.text.StringsKt;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.http.RealResponseBody;
import okio.GzipSource;
import okio.Okio;
import java.util.List;

public final class HeadersInterceptor implements Interceptor {
  /** 0 adds the app's own headers, 1 adds the standard HTTP headers. */
  public final int mode;
  /**
   * Holds AppPreferences in mode 0 and a CookieJar in mode 1; intercept casts it back by mode, so
   * the two must match.
   */
  public final Object dependency;

  public HeadersInterceptor(AppPreferences preferences) {
    mode = 0;
    this.dependency = preferences;
  }

  public HeadersInterceptor(CookieJar cookieJar) {
    mode = 1;
    this.dependency = cookieJar;
  }

  @Override public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    switch (mode) {
      case 0: {
        AppPreferences preferences = (AppPreferences) dependency;
        KeyCloakTokenModel token = preferences.getKeyCloakToken();
        OrderByUserModel order = preferences.getOrderByUser();
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request userRequest = realChain.request();
        Request.Builder requestBuilder = userRequest.newBuilder();

        // Authorization and client headers are added only when the stored token has a refresh or
        // access token; without one the request still gets the order and idMobile headers.
        if ((token != null ? token.getRefreshToken() : null) != null
            || (token != null ? token.getAccessToken() : null) != null) {
          HttpUrl url = userRequest.url();
          // A URL containing "refresh" in any letter case is sent with the refresh token, while
          // every other URL uses the access token.
          String authorization = StringsKt.contains(url.toString(), "refresh", true)
              ? "Bearer " + token.getRefreshToken()
              : "Bearer " + token.getAccessToken();
          // A request that carries a NoToken header, or whose URL contains lowercase "pdf", goes
          // out without Authorization; the NoToken header itself stays on the request.
          if (userRequest.headers("NoToken").isEmpty() && !StringsKt.contains(url.toString(), "pdf", false)) {
            requestBuilder.addHeader("Authorization", authorization);
          }
          requestBuilder.addHeader("Client-Version", "3.12.102");
          requestBuilder.addHeader("Client-Type", "mobile");
        }

        // Each order header is sent only for a non-empty value, and a null order adds none of the
        // three.
        String apptNumber = order != null ? order.getApptNumber() : null;
        if (apptNumber != null && apptNumber.length() != 0) {
          String value = order != null ? order.getApptNumber() : null;
          requestBuilder.addHeader("Appt-Number", value == null ? "" : value);
        }

        String activityId = order != null ? order.getActivityId() : null;
        if (activityId != null && activityId.length() != 0) {
          String value = order != null ? order.getActivityId() : null;
          requestBuilder.addHeader("Activity-Id", value == null ? "" : value);
        }

        String designator = order != null ? order.getDesignator() : null;
        if (designator != null && designator.length() != 0) {
          String value = order != null ? order.getDesignator() : null;
          requestBuilder.addHeader("Designator", value == null ? "" : value);
        }

        preferences.getIdMobile();
        // idMobile is added on every mode-0 request, whatever the token or order state.
        requestBuilder.addHeader("idMobile", preferences.getIdMobile());
        return realChain.proceed(requestBuilder.build());
      }
      default: {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request userRequest = realChain.request();

        Request.Builder requestBuilder = userRequest.newBuilder();
        // A known length sets Content-Length and removes Transfer-Encoding. A length of -1,
        // meaning unknown, switches to chunked and removes Content-Length, so the two never appear
        // together.
        RequestBody requestBody = userRequest.body();
        if (requestBody != null) {
          MediaType contentType = requestBody.contentType();
          if (contentType != null) {
            requestBuilder.header("Content-Type", contentType.toString());
          }

          long contentLength = requestBody.contentLength();
          if (contentLength != -1L) {
            requestBuilder.header("Content-Length", String.valueOf(contentLength));
            requestBuilder.removeHeader("Transfer-Encoding");
          } else {
            requestBuilder.header("Transfer-Encoding", "chunked");
            requestBuilder.removeHeader("Content-Length");
          }
        }

        HttpUrl url = userRequest.url();
        if (userRequest.header("Host") == null) {
          // toHostHeader gives the host and adds the port only when it differs from the scheme's
          // default; for example, https on port 8443 keeps ":8443".
          requestBuilder.header("Host", Util.toHostHeader(url, false));
        }

        if (userRequest.header("Connection") == null) {
          requestBuilder.header("Connection", "Keep-Alive");
        }

        // If we add an "Accept-Encoding: gzip" header field, we're responsible for also decompressing
        // the transfer stream.
        boolean transparentGzip = false;
        // Gzip is not requested when a Range header is present, because byte ranges of a
        // compressed body do not line up with the original bytes.
        if (userRequest.header("Accept-Encoding") == null && userRequest.header("Range") == null) {
          requestBuilder.header("Accept-Encoding", "gzip");
          transparentGzip = true;
        }

        CookieJar cookieJar = (CookieJar) dependency;
        List<Cookie> cookies = cookieJar.loadForRequest(url);
        // With no stored cookies for this URL, any Cookie header the caller set is left untouched.
        if (!cookies.isEmpty()) {
          requestBuilder.header("Cookie", cookieHeader(cookies));
        }

        if (userRequest.header("User-Agent") == null) {
          requestBuilder.header("User-Agent", "okhttp/4.12.0");
        }

        Response networkResponse = realChain.proceed(requestBuilder.build());
        Headers responseHeaders = networkResponse.headers();

        // Cookies from the response reach the jar before the body is touched, so they are saved
        // even if the body is never read.
        HttpHeaders.receiveHeaders(cookieJar, url, responseHeaders);

        Response.Builder responseBuilder = networkResponse.newBuilder();
        // The returned response carries the caller's original request rather than the one with the
        // added headers.
        responseBuilder.request(userRequest);

        // Unzipping happens only if this interceptor added Accept-Encoding, the server answered
        // gzip in any letter case, and the status and headers promise a body. A caller that asked
        // for gzip itself gets the raw compressed bytes.
        if (transparentGzip
            && StringsKt.equals("gzip", networkResponse.header("Content-Encoding"), true)
            && HttpHeaders.promisesBody(networkResponse)) {
          ResponseBody responseBody = networkResponse.body();
          if (responseBody != null) {
            GzipSource gzipSource = new GzipSource(responseBody.source());
            Headers.Builder headersBuilder = responseHeaders.newBuilder();
            // Both headers describe the compressed bytes, so they are dropped and the new body
            // reports length -1 (unknown).
            headersBuilder.removeAll("Content-Encoding");
            headersBuilder.removeAll("Content-Length");
            responseBuilder.headers(headersBuilder.build());
            String contentType = networkResponse.header("Content-Type");
            responseBuilder.body(new RealResponseBody(contentType, -1L,
                Okio.buffer(gzipSource)));
          }
        }

        return responseBuilder.build();
      }
    }
  }

  /**
   * Joins the cookies as name=value pairs separated by "; ", for example a=1 and b=2 give "a=1;
   * b=2"; attributes such as path or expiry are left out.
   */
  private static String cookieHeader(List<Cookie> cookies) {
    StringBuilder cookieHeader = new StringBuilder();
    for (int i = 0; i < cookies.size(); i++) {
      if (i > 0) {
        cookieHeader.append("; ");
      }
      Cookie cookie = cookies.get(i);
      cookieHeader.append(cookie.name()).append('=').append(cookie.value());
    }
    return cookieHeader.toString();
  }
}
