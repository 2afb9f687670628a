package app.radio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import api.ApiClient;

import app.callback.CallbackDispatcher;

import com.dc.radio.R;
import com.google.firebase.auth.FirebaseAuth;

import http.ApiRequestBody;
import http.RequestBody;

import lantevik.voxradio.activity.ProfileActivity;
import lantevik.voxradio.activity.SignInActivity;

import network.StreamUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.DispatchHandler;

import app.util.ApiConfig;

import view.ImageLoader;
import view.ImageRequest;

/**
 * Loads the signed-in user's profile, caches it in the session and fills ProfileActivity. On a
 * server refusal it logs the user out.
 */
public final class ProfileLoadTask extends AsyncTask<String, String, String> {
    public String success = "0", userName = "", userEmail = "", userPhone = "", profileImage = "";
    public final DispatchHandler handler;
    public final RequestBody input;

    public ProfileLoadTask(DispatchHandler handler, ApiRequestBody requestBody) {
        this.handler = handler;
        this.input = requestBody;
    }

    @Override
    public final String doInBackground(String... strings) {
        String JSON = "1";
        try {
            String JsonDATA = StreamUtils.readString(this.input);
            JSONArray jsonArray = new JSONObject(JsonDATA).getJSONArray("LANTEVIK_APP");
            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                success = object.getString("success");
                // The value is discarded, but getString throws when the key is absent, so a reply
                // without user_id yields "0".
                object.getString("user_id");
                userName = object.getString("user_name");
                userEmail = object.getString("user_email");
                userPhone = object.getString("user_phone");
                object.getString("user_gender");
                profileImage = object.getString("profile_img");
            }
        } catch (Exception e) {
            JSON = "0";
            e.printStackTrace();
        }
        return JSON;
    }

    @Override
    public final void onPostExecute(String result) {
        String success = this.success;
        String userName = this.userName;
        String userEmail = this.userEmail;
        String userPhone = this.userPhone;
        String profileImage = this.profileImage;

        // The dialog is dismissed before branching, so it closes on every outcome.
        DispatchHandler handler = this.handler;
        ((ProfileActivity) handler.target).progressDialog.dismiss();
        if (result.equals("1")) {
            if (success.equals("1")) {
                ApiConfig session = ((ProfileActivity) handler.target).session;
                ((SharedPreferences.Editor) session.editor).putString("name", ((CallbackDispatcher) session.encrypter).encrypt(userName));
                ((SharedPreferences.Editor) session.editor).apply();
                // Each field is written and applied separately, so earlier fields stay stored even
                // if a later step throws.
                session = ((ProfileActivity) handler.target).session;
                ((SharedPreferences.Editor) session.editor).putString("email", ((CallbackDispatcher) session.encrypter).encrypt(userEmail));
                ((SharedPreferences.Editor) session.editor).apply();
                session = ((ProfileActivity) handler.target).session;
                ((SharedPreferences.Editor) session.editor).putString("mobile", ((CallbackDispatcher) session.encrypter).encrypt(userPhone));
                ((SharedPreferences.Editor) session.editor).apply();
                session = ((ProfileActivity) handler.target).session;
                // Spaces are encoded before storage so the cached value works as an image URL,
                // e.g. "a b.jpg" becomes "a%20b.jpg".
                if (profileImage != null) {
                    ((SharedPreferences.Editor) session.editor).putString("profile", ((CallbackDispatcher) session.encrypter).encrypt(profileImage.replace(" ", "%20")));
                    ((SharedPreferences.Editor) session.editor).apply();
                }
                ProfileActivity activity = (ProfileActivity) handler.target;
                session = activity.session;
                // The name shown is read back from the stored prefs rather than taken from the
                // reply.
                activity.nameText.setText(((CallbackDispatcher) session.encrypter).decrypt(((SharedPreferences) session.prefs).getString("name", "")));
                activity.emailText.setText(activity.session.getEmail());
                // The image load and its progress view run only when a profile URL is stored. An
                // empty value keeps the existing image.
                if (!activity.session.getProfile().isEmpty()) {
                    try {
                        activity.findViewById(R.id.pb_iv_profile).setVisibility(View.VISIBLE);
                        ImageRequest request = ImageLoader.getInstance().load(activity.session.getProfile());
                        request.placeholder(R.drawable.user_photo);
                        request.into(activity.profileImage, new CallbackDispatcher(activity, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any success other than "1" ends the session. Stored identity fields are reset to
                // encrypted empty strings and the login type goes back to "Normal".
                ProfileActivity activity = (ProfileActivity) handler.target;
                ApiClient apiClient = activity.utils;
                ApiConfig apiConfig = activity.session;
                // Google sign-ins also hold a Firebase session, which has to be cleared
                // separately.
                if (apiConfig.getLoginType().equals("Google")) {
                    FirebaseAuth.getInstance().signOut();
                }
                apiConfig.setAutoLogin(Boolean.FALSE);
                ((SharedPreferences.Editor) apiConfig.editor).putBoolean("islogged", false);
                ((SharedPreferences.Editor) apiConfig.editor).apply();
                ((SharedPreferences.Editor) apiConfig.editor).putBoolean("rem", false);
                ((SharedPreferences.Editor) apiConfig.editor).putString("uid", ((CallbackDispatcher) apiConfig.encrypter).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.editor).putString("name", ((CallbackDispatcher) apiConfig.encrypter).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.editor).putString("mobile", ((CallbackDispatcher) apiConfig.encrypter).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.editor).putString("email", ((CallbackDispatcher) apiConfig.encrypter).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.editor).putString("gender", ((CallbackDispatcher) apiConfig.encrypter).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.editor).putString("pass", ((CallbackDispatcher) apiConfig.encrypter).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.editor).putString("loginType", ((CallbackDispatcher) apiConfig.encrypter).encrypt("Normal"));
                ((SharedPreferences.Editor) apiConfig.editor).putString("auth_id", ((CallbackDispatcher) apiConfig.encrypter).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.editor).putString("profile", ((CallbackDispatcher) apiConfig.encrypter).encrypt("".replace(" ", "%20")));
                ((SharedPreferences.Editor) apiConfig.editor).apply();
                Context context = apiClient.context;
                Intent intent = new Intent(context, SignInActivity.class);
                // 268468224 is 0x10008000, i.e. FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
                // FLAG_ACTIVITY_CLEAR_TASK (0x8000). Sign-in starts a fresh task, so Back cannot
                // return to the profile.
                intent.setFlags(268468224);
                intent.putExtra("from", "");
                context.startActivity(intent);
                activity.finish();
            }
        } else {
            // Result "0" means the reply could not be read or parsed; nothing stored is changed.
            ProfileActivity activity = (ProfileActivity) handler.target;
            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        this.handler.onStart();
        super.onPreExecute();
    }
}
