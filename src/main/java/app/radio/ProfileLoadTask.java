/*
 * Loads the signed-in user's profile from a JSON reply and applies it to a ProfileActivity, which
 * must be the handler's target because every step casts to it. doInBackground fills the user
 * fields from the "LANTEVIK_APP" array and returns "1" or "0". onPostExecute always dismisses the
 * activity's progress dialog first. If parsing worked and success is "1", it stores encrypted
 * values in the session preferences, redraws name, email and photo from the store, and loads the
 * photo. Any other success value clears the session and moves to SignInActivity, and a parse
 * failure shows a server-error toast.
 */
package app.radio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import utils.ApiClient;

import app.callback.CallbackDispatcher;

import com.dc.radio.R;
import com.google.firebase.auth.FirebaseAuth;

import okhttp3.RequestBody;

import lantevik.voxradio.activity.ProfileActivity;
import lantevik.voxradio.activity.SignInActivity;

import network.StreamUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.DispatchHandler;

import app.util.ApiConfig;
import config.AppConfig;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ProfileLoadTask extends AsyncTask<String, String, String> {
    /**
     * Written on the worker thread in doInBackground and read once in onPostExecute. The defaults
     * stay when the array is empty, which sends the task down the sign-out path because success is
     * still "0".
     */
    public String success = "0", userName = "", userEmail = "", userPhone = "", profileImage = "";
    /**
     * Its target is cast to ProfileActivity in onPostExecute; any other target type would fail
     * with a ClassCastException.
     */
    public final DispatchHandler handler;
    public final RequestBody input;

    public ProfileLoadTask(DispatchHandler handler, RequestBody requestBody) {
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
                // user_id is read but not stored; getString still throws if the key is absent,
                // which turns the whole result into "0".
                object.getString("user_id");
                userName = object.getString("user_name");
                userEmail = object.getString("user_email");
                userPhone = object.getString("user_phone");
                // user_gender is likewise required by getString but discarded.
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
        // Local copies of the fields parsed in the background.
        String success = this.success;
        String userName = this.userName;
        String userEmail = this.userEmail;
        String userPhone = this.userPhone;
        String profileImage = this.profileImage;

        // The progress dialog is dismissed before any branch, so it closes on success, sign-out
        // and error alike.
        DispatchHandler handler = this.handler;
        ((ProfileActivity) handler.target).progressDialog.dismiss();
        // "1" here only means the reply parsed; the server's own success value then chooses
        // between updating the profile and signing out.
        if (result.equals("1")) {
            if (success.equals("1")) {
                // Each value goes through the session holder's encrypt before being put, and each
                // put is applied at once.
                ApiConfig session = ((ProfileActivity) handler.target).session;
                ((SharedPreferences.Editor) session.owner).putString("name", ((CallbackDispatcher) session.holder).encrypt(userName));
                ((SharedPreferences.Editor) session.owner).apply();
                session = ((ProfileActivity) handler.target).session;
                ((SharedPreferences.Editor) session.owner).putString("email", ((CallbackDispatcher) session.holder).encrypt(userEmail));
                ((SharedPreferences.Editor) session.owner).apply();
                session = ((ProfileActivity) handler.target).session;
                ((SharedPreferences.Editor) session.owner).putString("mobile", ((CallbackDispatcher) session.holder).encrypt(userPhone));
                ((SharedPreferences.Editor) session.owner).apply();
                // Spaces in the image path become %20 before storing, for example "my photo.jpg"
                // becomes "my%20photo.jpg". This keeps the stored value usable as a Picasso URL.
                session = ((ProfileActivity) handler.target).session;
                if (profileImage != null) {
                    ((SharedPreferences.Editor) session.owner).putString("profile", ((CallbackDispatcher) session.holder).encrypt(profileImage.replace(" ", "%20")));
                    ((SharedPreferences.Editor) session.owner).apply();
                }
                ProfileActivity activity = (ProfileActivity) handler.target;
                session = activity.session;
                // The name shown is read back from the store and decrypted, not taken from
                // userName, so the view shows exactly what was saved.
                activity.nameText.setText(((CallbackDispatcher) session.holder).decrypt(((SharedPreferences) session.store).getString("name", "")));
                activity.emailText.setText(activity.session.getEmail());
                // The photo is loaded only when the stored profile string is non-empty. The
                // progress bar is made visible first, with a placeholder drawable while loading.
                // Errors thrown while starting the load are caught and printed, not rethrown.
                if (!activity.session.getProfile().isEmpty()) {
                    try {
                        activity.findViewById(R.id.pb_iv_profile).setVisibility(View.VISIBLE);
                        RequestCreator request = Picasso.get().load(activity.session.getProfile());
                        request.placeholder(R.drawable.user_photo);
                        request.into(activity.profileImage, new CallbackDispatcher(activity, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any success value other than "1", including the default "0" from an empty array,
                // logs the user out.
                ProfileActivity activity = (ProfileActivity) handler.target;
                ApiClient apiClient = activity.utils;
                ApiConfig apiConfig = activity.session;
                // Firebase sign-out runs only when the stored login type is "Google".
                if (apiConfig.getLoginType().equals("Google")) {
                    FirebaseAuth.getInstance().signOut();
                }
                // Auto-login and islogged are turned off. Each user key is then overwritten with
                // an encrypted empty string, and loginType is reset to "Normal".
                apiConfig.setAutoLogin(Boolean.FALSE);
                ((SharedPreferences.Editor) apiConfig.owner).putBoolean("islogged", false);
                ((SharedPreferences.Editor) apiConfig.owner).apply();
                ((SharedPreferences.Editor) apiConfig.owner).putBoolean("rem", false);
                ((SharedPreferences.Editor) apiConfig.owner).putString("uid", ((CallbackDispatcher) apiConfig.holder).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.owner).putString("name", ((CallbackDispatcher) apiConfig.holder).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.owner).putString("mobile", ((CallbackDispatcher) apiConfig.holder).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.owner).putString("email", ((CallbackDispatcher) apiConfig.holder).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.owner).putString("gender", ((CallbackDispatcher) apiConfig.holder).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.owner).putString("pass", ((CallbackDispatcher) apiConfig.holder).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.owner).putString("loginType", ((CallbackDispatcher) apiConfig.holder).encrypt("Normal"));
                ((SharedPreferences.Editor) apiConfig.owner).putString("auth_id", ((CallbackDispatcher) apiConfig.holder).encrypt(""));
                ((SharedPreferences.Editor) apiConfig.owner).putString("profile", ((CallbackDispatcher) apiConfig.holder).encrypt("".replace(" ", "%20")));
                ((SharedPreferences.Editor) apiConfig.owner).apply();
                // Clears the in-memory user id as well as the stored one.
                AppConfig.userId = "";
                Context context = apiClient.context;
                Intent intent = new Intent(context, SignInActivity.class);
                // NEW_TASK with CLEAR_TASK starts SignInActivity as the root of a fresh task.
                // finish below also closes the profile screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("from", "");
                context.startActivity(intent);
                activity.finish();
            }
        } else {
            // Result "0" means the body could not be read or parsed.
            ProfileActivity activity = (ProfileActivity) handler.target;
            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    /**
     * The handler's onStart runs on the UI thread before the background read begins.
     */
    @Override
    public final void onPreExecute() {
        this.handler.onStart();
        super.onPreExecute();
    }
}
