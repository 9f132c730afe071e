package com.pellenex.amazertvapp.utils

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.pellenex.amazertvapp.models.PlaybackModel

/**
 * Publishes what the player plays (model) as an active media session, so the system and remote
 * controls see its title and state. Play, pause, stop and seek from the session go to the player,
 * and the player's state changes are sent back to the session until stopMediaSession.
 */
class MediaSessionHelper(
    private val player: Player,
    context: Context,
    private val model: PlaybackModel,
    private var isPlaying: Boolean
) {
    private val mediaSession = MediaSessionCompat(context, TAG)

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(playing: Boolean) {
            isPlaying = playing
            updatePlaybackState()
        }

        override fun onPlaybackStateChanged(state: Int) {
            updatePlaybackState()
        }
    }

    init {
        // The player screen makes a new helper each time playback becomes ready, so the previous
        // session is ended first instead of being left active.
        active?.stopMediaSession()
        active = this
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() = player.play()
            override fun onPause() = player.pause()
            override fun onStop() = player.stop()
            override fun onSeekTo(pos: Long) = player.seekTo(pos)
        })
        player.addListener(playerListener)
        mediaSession.isActive = true
    }

    fun updateMetadata() {
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, model.title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, model.title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, model.description)
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, model.cardImageUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, model.cardImageUrl)
        // Live streams have no known duration; it is left out rather than sent as unset.
        if (player.duration > 0) builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.duration)
        mediaSession.setMetadata(builder.build())
    }

    fun updatePlaybackState() {
        val state = when {
            player.playbackState == Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            player.playbackState == Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            isPlaying -> PlaybackStateCompat.STATE_PLAYING
            else -> PlaybackStateCompat.STATE_PAUSED
        }
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or
                            PlaybackStateCompat.ACTION_SEEK_TO
                )
                .setState(state, player.currentPosition, if (state == PlaybackStateCompat.STATE_PLAYING) 1f else 0f)
                .build()
        )
    }

    /**
     * Detaches from the player and releases the session; the helper is not used afterwards.
     */
    fun stopMediaSession() {
        player.removeListener(playerListener)
        mediaSession.isActive = false
        mediaSession.release()
        if (active === this) active = null
    }

    companion object {
        private const val TAG = "MediaSessionHelper"
        private var active: MediaSessionHelper? = null
    }
}
