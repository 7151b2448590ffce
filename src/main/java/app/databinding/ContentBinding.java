/*
 * Keeps a single view from a content layout: text is taken from the tvListenAudiobooks argument,
 * and the root, guideline, image and other text views passed in are discarded.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ContentBinding {
  @NonNull
  public final TextView text;

  public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvListenAudiobooks,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.text = tvListenAudiobooks;
  }

}
