/* Stand-in for the R class of ExoPlayer's cast extension (not served), whose ids the player screen reads (exo_play, exo_pause, exo_rew, exo_progress): they are ExoPlayer UI ids, here read through the app's merged R. */
package com.google.android.exoplayer2.ext.cast;

public final class R {
  public static class id extends com.pellenex.amazertvapp.R.id {}
}
