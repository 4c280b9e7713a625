/*
 * Builds one ExoPlayer and a PlayerView bound to it on the first request, and hands out the same
 * pair after that. A single listener can be set to hear when playback ends. Playback is driven by
 * playStream, pausePlayer and resumePlayer, and each of these acts on whatever item was last
 * loaded.
 */
package io.bravanor.android.mediaplayer;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The one player that the question screens share, with the view that holds it.
 */
public class PlayerManager {
    /**
     * Static, so it lives as long as the process and is shared by every caller of
     * getSharedInstance.
     */
    private static PlayerManager sharedInstance;

    private final ExoPlayer player;
    private final PlayerView playerView;
    private CallBacks.playerCallBack playerListener;
    private boolean isAudio;

    private PlayerManager(Context context) {
        player = new ExoPlayer.Builder(context).build();
        playerView = new PlayerView(context);
        playerView.setPlayer(player);
        // Only STATE_ENDED is forwarded; other state changes are ignored.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Read when playback ends, so a listener set or cleared mid-playback takes effect
                // at once; a null listener just drops the event.
                if (playbackState == Player.STATE_ENDED && playerListener != null) {
                    playerListener.onPlayingEnd();
                }
            }
        });
    }

    public static PlayerManager getSharedInstance(Context context) {
        if (sharedInstance == null) {
            // The application context is used so the static player never holds on to the Activity
            // that asked for it.
            sharedInstance = new PlayerManager(context.getApplicationContext());
        }
        return sharedInstance;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
    }

    public void setPlayerListener(CallBacks.playerCallBack playerListener) {
        // Replaces any earlier listener; only one is held at a time.
        this.playerListener = playerListener;
    }

    /** Prepares the stream at the URL and plays it as soon as it is ready. */
    public void playStream(String url) {
        // setMediaItem replaces whatever was loaded before, so a new call switches streams instead
        // of queueing.
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }

    public void pausePlayer() {
        player.pause();
    }

    public void resumePlayer() {
        player.play();
    }
}
