package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.resource.Resource;
import app.resource.ResultStatus;
import br.com.fenvedor.magictool.utils.UpgradeVersionActivity;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;

/** The error result the repositories hand to the screens, from what the backends answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorMapperTest {

    private static HttpException httpError(int code, String url, String json) {
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message("error")
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url(url).build()).build();
        return new HttpException(Response.error(ResponseBody.create(json, MediaType.get("application/json")), raw));
    }

    @Test
    public void upgradeRequiredForcesTheUpgradeScreenWithTheServersText() {
        UpgradeVersionActivity.upgradeRequired = false;
        Resource error = ErrorMapper.fromException(httpError(426, "https://b2c.fieldapp.example/api/sys/v1/order",
                "{\"code\":\"UPGRADE_REQUIRED\",\"detail\":\"Atualize o aplicativo\"}"));
        assertEquals(ResultStatus.ERROR, error.status);
        assertEquals(Integer.valueOf(426), error.code);
        assertEquals("Atualize o aplicativo", error.message);
        assertTrue(UpgradeVersionActivity.upgradeRequired);
        assertEquals("Atualize o aplicativo", UpgradeVersionActivity.outdatedMessage);
    }

    @Test
    public void theFirstCauseIsShownBeforeTheDetail() {
        Resource error = ErrorMapper.fromException(httpError(400, "https://b2b.fieldapp.example/api/sys/v1/tracking/iat",
                "{\"detail\":\"geral\",\"error\":{\"cause\":[{\"detail\":\"Designador inválido\"}]}}"));
        assertEquals("Designador inválido", error.message);
    }

    @Test
    public void signInErrorsAreReadInTheKeycloakForm() {
        Resource error = ErrorMapper.fromException(httpError(401,
                "https://auth.fieldapp.example/realms/fieldapp/protocol/openid-connect/token",
                "{\"error\":\"invalid_grant\",\"error_description\":\"Invalid user credentials\"}"));
        assertEquals("Invalid user credentials", error.message);
        assertEquals(Integer.valueOf(401), error.code);
    }

    @Test
    public void aTimeoutSaysSo() {
        assertEquals("Timeout", ErrorMapper.fromException(new SocketTimeoutException()).message);
    }
}
