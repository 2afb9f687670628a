package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

import lantevik.voxradio.activity.SignInActivity;

import listeners.ResultListener;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the API requests, checks the network and opens the login screen. No ads are shown.
 */
public final class ApiClient {

    /**
     * Form names of the twelve positional strings of buildRequest: the subject id, the user id
     * and the list type have fixed places; the others depend on the method.
     */
    public static final String[] FIELDS = {"id", "p4", "p5", "p6", "user_id", "p8", "p9", "p10", "p11", "p12", "p13", "type"};

    public final Context context;
    public final ResultListener listener;

    public ApiClient(Context context) {
        // No listener, so showInterAd does nothing.
        this(context, null);
    }

    public ApiClient(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A form POST of method, page and the positional strings; with a file, a multipart body
     * that carries it as "image".
     */
    public RequestBody buildRequest(String method, int page, String p3, String p4, String p5, String p6, String p7,
                                    String p8, String p9, String p10, String p11, String p12, String p13, String p14,
                                    File file) {
        // The order must match FIELDS: p3 is sent as "id", p7 as "user_id" and p14 as "type".
        String[] values = {p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14};
        if (file == null) {
            FormBody.Builder form = new FormBody.Builder().add("method", method).add("page", String.valueOf(page));
            for (int i = 0; i < values.length; i++) {
                // Null values are sent as empty fields, so every name is always present.
                form.add(FIELDS[i], values[i] == null ? "" : values[i]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("method", method).addFormDataPart("page", String.valueOf(page));
        for (int i = 0; i < values.length; i++) {
            multipart.addFormDataPart(FIELDS[i], values[i] == null ? "" : values[i]);
        }
        // The file goes last, under its own file name, with a generic image type.
        multipart.addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return multipart.build();
    }

    /**
     * File path of a picked content uri, or the uri's own path when the provider has none.
     */
    public String getPath(Uri uri) {
        // Providers without a DATA column, or that refuse the query, end in the catch and fall
        // back to the uri path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }

    /**
     * Opens the gallery to pick an image (result code 1), once the read permission is granted
     * (else it is requested with code 102).
     */
    public void pickImage(Activity activity) {
        // From API 33, gallery reads need READ_MEDIA_IMAGES instead of the storage permission.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 102);
            // Nothing is picked in this call; the gallery opens only on a later call once
            // permission is granted.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1);
    }

    public void loadAd(LinearLayout container) {
    }

    /**
     * Goes straight on to the click, as no interstitial is shown.
     */
    public void showInterAd(int position, String type) {
        // Without a listener the click is dropped.
        if (listener != null) {
            listener.onClick(position, type);
        }
    }

    public void openLoginScreen() {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra("from", "app");
        // Android refuses to start an activity from a non-activity context unless it runs in a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
