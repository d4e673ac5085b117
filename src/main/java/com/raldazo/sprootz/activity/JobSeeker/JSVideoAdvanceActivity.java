/*
 * Plays a tutorial video with ExoPlayer above four tabs, About, Comments, Quiz and Lessons, that
 * drive a ViewPager. onCreate builds the player first, then asks the server for the tutorial by
 * session user id and video id. The response either closes the screen on a false status or loads
 * the first list entry's video URL into the player. The activity is also the player's listener and
 * shows or hides the progress bar from the buffering, ready and error callbacks. The lifecycle
 * methods pause, resume and finally release the single shared player field.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSPagerAdapter;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.TutorialModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSVideoAdvanceActivity extends BaseActivity implements Player.Listener {

    private PlayerView playerView;
    private ExoPlayer player;
    private ProgressBar playerProgressBar;
    TabLayout tabLayout;
    ViewPager viewPager;
    APIInterface apiInterface;
    /**
     * The response list replaces this list as a whole, and only its first entry is read.
     */
    ArrayList<TutorialModel.MainListModel> al;
    SessionManagment sd;
    /**
     * These are extras from the launching intent, passed unchanged to the pager adapter. vid also
     * keys the tutorial request and is sent with the session's user id.
     */
    String heading = "", catname = "", description = "", vid = "",cid="";
    ImageView imgBack;


    /**
     * The null check means repeated calls keep the existing player. Extension renderers are
     * preferred over built-in decoders and audio offload is enabled. Seek back and forward jump
     * 10000 ms, which is 10 seconds. The progress bar shown here stays up until the ready state or
     * an error hides it.
     */
    protected void initializePlayer() {

        if (player == null) {
            RenderersFactory renderersFactory = new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER).setEnableAudioOffload(true);
            player = new ExoPlayer.Builder(getApplicationContext())
                    .setRenderersFactory(renderersFactory)
                    .setSeekBackIncrementMs(10000)
                    .setSeekForwardIncrementMs(10000)
                    .build();
            // Registering the activity sends state changes to onPlaybackStateChanged and errors to
            // onPlayerError.
            player.addListener(this);

            playerProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_video_advance_layout);

        playerProgressBar = (ProgressBar) findViewById(R.id.player_progressBar);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        al = new ArrayList<>();
        sd = new SessionManagment(this.getApplicationContext());
        apiInterface = APIClient.getClient().create(APIInterface.class);

        // Each tab gets its own title view, inflated with a null parent because the tab attaches
        // it.
        @SuppressLint("InflateParams") View v1 = View.inflate(this, R.layout.tab1_title_layout, null);
        @SuppressLint("InflateParams") View v2 = View.inflate(this, R.layout.tab2_title_layout, null);
        @SuppressLint("InflateParams") View v3 = View.inflate(this, R.layout.tab3_title_layout, null);
        @SuppressLint("InflateParams") View v4 = View.inflate(this, R.layout.tab4_title_layout, null);
        tabLayout.addTab(tabLayout.newTab().setText("About").setCustomView(v1));
        tabLayout.addTab(tabLayout.newTab().setText("Comments").setCustomView(v2));
        tabLayout.addTab(tabLayout.newTab().setText("Quiz").setCustomView(v3));
        tabLayout.addTab(tabLayout.newTab().setText("Lessons").setCustomView(v4));

        Intent in = getIntent();
        heading = in.getStringExtra("heading");
        catname = in.getStringExtra("catname");
        description = in.getStringExtra("description");
        vid = in.getStringExtra("vid");
        cid = in.getStringExtra("cid");

        // The player must exist before the request below is sent, because its response plays the
        // video in it.
        initializePlayer();

        // Next and previous buttons are hidden because this screen only ever sets one media item.
        playerView = (PlayerView) findViewById(R.id.playerView);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        addVideo(sd.getUSER_ID(),vid);


        // tabLayout.getTabCount() is 4 at this point, since all four tabs were added above.
        final JSPagerAdapter adapter = new JSPagerAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount(), heading, catname, description, vid,cid);
        viewPager.setAdapter(adapter);
        // Swiping pages updates the selected tab, and selecting a tab moves the pager by the same
        // position, which keeps the two in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }



    private void addVideo(String userid,String vid) {

        // On Android, Retrofit delivers these callbacks on the main thread, so they can touch
        // views and the player directly.
        Call<TutorialModel> call = apiInterface.getVideotutorial(userid, vid);

        call.enqueue(new Callback<TutorialModel>() {
            @Override
            public void onResponse(Call<TutorialModel> call, Response<TutorialModel> response) {

                TutorialModel resource = response.body();
                // A null body, such as from a non-2xx response, is reported as a connectivity
                // problem.
                if (resource == null) {
                    Toast.makeText(JSVideoAdvanceActivity.this.getApplicationContext(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A false status shows the message and leaves the screen. The code below does not
                // run on the same response.
                if (!resource.status) {

                    Toast.makeText(JSVideoAdvanceActivity.this,resource.msg, Toast.LENGTH_SHORT).show();
                    onBackPressed();
                    return;
                }
                al = resource.list;

                if (al != null && al.size() > 0) {
                    Log.e("video url=======", "" + al.get(0).subcategory);
                    Log.e("video url=======", "" + al.get(0).video_url);
                }

                // player is null after onDestroy, so a response that arrives once the screen is
                // gone does nothing here. A null list, empty list or empty URL also leaves the
                // player without media. With a two-entry list, only entry 0's video_url is played.
                if (player != null && al != null && al.size() > 0 && !TextUtils.isEmpty(al.get(0).video_url)) {

                    Uri uri = Uri.parse(al.get(0).video_url);
                    MediaItem mediaItem = MediaItem.fromUri(uri);

                    player.setMediaItem(mediaItem);
                    player.setPlayWhenReady(true);
                    player.prepare();
                    // The view is attached after prepare, and playWhenReady starts playback as
                    // soon as enough media is buffered.
                    playerView.setPlayer(player);
                }

            }

            @Override
            public void onFailure(Call<TutorialModel> call, Throwable t) {


                // A failure shows two toasts, a fixed connectivity hint followed by the
                // exception's own message.
                Log.v("video url=======", "" + t.getMessage());
                Toast.makeText(JSVideoAdvanceActivity.this.getApplicationContext(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                Toast.makeText(JSVideoAdvanceActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                call.cancel();

            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause happens only while playing. onResume calls play unconditionally, so coming
        // back to the screen starts playback even if the video was paused before leaving.
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void onBackPressed() {
        // addVideo's false-status branch also leaves the screen through this method.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after release makes the response callback's null check skip any late
        // playback.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }


    @Override
    public void onPlaybackStateChanged(int playbackState) {

        // Only buffering and ready change the UI, with buffering showing the spinner and ready
        // hiding it. Idle and ended are only logged.
        if (playbackState == Player.STATE_IDLE) {
            Log.d("Exoplayer_Service", "STATE_IDLE");
        }
        if (playbackState == Player.STATE_BUFFERING) {
            Log.d("Exoplayer_Service", "STATE_BUFFERING");
            if (playerProgressBar != null) {
                playerProgressBar.setVisibility(View.VISIBLE);
            }
        }
        if (playbackState == Player.STATE_READY) {
            Log.d("Exoplayer_Service", "STATE_READY");
            if (playerProgressBar != null) {
                playerProgressBar.setVisibility(View.GONE);
            }
        }
        if (playbackState == Player.STATE_ENDED) {
            Log.d("Exoplayer_Service", "STATE_ENDED");
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Hiding the spinner on error keeps it from staying up when the ready state never arrives.
        if (playerProgressBar != null) {
            playerProgressBar.setVisibility(View.GONE);
        }

    }

    /**
     * This and the listener methods below are left empty, so these player events are ignored.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }




    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }



    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }
}
