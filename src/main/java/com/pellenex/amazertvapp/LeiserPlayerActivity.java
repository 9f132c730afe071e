/*
 * Plays one TV or radio stream at a time with ExoPlayer on a remote-driven screen, with an
 * optional side menu of channels and a row of quality choices. Callers build the launch intent
 * with getNewIntent. onCreate reads the extras back, binds and configures the views for the
 * category, then starts playback through initVideoPlayer, which replaces the single player field.
 * Picking a channel in the menu or a quality chip requests fresh stream data and restarts playback
 * on the returned URL through that same method. The lifecycle methods share the wake lock and
 * player: onStart creates the lock, onResume acquires it, onPause mutes and saves the position,
 * and onDestroy releases everything.
 */
package com.pellenex.amazertvapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.pellenex.amazertvapp.adapters.PlayerVerticalChannelsAdapter;
import com.pellenex.amazertvapp.adapters.TvSmoothScroller;
import com.pellenex.amazertvapp.base.BaseActivity;
import com.pellenex.amazertvapp.base.MyApp;
import com.pellenex.amazertvapp.interfaces.OnAdapterItemClickListener;
import com.pellenex.amazertvapp.models.PlaybackModel;
import com.pellenex.amazertvapp.network.ApiAdapter;
import com.pellenex.amazertvapp.network.ApiService;
import com.pellenex.amazertvapp.network.responses.LiveTVShowModel;
import com.pellenex.amazertvapp.network.responses.StreamDataModel;
import com.pellenex.amazertvapp.utils.AppSession;
import com.pellenex.amazertvapp.utils.AppUtils;
import com.pellenex.amazertvapp.utils.MediaSessionHelper;
import com.pellenex.amazertvapp.viewmodels.LeiserPlayerViewModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds at most one SimpleExoPlayer in the field player. initVideoPlayer releases it and builds a
 * new one on every start, channel switch, quality refresh or live-window recovery, and
 * releasePlayer sets it to null. Code that reads player outside these paths must allow for null
 * after releasePlayer.
 */
public class LeiserPlayerActivity extends BaseActivity implements Player.EventListener {
    private static final int MAKE_BROWSABLE_REQUEST_CODE = 9001;
    private static final String TAG = "LeiserPlayerActivity";
    /**
     * Static handles to the preview cards of the most recently created instance of this screen.
     * initViews sets both, and onDestroy clears them only while they still point at this
     * instance's cards, so an older instance being destroyed leaves a newer instance's references
     * alone.
     */
    public static CardView tempPreviewLay = null;
    public static CardView tempPreviewLayy = null;

    /**
     * Result extra key; its value is the playback position in whole seconds, so a position of
     * 125430 ms is returned as 125.
     */
    public static String PLAYING_POSITION = "playingPosition";
    private DefaultTimeBar timeBar;
    private TextView liveTvTextInController;
    private ImageButton fastForwardButton;
    /**
     * Built when a non-HLS stream reaches STATE_READY and stopped in onDestroy; it stays null for
     * HLS playback.
     */
    private MediaSessionHelper mediaSessionHelper;
    /**
     * Created anew in each onStart, acquired with a timeout in onResume, and released in onPause
     * or onDestroy if still held.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * The stream URL now playing. It starts as the streamUrl extra, is replaced by each successful
     * channel switch or 200 quality response, and is handed back to the caller on back.
     */
    private String url = "";
    /**
     * Only the value "hls" matters: it selects an HlsMediaSource, and any other value selects the
     * progressive source from buildMediaSource. It is read once from the extras and must not be
     * null, because initVideoPlayer calls equals on it.
     */
    private String videoType = "";
    /**
     * Compared with "tv" and "radio" in initViews and onStart. It must not be null, since both
     * call methods on it directly.
     */
    private String category = "";
    /**
     * Sent with quality refresh requests in updatePlayer and set to null when another channel is
     * picked from the menu.
     */
    private String videoViewKey = null;
    private String serverID = null;
    private String programId = null;
    /**
     * A value of 1 makes initVideoPlayer seek to 300000 ms, which is five minutes; any other value
     * skips that seek.
     */
    private int seek5Min = 0;
    private boolean isLive = false;
    /**
     * Set true on STATE_READY and false on buffering or idle; its value at the moment of creation
     * is passed to MediaSessionHelper.
     */
    private boolean isPlaying;
    String from = null;
    /**
     * Player volume captured right after each player is built. onResume restores it, because
     * onPause mutes a playing player instead of pausing it.
     */
    private float currentVolume = 0;
    /**
     * Content type for the JSON body that sendCurrentPositionToServer posts.
     */
    private final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private ProgressBar progressBar;
    /**
     * Stream data that decides which quality chips appear. It comes from the extras and is
     * replaced by a channel switch or a 200 response in handleResultsFetchStreamData; when null,
     * the quality row is hidden.
     */
    private StreamDataModel streamDataModel;
    private TextView movieTitleTV;
    private TextView movieDescriptionTV;
    private ImageView posterImageView;
    private ImageButton serverButton;
    private ImageButton subtitleButton;
    private SimpleExoPlayer player;
    /**
     * Milliseconds to seek to when a new player starts. It starts as the currentPos extra and is
     * overwritten with the live position before a quality refresh or a behind-live-window restart.
     * Zero or less means no seek.
     */
    private long mStartingPosition;
    LinearLayoutCompat llcQuality;

    AppCompatTextView tvLow;
    AppCompatTextView tvMedium;
    AppCompatTextView tvHigh;
    private PlaybackModel model;
    /**
     * Id of the channel being played. Logo paths, media session art and every stream request are
     * built from it, and a menu click updates it only after the new stream data arrives.
     */
    private String channelId;
    private PlayerView exoPlayerView;
    /**
     * Entries of the side channel menu. When it is null or empty, the list is hidden and DPAD-left
     * on the play or pause button does not open it. The isSelected flag marks the entry now
     * playing.
     */
    ArrayList<LiveTVShowModel> channelListWithProgram;

    private RecyclerView channelRecyclerView;
    /**
     * Disposed and set to null only by the 401 branch of handleResultsFetchStreamData.
     */
    CompositeDisposable disposables;
    CardView previewLay;
    CardView previewLayy;
    ProgressBar progressBarr;
    ProgressBar progressBarrr;
    ImageView menuIconn;
    ImageView menuIconnn;
    TextView titleTxt;
    TextView titleTxtt;
    TextView startTimeTxt;
    TextView startTimeTxtt;
    TextView endTimeTxt;
    TextView endTimeTxtt;
    ImageView videoLay;
    ImageView videoLayy;
    /**
     * Play, pause and rewind buttons from the ExoPlayer controller layout. Play and pause get the
     * DPAD-left listener that opens the channel menu, and rewind takes focus when the menu is
     * closed with a right press.
     */
    View exoPlay;
    View exoPause;
    View exoRew;
    /**
     * Containers of the rewind and forward controls; initViews hides both for live streams and
     * shows them otherwise.
     */
    View frmRevContainer;
    View frmFFContainer;

    boolean doubleBackToExitPressedOnce = false;

    LeiserPlayerViewModel mViewModel;

    /**
     * Same as the full overload but with no channel list, so the side menu stays hidden on the
     * opened screen.
     */
    public static Intent getNewIntent(Context context,
                                      String programId,
                                      long currentPos,
                                      String channelId,
                                      String streamUrl,
                                      String videoType,
                                      String category,
                                      int seek5Min,
                                      boolean isLive,
                                      boolean isShowBackButton,
                                      String from,
                                      StreamDataModel streamDataObject,
                                      String videoViewKey,
                                      String severId) {
        return getNewIntent(context,
                programId,
                currentPos,
                channelId,
                streamUrl,
                videoType,
                category,
                seek5Min,
                isLive,
                isShowBackButton,
                from,
                streamDataObject,
                videoViewKey,
                severId,
                null);
    }

    /**
     * Stores every argument under its own extra key, and getArgs reads them back with the same
     * keys, so a key changed here must be changed there too. The server id travels under the key
     * severId. streamDataObject and the channel list go in as Serializable extras, so
     * StreamDataModel and LiveTVShowModel must be serializable for the intent to be delivered.
     */
    public static Intent getNewIntent(Context context,
                                      String programId,
                                      long currentPos,
                                      String channelId,
                                      String streamUrl,
                                      String videoType,
                                      String category,
                                      int seek5Min,
                                      boolean isLive,
                                      boolean isShowBackButton,
                                      String from,
                                      StreamDataModel streamDataObject,
                                      String videoViewKey,
                                      String severId,
                                      ArrayList<LiveTVShowModel> channelListWithProgram) {
        Intent intent = new Intent(context, LeiserPlayerActivity.class);
        intent.putExtra("programId", programId);
        intent.putExtra("currentPos", currentPos);
        intent.putExtra("channelId", channelId);
        intent.putExtra("streamUrl", streamUrl);
        intent.putExtra("videoType", videoType);
        intent.putExtra("category", category);
        intent.putExtra("seek5Min", seek5Min);
        intent.putExtra("isLive", isLive);
        intent.putExtra("from", from);
        intent.putExtra("streamDataObject", streamDataObject);
        intent.putExtra("videoViewKey", videoViewKey);
        intent.putExtra("severId", severId);
        // A null list is stored as a null extra and comes back as null in getArgs, which hides the
        // side menu.
        intent.putExtra("channelListWithProgram", channelListWithProgram);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Log.d("show", "leiser");
        // Created per activity instance; the only place that disposes it is the 401 branch of
        // handleResultsFetchStreamData.
        disposables = new CompositeDisposable();
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(LeiserPlayerViewModel.class);
        // Order matters: the views read category, isLive and the channel list from the extras, and
        // initVideoPlayer needs the progress bar and player view found by initViews.
        getArgs();
        initViews();
        initVideoPlayer(url, videoType);
    }

    /**
     * Copies the launch extras into fields. Missing strings become null, the position and seek
     * flag become 0, and isLive becomes false.
     */
    private void getArgs() {
        programId = getIntent().getStringExtra("programId");
        // A missing or zero position leaves mStartingPosition at 0, and seekToStartPosition then
        // does no seek.
        mStartingPosition = getIntent().getLongExtra("currentPos", 0);
        channelId = getIntent().getStringExtra("channelId");
        url = getIntent().getStringExtra("streamUrl");
        videoType = getIntent().getStringExtra("videoType");
        category = getIntent().getStringExtra("category");
        seek5Min = getIntent().getIntExtra("seek5Min", 0);
        isLive = getIntent().getBooleanExtra("isLive", false);
        from = getIntent().getStringExtra("from");
        streamDataModel = (StreamDataModel) getIntent().getSerializableExtra("streamDataObject");
        videoViewKey = getIntent().getStringExtra("videoViewKey");
        serverID = getIntent().getStringExtra("severId");
        // Unchecked cast; the extra is the list put in by getNewIntent, or null.
        channelListWithProgram = (ArrayList<LiveTVShowModel>) getIntent().getSerializableExtra("channelListWithProgram");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only created here. It is acquired with a timeout in onResume and released in onPause.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed at worst, while the lock is held.
        // ON_AFTER_RELEASE resets the user-activity timer when the lock is released, so the screen
        // stays on a little longer after onPause. The lock created by an earlier onStart was
        // already released by onPause, which runs before the activity stops.
        wakeLock = powerManager.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK
                | PowerManager.ON_AFTER_RELEASE), "My Tag:");

        subtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Any category other than tv, radio included, loads the radio logo path. The image goes
        // into the poster view, which initViews shows only for radio.
        if (category.equalsIgnoreCase("tv")) {
            // Glide shows the placeholder while loading and also when the logo for this channelId
            // cannot be loaded.
            RequestBuilder<Drawable> builder = Glide.with(this)
                    .load("http://tvhost.example/assets/img/channels/channel_" + channelId + ".png").placeholder(R.drawable.poster_placeholder)
                    .error(R.drawable.poster_placeholder);

            builder.into(posterImageView);
        } else {
            RequestBuilder<Drawable> builder = Glide.with(this)
                    .load("http://tvhost.example/assets/img/radios/raadio_" + channelId + ".png").placeholder(R.drawable.poster_placeholder)
                    .error(R.drawable.poster_placeholder);

            builder.into(posterImageView);

        }
    }


    /**
     * Binds the views, sets up the controller for the category, builds the channel side menu, and
     * wires the key listeners. It relies on category, isLive, channelListWithProgram and
     * streamDataModel already being set by getArgs.
     */
    private void initViews() {
        // Shows the quality row only when the launch extras carried stream data; otherwise the row
        // is hidden.
        findQualityViews();
        channelRecyclerView = findViewById(R.id.channelRecyclerView);
        previewLay = findViewById(R.id.previewLay);
        previewLayy = findViewById(R.id.previewLayy);
        // Static copies of this activity's preview cards, used by the channel list adapter and
        // cleared in onDestroy.
        tempPreviewLay = previewLay;
        tempPreviewLayy = previewLayy;

        progressBarr = findViewById(R.id.progressBarr);
        progressBarrr = findViewById(R.id.progressBarrr);
        menuIconn = findViewById(R.id.menuIconn);
        menuIconnn = findViewById(R.id.menuIconnn);
        titleTxt = findViewById(R.id.titleTxt);
        titleTxtt = findViewById(R.id.titleTxtt);
        startTimeTxt = findViewById(R.id.startTimeTxt);
        startTimeTxtt = findViewById(R.id.startTimeTxtt);
        endTimeTxt = findViewById(R.id.endTimeTxt);
        endTimeTxtt = findViewById(R.id.endTimeTxtt);
        videoLay = findViewById(R.id.videoLay);
        videoLayy = findViewById(R.id.videoLayy);


        progressBar = findViewById(R.id.progress_bar);
        exoPlayerView = findViewById(R.id.player_view);
        exoPlay = findViewById(com.google.android.exoplayer2.ext.cast.R.id.exo_play);
        exoPause = findViewById(com.google.android.exoplayer2.ext.cast.R.id.exo_pause);
        exoRew = findViewById(com.google.android.exoplayer2.ext.cast.R.id.exo_rew);
        frmRevContainer = findViewById(R.id.frmRewContainer);
        frmFFContainer = findViewById(R.id.frmFFContainer);

        movieTitleTV = findViewById(R.id.movie_title);
        movieDescriptionTV = findViewById(R.id.movie_description);
        posterImageView = findViewById(R.id.poster_image_view);
        serverButton = findViewById(R.id.img_server);
        subtitleButton = findViewById(R.id.img_subtitle);
        fastForwardButton = findViewById(R.id.exo_ffwd);
        liveTvTextInController = findViewById(R.id.live_tv);

        timeBar = findViewById(com.google.android.exoplayer2.ext.cast.R.id.exo_progress);
        // Each DPAD step on the time bar seeks by 30000 ms, which is 30 seconds.
        timeBar.setKeyTimeIncrement(30000);
        // TV mode: the controller hides itself after 5000 ms and on touch, and the movie title,
        // description, poster, server, subtitle and fast-forward views are hidden. A live stream
        // also hides the rewind and forward containers and shows the live label instead.
        if (category.equals("tv")) {
            exoPlayerView.setControllerShowTimeoutMs(5000);
            exoPlayerView.setControllerHideOnTouch(true);
            exoPlayerView.setControllerAutoShow(true);

            movieTitleTV.setVisibility(View.GONE);
            movieDescriptionTV.setVisibility(View.GONE);
            posterImageView.setVisibility(View.GONE);
            serverButton.setVisibility(View.GONE);
            subtitleButton.setVisibility(View.GONE);
            fastForwardButton.setVisibility(View.GONE);


            if (isLive) {
                liveTvTextInController.setVisibility(View.VISIBLE);
                frmRevContainer.setVisibility(View.GONE);
                frmFFContainer.setVisibility(View.GONE);
            } else {
                liveTvTextInController.setVisibility(View.GONE);
                frmRevContainer.setVisibility(View.VISIBLE);
                frmFFContainer.setVisibility(View.VISIBLE);
            }
        }

        // Radio mode: a timeout of 0 means the controller never hides by itself, and touches do
        // not hide it either. The title, description and poster stay visible next to it. A
        // category that is neither tv nor radio keeps the layout's defaults.
        if (category.equals("radio")) {
            exoPlayerView.setControllerShowTimeoutMs(0);
            exoPlayerView.showController();
            exoPlayerView.setControllerHideOnTouch(false);
            exoPlayerView.setControllerAutoShow(true);

            movieTitleTV.setVisibility(View.VISIBLE);
            movieDescriptionTV.setVisibility(View.VISIBLE);
            posterImageView.setVisibility(View.VISIBLE);
            serverButton.setVisibility(View.GONE);
            subtitleButton.setVisibility(View.GONE);
            fastForwardButton.setVisibility(View.GONE);
            if (isLive) {
                liveTvTextInController.setVisibility(View.VISIBLE);
                frmRevContainer.setVisibility(View.GONE);
                frmFFContainer.setVisibility(View.GONE);
            } else {
                liveTvTextInController.setVisibility(View.GONE);
                frmRevContainer.setVisibility(View.VISIBLE);
                frmFFContainer.setVisibility(View.VISIBLE);
            }
        }


        if (channelListWithProgram != null && !channelListWithProgram.isEmpty()) {
            // The adapter reports events as strings: "right_pressed" closes the menu and moves
            // focus to the rewind button, "1" is a click that switches channel, and "99" means
            // focus moved to the given row.
            PlayerVerticalChannelsAdapter homeSideMenuAdapter = new PlayerVerticalChannelsAdapter(this, new OnAdapterItemClickListener() {
                @Override
                public void onAdapterItemClick(int position, String type) {
                    Log.d(TAG, "onAdapterItemClick: " + type + " " + position);
                    if (type.equals("right_pressed")) {
                        hideChannelNow();
                        exoRew.requestFocus();
                    } else if (type.equals("1")) {
                        hideChannelNow();
                        LiveTVShowModel item = channelListWithProgram.get(position);
                        // The switch goes ahead for the channel whose id is etv, or when
                        // AppUtils.isGoAhead allows it. Otherwise the click only closes the menu.
                        if (item.channel.id.equals("etv") || AppUtils.isGoAhead(LeiserPlayerActivity.this)) {
                            // Clears every other selected flag so that exactly one entry is
                            // marked; setFocusToChannel focuses the first marked entry.
                            for (int i = 0; i < channelListWithProgram.size(); i++) {
                                LiveTVShowModel model = channelListWithProgram.get(i);
                                if (model.isSelected) {
                                    model.isSelected = false;
                                    channelRecyclerView.getAdapter().notifyItemChanged(i);
                                }
                            }
                            item.isSelected = true;
                            channelRecyclerView.getAdapter().notifyItemChanged(position);


                            // Asks for the new channel's stream data. It sends the stream key and
                            // email from the stored profile, a fixed "0", the channel id, the
                            // stored quality and the DVR flag as a string. Observing with this
                            // activity as lifecycle owner delivers the result on the main thread
                            // and only while the activity is active.
                            mViewModel.getStreamDataApi(
                                    LeiserPlayerActivity.this,
                                    new AppSession(LeiserPlayerActivity.this).getUserProfile().getUser().getStreamkey(),
                                    new AppSession(LeiserPlayerActivity.this).getUserProfile().getUser().getEmail(),
                                    "0",
                                    item.channel.id,
                                    getQuality(),
                                    String.valueOf(item.channel.dvrSupport)
                            ).observe(LeiserPlayerActivity.this, new Observer<StreamDataModel>() {
                                @Override
                                public void onChanged(StreamDataModel streamDataModel) {
                                    // The view key is cleared because updatePlayer sends it with
                                    // later quality changes, and it no longer matches the newly
                                    // chosen channel. videoType is not updated, so the new channel
                                    // is played with the source kind the screen was opened with.
                                    // A refused or failed request gives null: the current channel
                                    // keeps playing and the error is shown.
                                    if (streamDataModel == null) {
                                        Toast.makeText(LeiserPlayerActivity.this, R.string.msg_some_thing_wrong_happened, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    channelId = item.channel.id;
                                    videoViewKey = null;
                                    url = streamDataModel.getUrl();
                                    LeiserPlayerActivity.this.streamDataModel = streamDataModel;
                                    // Rebuilds the quality row from the new channel's supported
                                    // qualities before the new player starts.
                                    findQualityViews();
                                    // initVideoPlayer releases the current player first and reuses
                                    // mStartingPosition, which a channel switch does not change.
                                    initVideoPlayer(url, videoType);
                                }
                            });
                        }

                    } else if (type.equals("99")) {
                        Log.d(TAG, "onAdapterItemClick: focus changed to postion " + position);
                        // Scrolls the list so the focused row comes into view; the row index is
                        // both passed in and set as the target.
                        TvSmoothScroller scroller = new TvSmoothScroller(LeiserPlayerActivity.this, channelRecyclerView, false, true, position);
                        scroller.setTargetPosition(position);

                        channelRecyclerView.getLayoutManager().startSmoothScroll(scroller);
                        // Both preview cards are hidden at once and filled again 200 ms later, so
                        // a fast run of focus changes does not leave the previous channel's card
                        // on screen.
                        previewLay.setVisibility(View.GONE);
                        previewLayy.setVisibility(View.GONE);
                        // Fill the preview card of the focused channel once the scroll has started
                        Handler mHandler;
                        mHandler = new Handler(Looper.getMainLooper());
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Rows 0 to 2 use previewLayy and later rows use previewLay, so
                                // focusing row 2 shows previewLayy and focusing row 3 shows
                                // previewLay. Both cards get the same data below, and only the
                                // visible one matters.
                                if (position < 3) {

                                    previewLayy.setVisibility(View.VISIBLE);
                                    previewLay.setVisibility(View.GONE);
                                } else {
                                    previewLay.setVisibility(View.VISIBLE);
                                    previewLayy.setVisibility(View.GONE);
                                }


                                // The bar shows the current program's progress as returned by
                                // getTimeProgress.
                                progressBarr.setProgress(channelListWithProgram.get(position).getProgram().getTimeProgress());
                                Picasso.get().load("http://tvhost.example/assets/img/channels/channel_" + channelListWithProgram.get(position).channel.id + ".png").placeholder(R.drawable.dummy_channel).error(R.drawable.dummy_channel).into(menuIconn);
                                titleTxt.setText(channelListWithProgram.get(position).channel.name);
                                SimpleDateFormat formatter_from;
                                try {
                                    // Start times arrive as UTC timestamps with milliseconds and a
                                    // literal Z. They are shown as HH:mm in the device time zone
                                    // followed by the program name, so 18:30 UTC appears as
                                    // "20:30-" plus the name in a UTC+2 zone.
                                    formatter_from = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                    formatter_from.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    SimpleDateFormat formatter_to = new SimpleDateFormat("HH:mm");
                                    formatter_to.setTimeZone(TimeZone.getDefault());
                                    Date currentFromDate;
                                    // A null start time skips that line, leaving whatever text an
                                    // earlier focused channel put there. A ParseException stops
                                    // the remaining text updates, but the image loads below still
                                    // run.
                                    if (channelListWithProgram.get(position).getProgram().getStartTime() != null) {
                                        currentFromDate = formatter_from.parse(channelListWithProgram.get(position).getProgram().getStartTime());
                                        startTimeTxt.setText(formatter_to.format(currentFromDate) + "-" + channelListWithProgram.get(position).getProgram().getName());
                                    }
                                    if (channelListWithProgram.get(position).getNextProgram().getStartTime() != null) {
                                        currentFromDate = formatter_from.parse(channelListWithProgram.get(position).getNextProgram().getStartTime());
                                        endTimeTxt.setText(formatter_to.format(currentFromDate) + "-" + channelListWithProgram.get(position).getNextProgram().getName());
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // The channel logo is loaded first; only after it succeeds is the
                                // program image loaded, with the logo as placeholder and error
                                // image. A failed program image therefore still leaves the logo,
                                // and a failed logo leaves the view unchanged.
                                Picasso.get().load("http://tvhost.example/assets/img/channels/channel_" + channelListWithProgram.get(position).channel.id + ".png").into(videoLay, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                        Picasso.get().load(channelListWithProgram.get(position).program.imgUrl).placeholder(videoLay.getDrawable()).error(videoLay.getDrawable()).into(videoLay);

                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }
                                });

                                // The second card is filled with exactly the same data as the
                                // first, using its own views.
                                progressBarrr.setProgress(channelListWithProgram.get(position).getProgram().getTimeProgress());
                                Picasso.get().load("http://tvhost.example/assets/img/channels/channel_" + channelListWithProgram.get(position).channel.id + ".png").placeholder(R.drawable.dummy_channel).error(R.drawable.dummy_channel).into(menuIconnn);
                                titleTxtt.setText(channelListWithProgram.get(position).channel.name);
                                SimpleDateFormat formatter_fromm;
                                try {
                                    formatter_fromm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                    formatter_fromm.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    SimpleDateFormat formatter_to = new SimpleDateFormat("HH:mm");
                                    formatter_to.setTimeZone(TimeZone.getDefault());
                                    Date currentFromDate;
                                    if (channelListWithProgram.get(position).getProgram().getStartTime() != null) {
                                        currentFromDate = formatter_fromm.parse(channelListWithProgram.get(position).getProgram().getStartTime());
                                        startTimeTxtt.setText(formatter_to.format(currentFromDate) + "-" + channelListWithProgram.get(position).getProgram().getName());
                                    }
                                    if (channelListWithProgram.get(position).getNextProgram().getStartTime() != null) {
                                        currentFromDate = formatter_fromm.parse(channelListWithProgram.get(position).getNextProgram().getStartTime());
                                        endTimeTxtt.setText(formatter_to.format(currentFromDate) + "-" + channelListWithProgram.get(position).getNextProgram().getName());
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Picasso.get().load("http://tvhost.example/assets/img/channels/channel_" + channelListWithProgram.get(position).channel.id + ".png").into(videoLayy, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                        Picasso.get().load(channelListWithProgram.get(position).program.imgUrl).placeholder(videoLayy.getDrawable()).error(videoLayy.getDrawable()).into(videoLayy);

                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }
                                });
                            }
                        }, 200);
                    }
                }
            }, "yes", channelListWithProgram);
            // Each row gets its own full-width line; the adapter receives "yes" and the list at
            // construction.
            channelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            channelRecyclerView.setAdapter(homeSideMenuAdapter);
        } else {
            // Without a channel list the menu never appears; setFocusToChannel is guarded by the
            // same emptiness check in the key listener.
            channelRecyclerView.setVisibility(View.GONE);
        }

        // Shared by the play and pause buttons. A DPAD-left key-down opens the channel menu and is
        // consumed, so focus does not move left. The matching key-up and all other keys are not
        // consumed.
        View.OnKeyListener listener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT &&
                        event.getAction() == KeyEvent.ACTION_DOWN &&
                        channelListWithProgram != null &&
                        !channelListWithProgram.isEmpty()) {
                    setFocusToChannel();
                    return true;
                }
                return false;
            }
        };

        // Every key event reaching the list restarts the 5-second hide timer. Returning false lets
        // the list still move focus between rows.
        channelRecyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                scheduleChannelHide();
                return false;
            }
        });

        exoPlay.setOnKeyListener(listener);
        exoPause.setOnKeyListener(listener);
    }


    /**
     * Shows the list, starts the hide timer, scrolls to the first selected entry (row 0 if none is
     * marked), and focuses that row. The focus request is posted so it runs after the scroll has
     * laid the row out. If the row is still not laid out, the view holder is null and the
     * exception is caught, leaving focus where it was.
     */
    void setFocusToChannel() {
        try {
            channelRecyclerView.setVisibility(View.VISIBLE);
            scheduleChannelHide();
            int lastPressedChannelIndexToFocus = 0;
            for (int i = 0; i < channelListWithProgram.size(); i++) {
                LiveTVShowModel liveTVShowModel = channelListWithProgram.get(i);
                if (liveTVShowModel.isSelected) {
                    lastPressedChannelIndexToFocus = i;
                    break;
                }
            }
            channelRecyclerView.scrollToPosition(lastPressedChannelIndexToFocus);
            int finalLastPressedChannelIndexToFocus = lastPressedChannelIndexToFocus;
            channelRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    channelRecyclerView.findViewHolderForAdapterPosition(finalLastPressedChannelIndexToFocus).itemView.requestFocus();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the scheduler of the pending menu hide; it is replaced on each scheduleChannelHide and
     * shut down in onDestroy.
     */
    ScheduledExecutorService backgroundExecutor;

    /**
     * Restarts a single countdown. Shutting down the previous executor cancels its pending hide,
     * the controller is shown, and a fresh single-thread scheduler waits 5000 ms before posting
     * back to the main thread, where views may be touched. Because onKeyDown and the list's key
     * listener call this on every key, the menu closes only after 5 seconds with no key presses.
     */
    void scheduleChannelHide() {
        Log.d(TAG, "scheduleChannelHide: ");
        if (backgroundExecutor != null) {
            backgroundExecutor.shutdownNow();
        }
        exoPlayerView.showController();
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
        backgroundExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                // Executes after 5 seconds
                mainExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Hides only if the menu is still open. hideChannelNow also hides the
                        // controller and both preview cards.
                        if (channelRecyclerView.getVisibility() == View.VISIBLE) {
                            Log.d(TAG, "run: hide channel");
                            hideChannelNow();
                        }
                    }
                });

            }
        }, 1000 * 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Hides this activity's own preview cards; the static references may belong to another
     * instance.
     */
    void hideChannelNow() {
        exoPlayerView.hideController();
        channelRecyclerView.setVisibility(View.GONE);
        previewLay.setVisibility(View.GONE);
        previewLayy.setVisibility(View.GONE);
    }

    /**
     * Shows a chip for each quality the stream data lists, compared without regard to case, and
     * highlights the stored choice. For example, a list of "LOW" and "high" shows Low and High and
     * hides Medium. Without stream data, the whole row is hidden. Calling it again re-reads the
     * views and replaces the click listeners.
     */
    private void findQualityViews() {
        llcQuality = findViewById(R.id.llcQuality);
        tvLow = findViewById(R.id.tvLow);
        tvMedium = findViewById(R.id.tvMedium);
        tvHigh = findViewById(R.id.tvHigh);

        if (streamDataModel != null) {
            boolean isContainLow = false;
            boolean isContainMed = false;
            boolean isContainHigh = false;
            // getSupportedQualities must not return null while stream data is present.
            for (int i = 0; i < streamDataModel.getSupportedQualities().length; i++) {
                String quality = streamDataModel.getSupportedQualities()[i];
                if (quality.equalsIgnoreCase("low")) {
                    isContainLow = true;
                }
                if (quality.equalsIgnoreCase("medium")) {
                    isContainMed = true;
                }
                if (quality.equalsIgnoreCase("high")) {
                    isContainHigh = true;
                }
            }

            if (isContainLow) {
                tvLow.setVisibility(View.VISIBLE);
            } else {
                tvLow.setVisibility(View.GONE);
            }
            if (isContainMed) {
                tvMedium.setVisibility(View.VISIBLE);
            } else {
                tvMedium.setVisibility(View.GONE);
            }
            if (isContainHigh) {
                tvHigh.setVisibility(View.VISIBLE);
            } else {
                tvHigh.setVisibility(View.GONE);
            }
            llcQuality.setVisibility(View.VISIBLE);
            // Stored index: 0 is low, 1 is medium, and any other value, including the unset
            // default of 2, is high. The selected chip is bold and the others regular.
            switch (MyApp.datamanger.getInt("selectedQty", 2)) {
                case 0:
                    tvLow.setSelected(true);
                    tvLow.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
                    tvMedium.setSelected(false);
                    tvMedium.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
                    tvHigh.setSelected(false);
                    tvHigh.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
                    break;
                case 1:
                    tvLow.setSelected(false);
                    tvLow.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
                    tvMedium.setSelected(true);
                    tvMedium.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
                    tvHigh.setSelected(false);
                    tvHigh.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
                    break;
                default:
                    tvLow.setSelected(false);
                    tvLow.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
                    tvMedium.setSelected(false);
                    tvMedium.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
                    tvHigh.setSelected(true);
                    tvHigh.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
                    break;
            }

            tvLow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvLow.setSelected(true);
                    tvLow.setTypeface(ResourcesCompat.getFont(LeiserPlayerActivity.this, R.font.montserrat_bold));
                    tvMedium.setSelected(false);
                    tvMedium.setTypeface(ResourcesCompat.getFont(LeiserPlayerActivity.this, R.font.montserrat_regular));
                    tvHigh.setSelected(false);
                    tvHigh.setTypeface(ResourcesCompat.getFont(LeiserPlayerActivity.this, R.font.montserrat_regular));
                    // Stores the choice before updatePlayer, which reads it back through
                    // getQuality for the request.
                    MyApp.datamanger.setInt("selectedQty", 0);
                    updatePlayer();
                }
            });

            tvMedium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvLow.setSelected(false);
                    tvLow.setTypeface(ResourcesCompat.getFont(LeiserPlayerActivity.this, R.font.montserrat_regular));
                    tvMedium.setSelected(true);
                    tvMedium.setTypeface(ResourcesCompat.getFont(LeiserPlayerActivity.this, R.font.montserrat_bold));
                    tvHigh.setSelected(false);
                    tvHigh.setTypeface(ResourcesCompat.getFont(LeiserPlayerActivity.this, R.font.montserrat_regular));
                    MyApp.datamanger.setInt("selectedQty", 1);
                    updatePlayer();
                }
            });

            tvHigh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvLow.setSelected(false);
                    tvLow.setTypeface(ResourcesCompat.getFont(LeiserPlayerActivity.this, R.font.montserrat_regular));
                    tvMedium.setSelected(false);
                    tvMedium.setTypeface(ResourcesCompat.getFont(LeiserPlayerActivity.this, R.font.montserrat_regular));
                    tvHigh.setSelected(true);
                    tvHigh.setTypeface(ResourcesCompat.getFont(LeiserPlayerActivity.this, R.font.montserrat_bold));
                    MyApp.datamanger.setInt("selectedQty", 2);
                    updatePlayer();
                }
            });
        } else {
            llcQuality.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the stored index to the request string: 0 gives "low", 1 gives "medium", and anything
     * else, including unset, gives "high".
     */
    private String getQuality() {
        switch (MyApp.datamanger.getInt("selectedQty", 2)) {
            case 0:
                return "low";
            case 1:
                return "medium";
            default:
                return "high";
        }
    }

    /**
     * Saves the current position so the new stream resumes there, shows the spinner, and asks the
     * server for stream data at the newly stored quality for the same channel, view key and
     * program. Retrofit on Android runs the callbacks on the main thread, and they route to the
     * two handle methods. An exception while building the request, such as a missing stored
     * profile, only hides the spinner and leaves the current player running.
     */
    private void updatePlayer() {
        try {
            mStartingPosition = player.getCurrentPosition();
            progressBar.setVisibility(View.VISIBLE);
            AppSession session = new AppSession(this);
            session.getUserProfile().getUser().getStreamkey();
            String email = session.getUserProfile().getUser().getEmail();

            ApiService apiService = new ApiAdapter().getRetrofitInstance(this).create(ApiService.class);
            apiService.getStreamData2(null, email, null, channelId, getQuality(), videoViewKey, programId, null).enqueue(new retrofit2.Callback<StreamDataModel>() {
                @Override
                public void onResponse(Call<StreamDataModel> call, Response<StreamDataModel> response) {
                    handleResultsFetchStreamData(response);
                }

                @Override
                public void onFailure(Call<StreamDataModel> call, Throwable t) {
                    handleErrorFetchStreamData(t);
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the progressive source for non-HLS streams. The HTTP factory uses a 15000 ms connect
     * timeout and a 15000 ms read timeout and allows redirects between http and https. A new
     * bandwidth meter is created on each call.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultBandwidthMeter mDefaultBandwidthMeter = new DefaultBandwidthMeter();

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, mDefaultBandwidthMeter,
                new DefaultHttpDataSourceFactory("exoplayer-codelab", null, 15000, 15000, true));

        ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
        return mediaSourceFactory.createMediaSource(uri);
    }

    /**
     * Replaces the player: it releases the old one, builds a source for the URL, prepares it,
     * attaches it to the view and starts playback. The source kind follows the field videoType. On
     * return the spinner is showing, and the listener below hides it once playback is ready.
     */
    public void initVideoPlayer(final String url, String type) {
        if (player != null) {
            player.release();
        }
        progressBar.setVisibility(View.VISIBLE);
        DataSource.Factory factory;
        // The HLS source uses a default HTTP factory with its default timeouts.
        factory = new DefaultHttpDataSourceFactory();

        Uri uri = Uri.parse(url);
        MediaSource mediaSource;
        if (videoType.equals("hls")) {
            mediaSource = new HlsMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
        } else {
            mediaSource = buildMediaSource(uri);

        }

        player = new SimpleExoPlayer.Builder(this).build();
        player.setMediaSource(mediaSource);

        player.prepare(); // exoplayer prepared
        exoPlayerView.setPlayer(player);
        exoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        player.setPlayWhenReady(true);
        // Captured once per new player, before any mute from onPause, so onResume restores this
        // value.
        currentVolume = player.getAudioComponent().getVolume();
        // The seeks run in order and the last one wins. With seek5Min 1 and mStartingPosition
        // 60000, the player seeks to 0, then to 300000, and ends at 60000, because playWhenReady
        // was set true just above.
        player.seekTo(0);
        if (seek5Min == 1) {
            player.seekTo(300000);
        }

        seekToStartPosition();
        player.addListener(new Player.EventListener() {

            @Override
            public void onPlaybackStateChanged(int state) {
                // Ready hides the spinner. For non-HLS streams, a media session is built with
                // radio metadata and logo art for this channelId, anew each time the state returns
                // to ready.
                if (state == Player.STATE_READY) {
                    isPlaying = true;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    if (!videoType.equals("hls")) {
                        model = new PlaybackModel();
                        model.setBgImageUrl("http://tvhost.example/assets/img/radios/raadio_" + channelId + ".png");
                        model.setCardImageUrl("http://tvhost.example/assets/img/radios/raadio_" + channelId + ".png");
                        model.setDescription("Radio");
                        model.setUrl(url);
                        model.setTitle("Radio");
                        mediaSessionHelper = new MediaSessionHelper(player, LeiserPlayerActivity.this, model ,isPlaying);
                        mediaSessionHelper.updateMetadata();
                        mediaSessionHelper.updatePlaybackState();
                    }
                } else if (state == Player.STATE_BUFFERING) {
                    isPlaying = false;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    player.setPlayWhenReady(true);
                } else if (state == Player.STATE_ENDED) {
                } else {
                    isPlaying = false;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (playWhenReady) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (isBehindLiveWindow(error)) {
                    if (player != null) {
                        Log.d("show", "null");
                    }
                    mStartingPosition = player.getCurrentPosition();
                    initVideoPlayer(url, videoType);
                }
            }
        });

        exoPlayerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {

            }
        });
    }

    /**
     * Returns true when a source error has BehindLiveWindowException anywhere in its cause chain,
     * which ExoPlayer raises when a live stream has moved past the position being played.
     * Non-source errors return false before getSourceException is called, since that method throws
     * for any other error type.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 888 with RESULT_OK and a quality extra passes that quality and the current
        // channel to fetchStreamData.
        if (requestCode == 888) {
            if (resultCode == RESULT_OK && data.getExtras().containsKey("quality")) {
                String quality = data.getExtras().getString("quality");
                fetchStreamData(channelId, quality);
            }
        }
    }

    public void fetchStreamData(final String channelId, final String quality) {
    }

    /**
     * A network failure only hides the spinner; the current player keeps playing its stream.
     */
    private void handleErrorFetchStreamData(Throwable error) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * A 200 response is kept as the stream data and restarts playback on the returned URL. A 401
     * shows a notice, drops the subscriptions and opens the login screen. Any other code shows the
     * server's message.
     */
    private void handleResultsFetchStreamData(Response<StreamDataModel> streamDataModelResponse) {
        progressBar.setVisibility(View.GONE);
        // The body is kept only on 200, so after a failed refresh the quality row is rebuilt from
        // the previous stream data.
        if (streamDataModelResponse.code() == 200) {
            streamDataModel = streamDataModelResponse.body();
        }
        // Runs for every response code, so it also restores the chip highlight from the stored
        // quality.
        findQualityViews();
        if (streamDataModelResponse.code() == 200) {
            StreamDataModel streamData = streamDataModelResponse.body();
            // On 200 the body must not be null, because its URL is read directly; initVideoPlayer
            // then resumes at the position saved in updatePlayer.
            url = streamData.getUrl();
            initVideoPlayer(url, videoType);
        } else {
            if (streamDataModelResponse.code() == 401) {
                Toast.makeText(this, "Teine seade on teie kontole sisse logitud.", Toast.LENGTH_LONG).show();

                // Disposed and set to null so that a second 401 skips this block.
                if (disposables != null) {
                    disposables.dispose();
                    disposables.clear();
                    disposables = null;
                }

                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK starts the login screen as the root of a fresh
                // task and finishes every activity of the old task, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            } else {
                Toast.makeText(this, streamDataModelResponse.message(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Seeks only for a positive position while play-when-ready is on; initVideoPlayer sets it on
     * just before the call. A start position of 45000 therefore moves playback to 45 seconds, and
     * 0 keeps the earlier seek.
     */
    private void seekToStartPosition() {
        if (mStartingPosition > 0 && player.getPlayWhenReady()) {
            Log.d("VideoFragment", "Is prepped, seeking to " + mStartingPosition);
            player.seekTo(mStartingPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("123421342341234", "player onResum");
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The timeout is 600000 ms, so the lock lapses by itself after 10 minutes even if onPause
        // never runs. wakeLock is non-null here because onStart runs before onResume.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        // A paused player is started again on return, and a playing one gets back the volume that
        // onPause took away.
        if (player != null && !player.isPlaying()) {
            player.play();
        } else if (player != null && player.isPlaying()) {
            player.setVolume(currentVolume);
        }
    }

    /**
     * A playing player is muted, not paused, so the stream keeps running silently until onResume
     * or onDestroy. The position is then saved, and the wake lock is released if held.
     */
    @Override
    public void onPause() {
        if (player != null && player.isPlaying()) {
            player.setVolume(0f);
        }
        sendCurrentPositionToServer();
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onPause();
    }

    @Override
    protected void onUserLeaveHint() {
        Log.e("RemoteKey", "DPAD_HOME");
        super.onUserLeaveHint();
    }

    /**
     * Sets an OK result with the position in seconds; player must not be null here.
     */
    private void setResultData() {
        Intent mIntent = new Intent();
        mIntent.putExtra(PLAYING_POSITION, (int) (player.getCurrentPosition() / 1000));
        setResult(RESULT_OK, mIntent);
    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }

    /**
     * Back first closes the channel menu. On TV with the controller showing, it only hides the
     * controller; otherwise it returns the position and URL, saves the position, releases the
     * player and finishes. The direction and center keys only show the controller, and play/pause
     * toggles playback. Every key then restarts the hide timer, and the method returns false,
     * reporting the event as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.e("RemoteKey", "DPAD_BACK");
                hideChannelNow();
                if (exoPlayerView.isControllerVisible() && category.equals("tv")) {
                    exoPlayerView.hideController();
                } else {
                    Intent mIntent = new Intent();
                    if (player != null) {
                        // The position is returned twice, in milliseconds and in seconds, so
                        // 125430 ms gives currentPos 125430 and playingPosition 125.
                        mIntent.putExtra("currentPos", player.getCurrentPosition());
                        mIntent.putExtra(PLAYING_POSITION, (int) (player.getCurrentPosition() / 1000));
                        // This call may set its own result through setResultData; setResult below
                        // runs later and replaces it with the intent that also holds the URL.
                        sendCurrentPositionToServer();
                    }
                    mIntent.putExtra("streamUrl", url);
                    setResult(RESULT_OK, mIntent);
                    // The player is released before finishing, so onDestroy's releasePlayer finds
                    // null and does nothing.
                    releasePlayer();
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                Log.e("RemoteKey", "DPAD_CENTER");
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                Log.e("RemoteKey", "DPAD_DOWN");
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                Log.e("RemoteKey", "DPAD_LEFT");
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                Log.e("RemoteKey", "DPAD_RIGHT");
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (!exoPlayerView.isControllerVisible()) {
                    exoPlayerView.showController();
                }
                // Toggles playback on the current player; with no player the key only shows the
                // controller.
                if (player != null && player.isPlaying()) {
                    player.pause();
                } else if (player != null && !player.isPlaying()) {
                    player.play();
                }
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                Log.e("RemoteKey", "DPAD_ESCAPE");
                break;

            default:
                break;
        }
        // Reached for every key, including the ones that finish the screen; onDestroy later shuts
        // this scheduler down.
        scheduleChannelHide();
        return false;
    }

    /**
     * Acts only when a program id was passed in. It sets the result, then posts a JSON body with
     * programId and the position in whole seconds, so 90500 ms is sent as 90. Both callbacks only
     * log. Any exception, such as a null player, is swallowed, so saving the position cannot break
     * onPause or the back key.
     */
    private void sendCurrentPositionToServer() {
        try {
            if (programId != null) {
                setResultData();
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("programId", programId);
                jsonObject.put("position", player.getCurrentPosition() / 1000);
                ApiService apiService = new ApiAdapter().getRetrofitInstance(this).create(ApiService.class);
                Call<String> apiCallReq = apiService.apiCallSaveCurrentProgramPosition(RequestBody.create(JSON, jsonObject.toString()));
                apiCallReq.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d(TAG, "onResponse: ");
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.d(TAG, "onFailure: ");
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("123421342341234", "player onDestory");
        // Releases the player first so the media session helper is stopped after playback has
        // ended.
        releasePlayer();
        if (mediaSessionHelper != null) {
            mediaSessionHelper.stopMediaSession();
            mediaSessionHelper = null;
        }
        // The lock may already have been released by onPause or by its own 10-minute timeout,
        // hence the isHeld check.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Cancels a pending menu hide so it cannot touch views of a destroyed screen.
        if (backgroundExecutor != null) {
            backgroundExecutor.shutdownNow();
        }
        // Clears the statics only when they still hold this instance's card, so a newer instance's
        // references survive this one being destroyed.
        if (tempPreviewLay == previewLay) {
            tempPreviewLay = null;
            tempPreviewLayy = null;
        }
    }

    /**
     * Safe to call more than once: after the first call player is null and the rest is skipped.
     * Detaching the view stops it from showing a released player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            player = null;
            exoPlayerView.setPlayer(null);
        }
    }

    private void createChannel() {
    }

}
