// Stand-in for Firebase Auth's reCAPTCHA call wrapper target.
package recaptcha;

public interface RecaptchaCall {
    Object callWithToken(String token);
}
