/*
 * Maps exceptions from network calls to error Resources carrying a user-facing message, and wraps
 * successful data in success Resources. For an HttpException it reads the error body once and
 * parses it as a BaseErrorResponse, which becomes the Resource payload. It then chooses the
 * message from the auth-server format or the app's format, based on the request URL, falling back
 * to a status-code text. An UPGRADE_REQUIRED code also opens the upgrade screen and sets shared
 * static state on UpgradeVersionActivity. Other exception types map to fixed messages, and the
 * instance methods only delegate to the static ones.
 */
package app.net;

import br.com.fenvedor.magictool.data.entity.response.BaseErrorResponse;
import br.com.fenvedor.magictool.data.entity.response.ErrorCauseDetailResponse;
import br.com.fenvedor.magictool.data.entity.response.ErrorResponse;
import br.com.fenvedor.magictool.data.entity.response.KeycloackErrorResponse;
import br.com.fenvedor.magictool.utils.UpgradeVersionActivity;
import br.com.fenvedor.magictool.CustomApplication;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.resource.Resource;
import app.resource.ResultStatus;
import okhttp3.HttpUrl;
import okhttp3.Request;

import retrofit2.HttpException;
import retrofit2.Response;

import app.vivo2.state.AppConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ErrorMapper {

    public static Resource fromException(final Exception e) {
        Resource error;

        e.printStackTrace();
        BaseErrorResponse errorResponse = null;
        // The error body can be read once only; both parses below use this text.
        String errorText = null;

        // This pass only fills errorResponse and errorText, and any failure in it is swallowed. If
        // reading succeeded but parsing threw, errorText still holds the body for the second pass,
        // while errorResponse stays null.
        try {
            if (e instanceof HttpException) {
                HttpException exception = (HttpException) e;
                Response bodyPair = exception.response();
                String body = null;
                if ((bodyPair != null ? bodyPair.errorBody() : null) != null) {
                    body = bodyPair.errorBody().string();
                    errorText = body;
                }
                // Gson returns null for a null string, so an HttpException without an error body
                // leaves errorResponse null.
                errorResponse = (new Gson())
                        .fromJson(body, BaseErrorResponse.class);
            }
        } catch (Exception exception) {
        }

        if (e instanceof ConnectException) {
            // errorResponse is always null in this branch, because only the HttpException path
            // fills it.
            error = AppConfig.error("", errorResponse);
        } else if(e instanceof HttpException) {
            String amsg;
            HttpException exception = (HttpException) e;
            int responseCode = exception.code();

            Response bodyPair = exception.response();
            // Any exception in this block drops to messageForCode. For example, a 404 with no
            // error body parses to null, getCode() throws, and the message becomes "404 - Não
            // encontrado".
            try {
                String url = null;
                if ((bodyPair != null ? bodyPair.raw() : null) != null) {
                    okhttp3.Response response = bodyPair.raw();
                    Request request = response.request();
                    if (request != null) {
                        HttpUrl httpUrl = request.url();
                        if (httpUrl != null) {
                            url = httpUrl.toString();
                        }
                    }
                }
                String body = null;
                if ((bodyPair != null ? bodyPair.errorBody() : null) != null) {
                    // When the first read failed, errorText is null, so parsing yields null and
                    // control lands in the catch below.
                    body = errorText;
                }

                // Errors from the auth server come in the Keycloak error format.
                if (StringsKt.contains(url == null ? "" : url, "https://auth.fieldapp.example/realms/fieldapp/", false)) {
                    KeycloackErrorResponse keycloackErrorResponse =
                            new Gson()
                                    .fromJson(body, KeycloackErrorResponse.class);
                    amsg = keycloackErrorResponse.getError_description();
                    if (amsg == null) {
                        amsg = messageForCode(responseCode);
                    }
                } else {
                    BaseErrorResponse baseErrorResponse =
                            new Gson()
                                    .fromJson(body, BaseErrorResponse.class);
                    if (Intrinsics.areEqual(baseErrorResponse.getCode(), "UPGRADE_REQUIRED")) {
                        // The first such answer opens the upgrade screen over the app.
                        Context context = CustomApplication.appContext;
                        // Because the flag is set on the first answer, later UPGRADE_REQUIRED
                        // errors only refresh the message and never start the screen again.
                        // Without an application context the flag is still set.
                        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from a
                        // non-Activity context.
                        if (!UpgradeVersionActivity.upgradeRequired && context != null) {
                            context.startActivity(new Intent(context, UpgradeVersionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        UpgradeVersionActivity.upgradeRequired = true;
                        UpgradeVersionActivity.outdatedMessage = baseErrorResponse.getDetail();
                        if (UpgradeVersionActivity.outdatedMessage == null) {
                            UpgradeVersionActivity.outdatedMessage = "App desatualizado";
                        }
                    }

                    // Message precedence is the detail of the first cause under error, then the
                    // top-level detail, then the status-code text.
                    amsg = null;
                    ErrorResponse errorBody = baseErrorResponse.getError();
                    if (errorBody != null) {
                        List<ErrorCauseDetailResponse> cause = errorBody.getCause();
                        if (cause != null) {
                            ErrorCauseDetailResponse firstCause =
                                    CollectionsKt.firstOrNull(cause);
                            if (firstCause != null) {
                                amsg = firstCause.getDetail();
                            }
                        }
                    }

                    if (amsg == null) {
                        amsg = baseErrorResponse.getDetail();
                        if (amsg == null) {
                            amsg = messageForCode(responseCode);
                        }
                    }
                }
            } catch (Exception err) {
                amsg = messageForCode(responseCode);
            }

            // Only HTTP errors build the Resource directly, so the status code travels with it;
            // the other branches go through AppConfig.error.
            error = new Resource(
                    ResultStatus.ERROR,
                    null,
                    amsg,
                    responseCode,
                    errorResponse
            );
        } else if (e instanceof SocketTimeoutException) {
            error = AppConfig.error(messageForCode(-1), errorResponse);
        } else if (e instanceof com.google.gson.JsonParseException) {
            error = AppConfig.error("Erro ao ler json", errorResponse);
        } else {
            // Integer.MAX_VALUE yields "2147483647 - Error ao consultar" as the catch-all text.
            error = AppConfig.error(messageForCode(Integer.MAX_VALUE),
                    errorResponse);
        }

        return error;
    }

    public static Resource success(final Object data) {
        return AppConfig.success(data);
    }

    /** success, for the repositories that hold a mapper. */
    public Resource mapToSuccess(final Object data) {
        return success(data);
    }

    /** fromException, for the repositories that hold a mapper. */
    public Resource mapToModel(final Exception e) {
        return fromException(e);
    }

    /**
     * The code -1 is the timeout marker used above, and 401 and 404 get their own text; any other
     * code, such as 500, gives "500 - Error ao consultar".
     */
    public static String messageForCode(int code) {
        if (code == -1) {
            return "Timeout";
        }
        if (code == 401) {
            return code + " - Usuário não autorizado";
        }
        if (code == 404) {
            return code + " - Não encontrado";
        }
        return code + " - Error ao consultar";
    }
}
