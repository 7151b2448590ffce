/*
 * Holds a scrolling screen's outer ScrollView, an inner ConstraintLayout and a nested
 * ContentBinding; the image and three text views given to the constructor are not stored.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScrollBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ContentBinding content;

  public ScrollBinding(@NonNull ScrollView rootView, @NonNull ImageView ivFb,
      @NonNull ConstraintLayout root, @NonNull ContentBinding content, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView tvListenAudiobooks) {
    this.rootView = rootView;
    this.root = root;
    this.content = content;
  }

}
