/*
 * Handles a sign-up reply on a SignUpActivity, which must be the handler's target. doInBackground
 * parses the "LANTEVIK_APP" array into success and msg and returns "1" or "0". onPostExecute
 * dismisses the progress dialog and then acts on success. "1" shows msg and opens SignInActivity,
 * "-1" opens an ErrorDialog, and any other value shows msg either on the email field or as a
 * toast. A parse failure shows a server-error toast.
 */
package app.radio;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dc.radio.R;

import okhttp3.RequestBody;

import lantevik.voxradio.activity.SignInActivity;
import lantevik.voxradio.activity.SignUpActivity;

import network.StreamUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.DispatchHandler;

import view.ErrorDialog;

public final class SignUpTask extends AsyncTask<String, String, String> {
    /**
     * Values from the last array element; they stay "0" and "" when the array is empty.
     */
    public String success = "0", msg = "";
    public final RequestBody input;
    public final DispatchHandler handler;

    public SignUpTask(DispatchHandler handler, RequestBody requestBody) {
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
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                success = jsonObject.getString("success");
                msg = jsonObject.getString("MSG");
                // When user_id is present, user_name, auth_id and user_email must also be present;
                // getString throws otherwise, making the result "0". Their values are discarded.
                if (jsonObject.has("user_id")) {
                    jsonObject.getString("user_id");
                    jsonObject.getString("user_name");
                    jsonObject.getString("auth_id");
                    jsonObject.getString("user_email");
                }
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
        String msg = this.msg;

        DispatchHandler handler = this.handler;
        ((SignUpActivity) handler.target).progressDialog.dismiss();
        // Checks that the reply parsed before looking at the server's success code.
        if (result.equals("1")) {
            switch (success) {
                // CLEAR_TOP returns to an existing SignInActivity in the stack if one is there;
                // the sign-up screen then finishes.
                case "1":
                    Toast.makeText((SignUpActivity) handler.target, msg, Toast.LENGTH_SHORT).show();
                    ((SignUpActivity) handler.target).startActivity(new Intent((SignUpActivity) handler.target, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("from", ""));
                    ((SignUpActivity) handler.target).finish();
                    break;
                // The dialog is built from the unauthorized-access string and the server message.
                case "-1":
                    new ErrorDialog((SignUpActivity) handler.target, ((SignUpActivity) handler.target).getString(R.string.err_unauthorized_access), msg);
                    break;
                // Messages containing "already" or "Invalid email format" are shown as an error on
                // the email field, which takes focus. For example, "Email already registered"
                // lands there, while any other message becomes a toast.
                default:
                    if (!msg.contains("already") && !msg.contains("Invalid email format")) {
                        Toast.makeText((SignUpActivity) handler.target, msg, Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        ((SignUpActivity) handler.target).emailInput.setError(msg);
                        ((SignUpActivity) handler.target).emailInput.requestFocus();
                        break;
                    }
            }
        } else {
            // Result "0" means the body could not be read or parsed.
            SignUpActivity signUpActivity = (SignUpActivity) handler.target;
            Toast.makeText(signUpActivity, signUpActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    /**
     * The handler's onStart runs before the background work.
     */
    @Override
    public final void onPreExecute() {
        this.handler.onStart();
        super.onPreExecute();
    }
}
