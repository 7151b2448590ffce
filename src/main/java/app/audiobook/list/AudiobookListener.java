package app.audiobook.list;

/**
 * Row callbacks; onPlayClick receives the item's id.
 */
public interface AudiobookListener {

     void onBookmarkToggle(int isBookmarked, String chapterId);
    void onDeleteClick(String chapterId);

    void onDownloadClick(String chapterId);

    void onPlayClick(String chapterId);
}
