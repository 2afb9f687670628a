package com.dc.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import app.callback.CallbackDispatcher;
import app.util.ApiConfig;
import config.AppConfig;

import lantevik.voxradio.activity.ForgotPasswordActivity;
import lantevik.voxradio.activity.MainActivity;
import lantevik.voxradio.activity.ProfileActivity;
import lantevik.voxradio.activity.ProfileEditActivity;
import lantevik.voxradio.activity.SignInActivity;
import lantevik.voxradio.activity.SignUpActivity;
import lantevik.voxradio.activity.SplashActivity;
import lantevik.voxradio.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Launch routing, sign-in, sign-up, forgot password and profile, against the server stand-in. */
public class AccountTest extends ServerTest {

    private Context app;

    @Before
    public void context() {
        app = RuntimeEnvironment.getApplication();
        // userId is static, so it is cleared here or an earlier test's user would carry over.
        AppConfig.userId = "";
    }

    // Once signed in (firstopen false) a launch goes on to the main screen; with auto-login, to sign-in "Normal".
    @Test
    public void launchRoutesBySession() {
        ApiConfig session = new ApiConfig(app);
        // commit writes synchronously, so the next splash reads the new flags.
        edit(session).putBoolean("firstopen", false).commit();
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // loginType is stored encrypted; the splash hands it on decrypted as an extra.
        edit(session).putBoolean("autologin", true).putString("loginType", cipher(session).encrypt("Normal")).commit();
        next = launch();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Normal", next.getStringExtra("loginType"));

        // Offline, and Google without a Firebase user: the main screen, signed out.
        edit(session).putBoolean("islogged", true).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(app.getString(R.string.err_internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLoggedIn());
        edit(session).putBoolean("islogged", true).putString("loginType", cipher(session).encrypt("Google")).commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertFalse(session.isLoggedIn());
    }

    // The login button checks the portal and opens the main screen with the user known to the session.
    @Test
    public void loginAcceptedOpensMain() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, launch()).setup().get();
        login(signIn, "demo@radio.test", "demo123");
        Intent next = nextStarted(signIn);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(signIn.isFinishing());
        ApiConfig session = new ApiConfig(app);
        assertTrue(session.isLoggedIn());
        assertEquals("1", session.getUid());
        // Starting the main screen is what copies the session uid into AppConfig.userId.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertEquals("1", AppConfig.userId);
        // The password is kept only in encrypted form, yet it decrypts back to what was typed.
        String stored = app.getSharedPreferences("user_credentials", 0).getString("password", "");
        assertFalse(stored.contains("demo123"));
        assertEquals("demo123", cipher(session).decrypt(stored));
    }

    @Test
    public void storedCredentialsLogInAtOnce() {
        // With saved credentials the sign-in screen logs in without a button press.
        app.getSharedPreferences("user_credentials", 0).edit().putString("email", "demo@radio.test").putString("password", cipher(new ApiConfig(app)).encrypt("demo123")).commit();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(signIn).getComponent().getClassName());
    }

    @Test
    public void loginRefusedStaysWithMessage() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        login(signIn, "demo@radio.test", "wrong");
        // The reply is asynchronous, hence waiting rather than asserting at once.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(signIn.getString(R.string.err_unauthorized_access), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(new ApiConfig(app).isLoggedIn());

        // With the server down, the failure reads as no internet even though the network is up.
        server.stop();
        login(signIn, "demo@radio.test", "demo123");
        waitFor(() -> signIn.getString(R.string.err_internet_not_connected).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsToldAndNothingSent() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        login(signIn, "", "demo123");
        assertEquals(signIn.getString(R.string.err_email), signIn.emailInput.getError().toString());
        login(signIn, "demo@radio.test", "");
        assertEquals(signIn.getString(R.string.err_password), signIn.passwordInput.getError().toString());
        // Gives any stray request time to show a toast; none may appear, as nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    // Sign-up from the sign-in screen; the account is stored, so the same e-mail is refused the second time.
    @Test
    public void signUpAcceptedAndDuplicateRefused() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.tv_sign_up).performClick();
        Intent open = shadowOf(signIn).getNextStartedActivity();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, open).setup().get();
        register(signUp, "new@radio.test");
        waitFor(() -> "Registration successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SignInActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signUp.isFinishing());

        // A fresh screen, but the server still holds the first account.
        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        register(again, "new@radio.test");
        waitFor(() -> again.emailInput.getError() != null);
        assertEquals("Email address already used", again.emailInput.getError().toString());
        assertFalse(again.isFinishing());
    }

    @Test
    public void signUpFormChecksFieldsAndOpensPages() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // This first call fills confirm with "secret", so only the email check fails.
        register(signUp, "not-an-email");
        assertEquals(signUp.getString(R.string.err_email), signUp.emailInput.getError().toString());
        // register leaves a non-empty confirm alone, so this mismatch survives the next call.
        signUp.confirmPasswordInput.setText("other");
        register(signUp, "x@radio.test");
        assertEquals(signUp.getString(R.string.err_password_not_match), signUp.confirmPasswordInput.getError().toString());
        assertNull(shadowOf(signUp).getNextStartedActivity());

        signUp.findViewById(R.id.rd_female).performClick();
        assertEquals("Female", signUp.gender);
        signUp.findViewById(R.id.tv_terms).performClick();
        Intent page = shadowOf(signUp).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Terms pages come from the server's base URL.
        assertEquals(server.base() + "terms.html", page.getStringExtra("web_url"));
    }

    // Forgot password from the sign-in screen: a known e-mail gets the link and the screen closes.
    @Test
    public void forgotPasswordSent() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.tv_forgot_pass).performClick();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        forgot.emailInput.setText("demo@radio.test");
        forgot.findViewById(R.id.tv_btn_forgot_send).performClick();
        waitFor(forgot::isFinishing);
        assertEquals("A password reset link has been sent to your email", ShadowToast.getTextOfLatestToast());
        // The loading dialog must be closed once the reply has arrived.
        assertFalse(forgot.loadingDialog.isShowing());
    }

    @Test
    public void forgotPasswordRefusesBadOrUnknownEmail() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.emailInput.setText("demo");
        forgot.findViewById(R.id.tv_btn_forgot_send).performClick();
        assertEquals(forgot.getString(R.string.err_email), forgot.emailInput.getError().toString());
        forgot.emailInput.setText("nobody@radio.test");
        forgot.findViewById(R.id.tv_btn_forgot_send).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Email address not found", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
    }

    // The profile is loaded, stored in the session (encrypted) and shown; an edit is saved and shown on return.
    @Test
    public void profileShownAndEdited() {
        ApiConfig session = signedIn("1");
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = screen.get();
        waitFor(() -> "Demo Listener".equals(profile.nameText.getText().toString()));
        assertEquals("demo@radio.test", profile.emailText.getText().toString());
        assertEquals("demo@radio.test", session.getEmail());
        // The stored email is encrypted, so the raw preference never holds the address.
        assertFalse(((SharedPreferences) session.store).getString("email", "").contains("demo"));

        profile.findViewById(R.id.tv_profile_edit).performClick();
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("demo@radio.test", edit.emailInput.getText().toString());
        edit.nameInput.setText("Demo Renamed");
        edit.findViewById(R.id.btn_profile_save).performClick();
        waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and resuming reloads the profile, which then shows the saved name.
        screen.pause().resume();
        waitFor(() -> "Demo Renamed".equals(profile.nameText.getText().toString()));
    }

    // A profile the server refuses (session without a user id) logs out to sign-in; a "-1" reply (unknown user id) is only a server error.
    @Test
    public void profileRefusalLogsOut() {
        // A uid the server does not know gets a server error, and the session stays.
        signedIn("99");
        ProfileActivity unknown = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(unknown.getString(R.string.err_server_not_connected), ShadowToast.getTextOfLatestToast());
        assertTrue(new ApiConfig(app).isLoggedIn());

        signedIn("");
        // Set so the test can see logout clear it.
        AppConfig.userId = "1";
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Intent next = nextStarted(profile);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Exact flags: the sign-in screen replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(profile.isFinishing());
        assertFalse(new ApiConfig(app).isLoggedIn());
        // Logout resets the login type to "Normal".
        assertEquals("Normal", new ApiConfig(app).getLoginType());
        assertEquals("", AppConfig.userId);
    }

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper 100 ms; a splash that waits longer would give null here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void login(SignInActivity signIn, String email, String password) {
        signIn.emailInput.setText(email);
        signIn.passwordInput.setText(password);
        signIn.loginButton.performClick();
    }

    private static void register(SignUpActivity signUp, String email) {
        signUp.fullNameInput.setText("New Listener");
        signUp.emailInput.setText(email);
        signUp.passwordInput.setText("secret");
        // Confirm is filled only when empty, so a test may preset a different value.
        if (signUp.confirmPasswordInput.getText().length() == 0) signUp.confirmPasswordInput.setText("secret");
        signUp.findViewById(R.id.btn_register).performClick();
    }

    /**
     * Writes the session as sign-in would; an empty uid gives a logged-in session without a user
     * id.
     */
    private ApiConfig signedIn(String uid) {
        ApiConfig session = new ApiConfig(app);
        edit(session).putBoolean("islogged", true).putString("uid", cipher(session).encrypt(uid))
                .putString("loginType", cipher(session).encrypt("Normal")).commit();
        return session;
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // A one-element array, since the lambda cannot assign a local.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static SharedPreferences.Editor edit(ApiConfig session) {
        // ApiConfig's owner field is its preference editor.
        return (SharedPreferences.Editor) session.owner;
    }

    private static CallbackDispatcher cipher(ApiConfig session) {
        // ApiConfig's holder field encrypts and decrypts the stored values.
        return (CallbackDispatcher) session.holder;
    }
}
