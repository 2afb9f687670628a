/*
 * Shows a full-screen drive-mode player for the current radio station and forwards button presses
 * to PlayerService as intent actions. onCreate wires the views and reads display preferences from
 * the ApiConfig store: keep the screen on, snowfall, and colour switching. Playback state arrives
 * through sticky EventBus subscriptions, registered in onStart and dropped in onStop. onSongChange
 * fills in the title, artwork and favourite icon, and onBufferChange swaps the play button for the
 * loading bar. The station list and the current position come from the shared AppConfig statics,
 * so every control refuses to act while that list is empty.
 */
package lantevik.voxradio.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.view.RoundedImageView;

import theme.ThemeUtils;

import com.dc.radio.R;
import com.ebanx.swipebtn.SwipeButton;
import com.facebook.appevents.i_2;
import com.jetradarmobile.snowfall.SnowfallView;
import com.jetradarmobile.snowfall.Snowflake;

import app.callback.ImageTarget;

import config.AppConfig;

import app.util.ApiConfig;

import org.greenrobot.eventbus.ThreadMode;

import items.RadioItem;

import events.BufferEvent;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.Subscribe;

import utils.ApiClient;

import helper.WindowHelper;

import app.radio.FavouriteTask;
import app.notification.TaggedDelegate;
import org.greenrobot.eventbus.EventBus;

public class DriveModeActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView driveModeImage, playButton, previousButton, nextButton, favouriteButton;
    public ProgressBar loadingBar;
    public TextView titleText;
    public RoundedImageView addImage;
    /**
     * Used for network checks, opening the login screen and building the favourite request.
     */
    public ApiClient apiHelper;
    /**
     * Gives access to the preference store, the login state and the user id used by this screen.
     */
    public ApiConfig userSession;
    /**
     * Returned from setAppCompat and also passed as the second argument when the favourite request
     * is built.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int setAppCompat() {
        return DEFAULT_VALUE;
    }

    @Override
    public final int setLayoutResourceId() {
        return R.layout.activity_drive_mode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // Lets the layout draw behind the system bars with a transparent status bar; if either
        // call throws, the fallback only hides the status bar with SYSTEM_UI_FLAG_FULLSCREEN.
        try {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        WindowHelper.setup(this);
        i_2.f(this);

        apiHelper = new ApiClient(this);
        userSession = new ApiConfig(this);

        // The screen is kept awake only while "drive_screen" is stored as true; a missing key
        // reads as false.
        if (Boolean.TRUE.equals(((SharedPreferences) userSession.store).getBoolean("drive_screen", false))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        titleText = findViewById(R.id.tv_title_drive_mode);
        driveModeImage = findViewById(R.id.iv_drive_mode);
        loadingBar = findViewById(R.id.pb_music_loading);
        playButton = findViewById(R.id.iv_music_play);
        previousButton = findViewById(R.id.iv_music_previous);
        nextButton = findViewById(R.id.iv_music_next);
        favouriteButton = findViewById(R.id.iv_drive_mode_fav);
        addImage = findViewById(R.id.iv_drive_mode_add);

        playButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);

        // The close icon and the swipe button both just finish the activity; playback is not
        // touched here.
        ImageView closeBtn = findViewById(R.id.iv_drive_mode_close);
        closeBtn.setOnClickListener(v -> finish());

        SwipeButton swipeButton = findViewById(R.id.swipe_btn);
        // The listener ignores the new state, so any state change of the swipe button closes the
        // screen.
        swipeButton.setOnStateChangeListener(active -> finish());

        SnowfallView snowfallView = findViewById(R.id.drive_snow_fall);
        // When snowfall is enabled, every existing flake is set to recycle and keep falling; the
        // array is null-checked before the loop. When it is disabled, falling is stopped.
        if (Boolean.TRUE.equals(((SharedPreferences) userSession.store).getBoolean("drive_snow_fall", false))) {
            // restart every snowflake
            Snowflake[] snowflakes = snowfallView.snowflakes;
            if (snowflakes != null) {
                for (int index = 0; index < snowflakes.length; index++) {
                    snowflakes[index].shouldRecycleFalling = true;
                }
            }
        } else {
            snowfallView.stopFalling();
        }
        // Visibility follows the same preference, so a stopped snowfall is also removed from the
        // layout.
        if (Boolean.TRUE.equals(((SharedPreferences) userSession.store).getBoolean("drive_snow_fall", false))) {
            snowfallView.setVisibility(View.VISIBLE);
        } else {
            snowfallView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int itemId = v.getId();
        // Guards are checked in order: logged in, station list non-empty, network available. A
        // user who is not logged in is sent to login even when the list is empty.
        if (itemId == R.id.iv_drive_mode_fav) {
            if (userSession.isLoggedIn()) {
                if (!AppConfig.radioList.isEmpty()) {
                    if (apiHelper.isNetworkAvailable()) {
                        // The station is taken from AppConfig.playPosition; the request carries
                        // only its id and the user id, and TaggedDelegate mode 27 receives the
                        // result.
                        RadioItem radio = AppConfig.radioList.get(AppConfig.playPosition);
                        FavouriteTask favouriteTask = new FavouriteTask(new TaggedDelegate(this, 27),
                                apiHelper.buildRequest("favourite_post", DEFAULT_VALUE, radio.id, "", "", "", userSession.getUid(), "", "", "", "", "", "", "", null), 1);
                        favouriteTask.execute();
                    } else {
                        showToast(getString(R.string.err_internet_not_connected));
                    }
                } else {
                    showToast(getString(R.string.error_no_radio_selected));
                }
            } else {
                apiHelper.openLoginScreen();
            }
        } else if (itemId == R.id.iv_music_play) {
            // When AppConfig.isPlaying is TRUE, ACTION_TOGGLE is sent without a network check;
            // otherwise, including when it is null, ACTION_PLAY needs the network first.
            if (!AppConfig.radioList.isEmpty()) {
                intent = new Intent(this, PlayerService.class);
                if (Boolean.TRUE.equals(AppConfig.isPlaying)) {
                    intent.setAction("action.ACTION_TOGGLE");
                    startService(intent);
                } else {
                    if (apiHelper.isNetworkAvailable()) {
                        intent.setAction("action.ACTION_PLAY");
                        startService(intent);
                    } else {
                        showToast(getString(R.string.err_internet_not_connected));
                    }
                }
            } else {
                showToast(getString(R.string.error_no_radio_selected));
            }
        } else if (itemId == R.id.iv_music_previous) {
            // Previous and next use the same two guards as play, a non-empty list and then the
            // network, before sending their action.
            if (!AppConfig.radioList.isEmpty()) {
                if (apiHelper.isNetworkAvailable()) {
                    intent = new Intent(this, PlayerService.class);
                    intent.setAction("action.ACTION_PREVIOUS");
                    startService(intent);
                } else {
                    showToast(getString(R.string.err_internet_not_connected));
                }
            } else {
                showToast(getString(R.string.error_no_radio_selected));
            }
        } else if (itemId == R.id.iv_music_next) {
            if (!AppConfig.radioList.isEmpty()) {
                if (apiHelper.isNetworkAvailable()) {
                    intent = new Intent(this, PlayerService.class);
                    intent.setAction("action.ACTION_NEXT");
                    startService(intent);
                } else {
                    showToast(getString(R.string.err_internet_not_connected));
                }
            } else {
                showToast(getString(R.string.error_no_radio_selected));
            }
        }
    }

    /**
     * Because the subscription is sticky, the last posted RadioItem is delivered as soon as
     * onStart registers, so the screen fills in without waiting for the next change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSongChange(RadioItem radio) {
        titleText.setText(radio.name);
        updateFavouriteIcon(radio.isFavourite);
        try {
            ImageTarget imageTarget = new ImageTarget(this, 0);
            // Storing the target as the view's tag keeps a reference to it while Picasso loads
            // asynchronously.
            driveModeImage.setTag(imageTarget);

            RequestCreator targetRequest = Picasso.get().load(radio.imageUrl);
            targetRequest.placeholder(R.drawable.material_design_default);
            targetRequest.into(imageTarget);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same image is loaded a second time straight into addImage, with the placeholder and
        // no callback.
        RequestCreator addRequest = Picasso.get().load(radio.imageUrl);
        addRequest.placeholder(R.drawable.material_design_default);
        addRequest.into(addImage, null);
        // Only when "switch_color_drive" is true is a third, 100x100 centre-cropped copy loaded
        // into an ImageTarget with mode 1.
        if (Boolean.TRUE.equals(((SharedPreferences) userSession.store).getBoolean("switch_color_drive", false))) {
            try {
                RequestCreator imageRequest = Picasso.get().load(radio.imageUrl);
                imageRequest.centerCrop();
                imageRequest.resize(100, 100);
                imageRequest.into(new ImageTarget(this, 1));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBufferChange(BufferEvent event) {
        // For type "buffer", isBuffering means loading: the play button is hidden and controls are
        // disabled until it ends, and the pause icon is then shown. Any other type reuses
        // isBuffering as the playing flag for the icon.
        if (event.type.equals("buffer")) {
            if (Boolean.TRUE.equals(event.isBuffering)) {
                playButton.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                updatePlayPauseIcon(true);
            }
            playButton.setEnabled(!event.isBuffering);
            nextButton.setEnabled(!event.isBuffering);
            previousButton.setEnabled(!event.isBuffering);
        } else {
            updatePlayPauseIcon(event.isBuffering);
        }
    }

    /**
     * Only Boolean.TRUE shows the filled heart; false or null shows the outline. The accent tint
     * is applied in both cases.
     */
    public final void updateFavouriteIcon(Boolean isFavourite) {
        if (Boolean.TRUE.equals(isFavourite)) {
            favouriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_do));
        } else {
            favouriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border));
        }
        favouriteButton.setColorFilter(ThemeUtils.getAccentColor(this));
    }

    /**
     * Only Boolean.FALSE shows the play icon; TRUE or null shows pause.
     */
    public final void updatePlayPauseIcon(Boolean isPause) {
        if (Boolean.FALSE.equals(isPause)) {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
        } else {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration here pairs with unregistration in onStop, so events reach the views only
        // while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
