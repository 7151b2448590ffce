/*
 * Observes a list of stored audiobook entries and acts only when the list arrives null or empty.
 * In that case the bundled audiobooks_raw.json asset is read into a UTF-8 string, and its
 * "audiobooks" array is turned into AudiobooksEntity rows. The resulting list goes to
 * InsertAudiobooksAction, which is launched in the view model's coroutine scope. A non-empty list
 * does nothing. Checked exceptions leave onChanged through sneakyThrow without being wrapped.
 */
package app.audiobook.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.audiobook.AudiobooksEntity;

import org.talvalio.hazmat6.ui.audiobook.AudiobookFragment;
import org.talvalio.hazmat6.ui.audiobook.AudiobookViewModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AudiobookLoadObserver implements Observer {
    /**
     * Supplies the view model and the asset manager. It is set once in the constructor.
     */
    public final AudiobookFragment fragment;

    @Override
    public final void onChanged(Object t) {
        try {
            AudiobookFragment fragment = this.fragment;
            // The observed value is cast to List, so a value of any other type throws
            // ClassCastException here.
            Collection audiobooks = (List) t;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Nothing stored yet: seed the list from the bundled asset
            if (audiobooks == null || audiobooks.isEmpty()) {
                AudiobookViewModel model = fragment.getViewModel();
                // open is outside the IOException catch below, so a missing asset is not turned
                // into an empty list. It reaches the outer catch and is rethrown through
                // sneakyThrow.
                InputStream stream = fragment.getResources().getAssets().open("audiobooks_raw.json");
                Intrinsics.checkNotNullExpressionValue(stream, "resources.assets.open(\"audiobooks_raw.json\")");
                Intrinsics.checkNotNullParameter(stream, "open");
                List list;
                try {
                    String json;
                    try {
                        // The whole asset is read with one read call into a buffer sized by
                        // available(), and the stream is closed before the bytes are decoded.
                        byte[] buffer = new byte[stream.available()];
                        stream.read(buffer);
                        stream.close();
                        Charset charset = Charset.forName("UTF-8");
                        Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(charsetName)");
                        json = new String(buffer, charset);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An empty string is not a valid JSON object, so the parse below throws
                        // JSONException and the catch saves an empty list.
                        json = "";
                    }
                    // The asset must be a JSON object with an "audiobooks" array. A missing key or
                    // a wrong type throws JSONException.
                    JSONArray jsonArray = new JSONObject(json).getJSONArray("audiobooks");
                    Intrinsics.checkNotNullExpressionValue(jsonArray, "obj.getJSONArray(\"audiobooks\")");
                    ArrayList entries = new ArrayList<>();
                    list = entries;
                    int length = jsonArray.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject entry = jsonArray.getJSONObject(index);
                        String urlId = entry.getString("urlId");
                        Intrinsics.checkNotNullExpressionValue(urlId, "userDetail.getString(\"urlId\")");
                        // Keeps the text before the first dot. A urlId of "ch01.mp3" gives the id
                        // "ch01", and a urlId with no dot is kept whole.
                        String id = StringsKt.split(urlId, new String[]{"."}, false, 0).get(0);
                        String name = entry.getString("name");
                        Intrinsics.checkNotNullExpressionValue(name, "userDetail.getString(\"name\")");
                        String trackTime = entry.getString("trackTime");
                        Intrinsics.checkNotNullExpressionValue(trackTime, "userDetail.getString(\"trackTime\")");
                        // The entry's own "index" field becomes the entity's position argument,
                        // separate from the array slot used by add. The two zero arguments are the
                        // same for every entry.
                        int position = entry.getInt("index");
                        // Adding at index is the same as appending, because index counts up from 0
                        // and each step adds exactly one entity.
                        entries.add(index, new AudiobooksEntity(id, name, trackTime, 0, 0, position));
                    }
                } catch (JSONException e) {
                    // One malformed entry discards all entries built so far, and an empty list is
                    // saved instead.
                    e.printStackTrace();
                    list = CollectionsKt.emptyList();
                }
                Objects.requireNonNull(model);
                Intrinsics.checkNotNullParameter(list, "list");
                InsertAudiobooksAction saveAction = new InsertAudiobooksAction(model, list);
                // The insert runs as a coroutine, so onChanged does not wait for the rows to be
                // written.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> saveAction.invoke(continuation));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AudiobookLoadObserver(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    /**
     * Rethrows checked exceptions such as IOException and JSONException unwrapped, since
     * onChanged(Object) cannot declare them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
