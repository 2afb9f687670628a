/*
 * Runs a background task that reads the request body to a string, parses its "LANTEVIK_APP" array
 * and reports the outcome to a FilterListener. onPreExecute calls listener.onStart on the UI
 * thread first. doInBackground then parses on a worker thread and stores success and msg in
 * fields. onPostExecute hands the result code and those fields to listener.onActionResult. Every
 * switch on variant runs the same code in both branches.
 */
package app.radio;

import android.os.AsyncTask;

import okhttp3.RequestBody;

import listeners.FilterListener;

import network.StreamUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs a request whose reply is an "LANTEVIK_APP" array of objects carrying "success" and "MSG",
 * and hands the outcome to the listener.
 */
public final class FavouriteTask extends AsyncTask<String, String, String> {
    /**
     * Start as "0" and "". They keep these values if the array is empty or parsing fails before
     * the first element. Otherwise they hold the values from the last element read.
     */
    public String success = "0", msg = "";
    public final RequestBody input;
    public final FilterListener listener;
    /**
     * Chooses a switch branch in each method; because both branches match, any int behaves the
     * same.
     */
    public final int variant;

    public FavouriteTask(FilterListener listener, RequestBody input, int i) {
        this.variant = i;
        this.listener = listener;
        this.input = input;
    }

    /**
     * Returns "1" when the body reads and parses, and "0" on any exception. For example, an array
     * of two objects with success "1" and then "0" returns "1" with success left at "0". A missing
     * "success" or "MSG" key makes getString throw, so the result is "0". Fields already set from
     * earlier elements keep their values.
     */
    public final String parseResponse() {
        switch (this.variant) {
            case 0:
                String JSON = "1";
                try {
                    String JsonDATA = StreamUtils.readString(this.input);
                    JSONArray jsonArray = new JSONObject(JsonDATA).getJSONArray("LANTEVIK_APP");
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        success = object.getString("success");
                        msg = object.getString("MSG");
                    }
                } catch (Exception e) {
                    JSON = "0";
                    e.printStackTrace();
                }
                return JSON;
            default:
                JSON = "1";
                try {
                    String JsonDATA = StreamUtils.readString(this.input);
                    JSONArray jsonArray = new JSONObject(JsonDATA).getJSONArray("LANTEVIK_APP");
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        success = object.getString("success");
                        msg = object.getString("MSG");
                    }
                } catch (Exception e) {
                    JSON = "0";
                    e.printStackTrace();
                }
                return JSON;
        }
    }

    /**
     * The varargs strings are ignored; all input comes from the RequestBody given to the
     * constructor.
     */
    @Override
    public final String doInBackground(String... strings) {
        switch (this.variant) {
            case 0:
                return parseResponse();
            default:
                return parseResponse();
        }
    }

    /**
     * Hands the listener the result code ("1" parsed, "0" failed) together with the parsed fields,
     * then lets AsyncTask finish its own post-execute step.
     */
    public final void deliverResult(String result) {
        switch (this.variant) {
            case 0:
                this.listener.onActionResult(result, this.success, this.msg);
                super.onPostExecute(result);
                return;
            default:
                this.listener.onActionResult(result, this.success, this.msg);
                super.onPostExecute(result);
                return;
        }
    }

    @Override
    public final void onPostExecute(String result) {
        switch (this.variant) {
            case 0:
                deliverResult(result);
                return;
            default:
                deliverResult(result);
                return;
        }
    }

    /**
     * Runs before doInBackground, so the listener's onStart always comes before onActionResult.
     */
    @Override
    public final void onPreExecute() {
        switch (this.variant) {
            case 0:
                this.listener.onStart();
                super.onPreExecute();
                return;
            default:
                this.listener.onStart();
                super.onPreExecute();
                return;
        }
    }
}
