package br.com.fenvedor.magictool.features.keycloak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import app.auth2.AuthViewModel;
import backend.BackendServer;
import backend.FromLauncher;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Sign-in with user and password against the backend stand-in, through the screen's own view model. */
@RunWith(RobolectricTestRunner.class)
public class LoginKeyCloakActivityTest {
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("magictool.backend.url", backend.url());
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
        backend.stop();
        System.clearProperty("magictool.backend.url");
    }

    @Test
    public void fromTheLauncherAGoodSignInSavesTheSessionAndOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(android.app.Activity.class), launcher).setup();
        Intent signInIntent = awaitNextActivity(app);
        assertEquals(LoginKeyCloakActivity.class.getName(), signInIntent.getComponent().getClassName());
        LoginKeyCloakActivity activity = Robolectric.buildActivity(LoginKeyCloakActivity.class, signInIntent).setup().get();
        ((EditText) activity.findViewById(R.id.edt_user)).setText("tecnico1");
        ((EditText) activity.findViewById(R.id.edt_psw)).setText("segredo");
        Button signIn = activity.findViewById(R.id.btn_login);
        assertTrue(signIn.isEnabled());
        signIn.performClick();

        Intent next = awaitNextActivity(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AuthViewModel viewModel = activity.getViewModel();
        assertNotNull(viewModel.getSession().getKeyCloakToken().getAccessToken());
        // The user comes from the token's decoded payload.
        assertEquals("tecnico1", viewModel.getSession().getKeyCloakUser().getUsername());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void emptyPasswordKeepsTheButtonOffAndTheServerRefusesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginKeyCloakActivity activity = Robolectric.buildActivity(LoginKeyCloakActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_user)).setText("tecnico1");
        ((EditText) activity.findViewById(R.id.edt_psw)).setText("");
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());

        // The stored-credentials sign-in with no password: the token call fails, no session is kept.
        AuthViewModel viewModel = activity.getViewModel();
        viewModel.getSession().setUserLogin("tecnico1");
        viewModel.getSession().prefs.edit().putString("login_psw", "").apply();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> viewModel.autoLogin(continuation));
        long end = System.currentTimeMillis() + 10_000;
        while (viewModel.getLoginResult().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(Boolean.FALSE, viewModel.getLoginResult().getValue());
        assertFalse(viewModel.getSession().hasKeyCloakToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theWebPageRedirectExchangesItsCodeAndOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginKeyCloakActivity activity = Robolectric.buildActivity(LoginKeyCloakActivity.class).setup().get();
        // The browser's part: the realm's sign-in form is posted and answers with the app's redirect.
        java.net.HttpURLConnection form = (java.net.HttpURLConnection)
                new java.net.URL(backend.url() + "/realms/fieldapp/protocol/openid-connect/auth").openConnection();
        form.setInstanceFollowRedirects(false);
        form.setDoOutput(true);
        form.getOutputStream().write("username=tecnico3&password=segredo&redirect_uri=magictool%3A%2F%2Foauthresponse"
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String redirect = form.getHeaderField("Location");
        assertTrue(redirect, redirect.startsWith("magictool://oauthresponse?code="));

        android.webkit.WebView webView = activity.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);

        Intent next = awaitNextActivity(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tecnico3", activity.getViewModel().getSession().getKeyCloakUser().getUsername());
    }

    @Test
    public void aRedirectWhoseCodeTheBackendRefusesEndsLoadingAndShowsTheFailure() throws Exception {
        LoginKeyCloakActivity activity = Robolectric.buildActivity(LoginKeyCloakActivity.class).setup().get();
        android.webkit.WebView webView = activity.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "magictool://oauthresponse?code=expirado");
        android.view.View progress = activity.findViewById(R.id.progress);
        assertEquals(android.view.View.VISIBLE, progress.getVisibility());

        long end = System.currentTimeMillis() + 10_000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("no failure dialog", ShadowDialog.getLatestDialog());
        assertTrue(FromLauncher.INSTANCE.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Falha no login."));
        assertEquals(android.view.View.GONE, progress.getVisibility());
    }

    @Test
    public void forgotPasswordSendsTheResetForTheTypedUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginKeyCloakActivity activity = Robolectric.buildActivity(LoginKeyCloakActivity.class).setup().get();
        activity.findViewById(R.id.tv_forgot).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ForgotPassActivity.class.getName(), next.getComponent().getClassName());

        ForgotPassActivity forgot = Robolectric.buildActivity(ForgotPassActivity.class, next).setup().get();
        ((EditText) forgot.findViewById(R.id.edt_user)).setText("tecnico2");
        Button send = forgot.findViewById(R.id.btn_send);
        assertTrue(send.isEnabled());
        send.performClick();

        // The stand-in marks a reset user as not migrated; the app's migration check reads it.
        java.net.URL url = new java.net.URL(backend.url() + "/api/auth/v1/users/migration?username=tecnico2");
        String status = "";
        long end = System.currentTimeMillis() + 10_000;
        while (!status.contains("false") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Authorization", "Bearer x");
            try (java.io.InputStream in = connection.getInputStream()) {
                status = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        assertTrue(status, status.contains("\"password_updated\":false"));
    }

    private static Intent awaitNextActivity(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started");
    }
}
