package app.net;

import br.com.fenvedor.magictool.data.entity.response.KeyCloakTokenModel;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;

import app.auth.AppPreferences;
import mk.a0_2;
import mk.h0_2;
import mk.i0_2;
import mk.l0_2;
import mk.m0_2;
import mk.n0_2;
import mk.o_2;
import mk.p0_2;
import mk.r0_2;
import mk.q_2;
import mk.u_2;
import mk.v_2;
import mk.x_2;
import mk.y_2;
import mk.z_2;
import yj.k_2;
import yk.p_2;

/**
 * One class with two interceptor roles chosen by the constructor used. The type of dependency
 * follows mode.
 */
public final class HeadersInterceptor implements z_2 {
  /** 0 adds the app's own headers, 1 adds the standard HTTP headers. */
  public final int mode;
  public final Object dependency;

  public HeadersInterceptor(AppPreferences preferences) {
    mode = 0;
    this.dependency = preferences;
  }

  public HeadersInterceptor(q_2 cookieJar) {
    mode = 1;
    this.dependency = cookieJar;
  }

  @Override public final n0_2 intercept(y_2 chain) {
    switch (mode) {
      case 0: {
        AppPreferences preferences = (AppPreferences) dependency;
        KeyCloakTokenModel token = preferences.getKeyCloakToken();
        OrderByUserModel order = preferences.getOrderByUser();
        rk.e_2 realChain = (rk.e_2) chain;
        i0_2 userRequest = realChain.e;
        h0_2 requestBuilder = userRequest.c();

        // App headers are added only when a refresh or access token is stored. With neither, no
        // Authorization, Client-Version or Client-Type header is sent.
        if ((token != null ? token.getRefreshToken() : null) != null
            || (token != null ? token.getAccessToken() : null) != null) {
          x_2 url = userRequest.a;
          // URLs matched by the "refresh" check carry the refresh token, and all others carry the
          // access token.
          String authorization = k_2.F0(url.i, "refresh", true)
              ? ed.e_2.t("Bearer ", token.getRefreshToken())
              : ed.e_2.t("Bearer ", token.getAccessToken());
          // A request with any NoToken header gets no Authorization header, and neither do URLs
          // matched by the "pdf" check.
          if (userRequest.c.m("NoToken").isEmpty() && !k_2.F0(url.i, "pdf", false)) {
            requestBuilder.a("Authorization", authorization);
          }
          requestBuilder.a("Client-Version", "3.12.102");
          requestBuilder.a("Client-Type", "mobile");
        }

        // Each order header is sent only when its value is non-null and non-empty.
        String apptNumber = order != null ? order.getApptNumber() : null;
        if (apptNumber != null && apptNumber.length() != 0) {
          String value = order != null ? order.getApptNumber() : null;
          requestBuilder.a("Appt-Number", value == null ? "" : value);
        }

        String activityId = order != null ? order.getActivityId() : null;
        if (activityId != null && activityId.length() != 0) {
          String value = order != null ? order.getActivityId() : null;
          requestBuilder.a("Activity-Id", value == null ? "" : value);
        }

        String designator = order != null ? order.getDesignator() : null;
        if (designator != null && designator.length() != 0) {
          String value = order != null ? order.getDesignator() : null;
          requestBuilder.a("Designator", value == null ? "" : value);
        }

        preferences.getIdMobile();
        // idMobile is sent on every request, whether or not a token is stored.
        requestBuilder.a("idMobile", preferences.getIdMobile());
        return realChain.b(requestBuilder.b());
      }
      // Fills in the standard headers the caller left out, then post-processes the response.
      default: {
        rk.e_2 realChain = (rk.e_2) chain;
        i0_2 userRequest = realChain.e;

        h0_2 requestBuilder = userRequest.c();
        l0_2 requestBody = userRequest.d;
        if (requestBody != null) {
          a0_2 contentType = requestBody.b();
          if (contentType != null) {
            requestBuilder.d("Content-Type", contentType.a);
          }

          long contentLength = requestBody.a();
          // A length of -1 means unknown, so the body is sent chunked. Exactly one of
          // Content-Length and Transfer-Encoding remains.
          if (contentLength != -1L) {
            requestBuilder.d("Content-Length", String.valueOf(contentLength));
            requestBuilder.c.e("Transfer-Encoding");
          } else {
            requestBuilder.d("Transfer-Encoding", "chunked");
            requestBuilder.c.e("Content-Length");
          }
        }

        x_2 url = userRequest.a;
        if (userRequest.b("Host") == null) {
          requestBuilder.d("Host", nk.b_2.v(url, false));
        }

        if (userRequest.b("Connection") == null) {
          requestBuilder.d("Connection", "Keep-Alive");
        }

        // If we add an "Accept-Encoding: gzip" header field, we're responsible for also decompressing
        // the transfer stream.
        boolean transparentGzip = false;
        // Skipped when the caller chose an encoding or asked for a byte range.
        if (userRequest.b("Accept-Encoding") == null && userRequest.b("Range") == null) {
          requestBuilder.d("Accept-Encoding", "gzip");
          transparentGzip = true;
        }

        o_2 cookieJar = (o_2) dependency;

        if (userRequest.b("User-Agent") == null) {
          requestBuilder.d("User-Agent", "okhttp/4.12.0");
        }

        n0_2 networkResponse = realChain.b(requestBuilder.b());
        v_2 responseHeaders = networkResponse.H;

        // Cookies from the response headers are stored before the body is unwrapped.
        rk.d_2.b(cookieJar, url, responseHeaders);

        m0_2 responseBuilder = networkResponse.i();
        // The response is tied back to the caller's request, not the one with the added headers.
        responseBuilder.a = userRequest;

        // The body is unwrapped only when this interceptor asked for gzip. The removed
        // Content-Encoding and Content-Length would not describe the unzipped body, so its length
        // becomes -1.
        if (transparentGzip
            && k_2.J0("gzip", n0_2.b(networkResponse, "Content-Encoding"), true)
            && rk.d_2.a(networkResponse)) {
          r0_2 responseBody = networkResponse.I;
          if (responseBody != null) {
            p_2 gzipSource = new p_2(responseBody.source());
            u_2 headersBuilder = responseHeaders.g();
            headersBuilder.e("Content-Encoding");
            headersBuilder.e("Content-Length");
            responseBuilder.f = headersBuilder.d().g();
            String contentType = n0_2.b(networkResponse, "Content-Type");
            responseBuilder.g = new p0_2(contentType, -1L,
                a.a_2.h(gzipSource));
          }
        }

        return responseBuilder.a();
      }
    }
  }
}
