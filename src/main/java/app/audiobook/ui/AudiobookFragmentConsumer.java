/*
 * Single-method callback interface that receives an AudiobookFragment to act on.
 */
package app.audiobook.ui;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;

public interface AudiobookFragmentConsumer {
    void accept(AudiobookFragment audiobookFragment);
}
