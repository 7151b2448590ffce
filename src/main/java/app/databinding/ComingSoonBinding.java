/*
 * Inflates the coming-soon layout and exposes its root, an icon and a message text. inflate looks
 * up six required child views by id and fails on the first one absent, then passes all of them to
 * the constructor, which keeps only three.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.talvalio.officer6.R;

/**
 * View binding for the layout_coming_soon layout.
 */
public final class ComingSoonBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView message;

    /**
     * Takes every looked-up view so that inflate checks them all, but stores only three: icon is
     * ivFb and message is tvListenAudiobooks, while imageView2, innerLayoutComingSoon, textView4
     * and textView5 are dropped.
     */
    public ComingSoonBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageView imageView2,
                              @NonNull ConstraintLayout innerLayoutComingSoon,
                              @NonNull ImageView ivFb,
                              @NonNull TextView textView4,
                              @NonNull TextView textView5,
                              @NonNull TextView tvListenAudiobooks
    )
    {
        this.root = rootView;
        this.icon = ivFb;
        this.message = tvListenAudiobooks;
    }

    @NonNull
    public static ComingSoonBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false makes the returned view the layout's own root rather
        // than the parent, which the ConstraintLayout cast at the end needs; attaching is done
        // separately on the next line.
        View root = inflater.inflate(R.layout.layout_coming_soon, parent, false);
        if (attach) parent.addView(root);

        ImageView imageView2 = root.findViewById(R.id.imageView2);
        // A missing id throws NullPointerException naming the resource, so a layout without
        // imageView2 fails here before any later id is checked.
        if (imageView2 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.imageView2));

        ConstraintLayout innerLayoutComingSoon = root.findViewById(R.id.innerLayoutComingSoon);
        if (innerLayoutComingSoon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.innerLayoutComingSoon));

        ImageView ivFb = root.findViewById(R.id.ivFb);
        if (ivFb == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivFb));

        TextView textView4 = root.findViewById(R.id.textView4);
        if (textView4 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.textView4));

        TextView textView5 = root.findViewById(R.id.textView5);
        if (textView5 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.textView5));

        TextView tvListenAudiobooks = root.findViewById(R.id.tvListenAudiobooks);
        if (tvListenAudiobooks == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvListenAudiobooks));

        // The cast holds only if layout_coming_soon has a ConstraintLayout as its root element.
        return new ComingSoonBinding((ConstraintLayout) root, imageView2, innerLayoutComingSoon, ivFb, textView4, textView5, tvListenAudiobooks);
    }
}
