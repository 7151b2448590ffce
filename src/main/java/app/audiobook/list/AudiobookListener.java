package app.audiobook.list;

/**
 * Row callbacks; onPlayClick receives the item's id.
 */
public interface AudiobookListener {

     void onChapterSelected(int i, String str);
    void onDeleteClick(String str);

    void onDownloadClick(String str);

    void onPlayClick(String str);
}
