/*
 * Holds one chapter's playback record: a chapter id and name, a numeric id, an int bookmark field,
 * and three boolean flags for playing, non-playback changes and download. Equality, hashing and
 * the text form cover all seven fields, so two records for the same chapterId still differ
 * whenever any flag differs. The notification builder reads chapterName and numericId from the
 * current instance.
 */
package app.audiobook;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents an audiobook chapter along with metadata to track listening behavior (playing, bookmarking, downloading, etc.)
 */
public final class MediaEntity{
    @NotNull
    public String chapterId;
    public boolean isPlaying;
    public int isBookmarked;
    @NotNull
    public String chapterName;
    public boolean nonPlaybackChangesMade;
    public int numericId;
    public boolean isDownloaded;

    /**
     * Assigns every argument unchanged; no field is derived or validated.
     */
    public MediaEntity(@NotNull String chapterId, boolean isPlaying, int isBookmarked, @NotNull String chapterName,
                       boolean nonPlaybackChangesMade, int numericId, boolean isDownloaded) {
        super();

        this.chapterId = chapterId;
        this.isPlaying = isPlaying;
        this.isBookmarked = isBookmarked;
        this.chapterName = chapterName;
        this.nonPlaybackChangesMade = nonPlaybackChangesMade;
        this.numericId = numericId;
        this.isDownloaded = isDownloaded;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once, and null or another type returns false.
        // Otherwise fields are compared in declaration order, and the first mismatch returns
        // false.
        if (this != other) {
            if (other instanceof MediaEntity) {
                MediaEntity that = (MediaEntity)other;
                if (!Intrinsics.areEqual(this.chapterId, that.chapterId)) {
                    return false;
                }

                if (this.isPlaying != that.isPlaying) {
                    return false;
                }

                if (this.isBookmarked != that.isBookmarked) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.chapterName, that.chapterName)) {
                    return false;
                }

                if (this.nonPlaybackChangesMade != that.nonPlaybackChangesMade) {
                    return false;
                }
                if (this.numericId != that.numericId) {
                    return false;
                }
                if (this.isDownloaded != that.isDownloaded) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans enter the fold as 1 or 0. Splitting the work into locals still yields the plain
        // 31-multiplier polynomial over all seven fields in equals order: leadingHash already
        // carries the trailing * 31, so nameHash is simply added. For example, records differing
        // only in isDownloaded hash one apart, and records whose numericId differs by one hash 31
        // apart.
        int leadingHash = ((this.chapterId.hashCode() * 31 + (this.isPlaying ? 1 : 0)) * 31 + this.isBookmarked) * 31;
        int nameHash = this.chapterName.hashCode();
        int changesHash = this.nonPlaybackChangesMade ? 1 : 0;
        int idHash = this.numericId;
        int downloadedHash = this.isDownloaded ? 1 : 0;

        return (((leadingHash + nameHash) * 31 + changesHash) * 31 + idHash) * 31 + downloadedHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels the output AudiobookMedia rather than with the class name.
        return new StringBuilder().append("AudiobookMedia(chapterId=")
                                .append(this.chapterId)
                                    .append(", isPlaying=")
                                    .append(this.isPlaying)
                                    .append(", isBookmarked=")
                                    .append(this.isBookmarked)
                                    .append(", chapterName=")
                                    .append(this.chapterName)
                                    .append(", nonPlaybackChangesMade=")
                                    .append(this.nonPlaybackChangesMade)
                                    .append(", numericId=")
                                    .append(this.numericId)
                                    .append(", isDownloaded=")
                                    .append(this.isDownloaded)
                                    .append(')')
                                    .toString();
    }
}
