/*
 * Holds one audiobook entry in six public, mutable fields: three non-null strings (id, title, play
 * time) and three ints (download status, bookmark flag, numeric id). Equality, hashing and the
 * text form all cover every field in declaration order, so two instances match in sets and maps
 * only when all six agree.
 */
package app.audiobook;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AudiobooksEntity {
    @NotNull
    public String id;
    @NotNull
    public String title;
    @NotNull
    public String playTime;
    public int downloadStatus;
    public int isBookmarked;
    public int numericId;

    public AudiobooksEntity(@NotNull String id, @NotNull String title, @NotNull String playTime,
                            int downloadStatus, int isBookmarked, int numericId) {
        super();

        this.id = id;
        this.title = title;
        this.playTime = playTime;
        this.downloadStatus = downloadStatus;
        this.isBookmarked = isBookmarked;
        this.numericId = numericId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once. Null or any other type returns false. Otherwise
        // the first field that differs returns false.
        if (this != other) {
            if (other instanceof AudiobooksEntity) {
                AudiobooksEntity that = (AudiobooksEntity)other;
                // Intrinsics.areEqual is a null-safe equals, so the strings are compared by
                // content.
                if (!Intrinsics.areEqual(this.id, that.id)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.playTime, that.playTime)) {
                    return false;
                }

                if (this.downloadStatus != that.downloadStatus) {
                    return false;
                }

                if (this.isBookmarked != that.isBookmarked) {
                    return false;
                }

                if (this.numericId != that.numericId) {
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
        // Folds the fields with multiplier 31 in the same order as equals, so equal objects hash
        // alike. For example, entries differing only in numericId 4 vs 5 hash one apart, and only
        // in isBookmarked 0 vs 1, 31 apart. Changing a field after the object is used as a hashed
        // key moves its hash.
        return ((((this.id.hashCode() * 31 + this.title.hashCode())
                * 31
                + this.playTime.hashCode()) * 31
                    + this.downloadStatus)
                    * 31
                    + this.isBookmarked)
                    * 31
                    + this.numericId;
    }

    @Override
    @NotNull
    public String toString() {
        // Yields, for example, AudiobooksEntity(id=a, title=b, playTime=c, downloadStatus=1,
        // isBookmarked=0, numericId=3).
        return new StringBuilder().append("AudiobooksEntity(id=")
                    .append(this.id)
                        .append(", title=").append(this.title)
                            .append(", playTime=")
                                .append(this.playTime)
                                    .append(", downloadStatus=")
                                        .append(this.downloadStatus)
                                                                .append(", isBookmarked=")
                                                                        .append(this.isBookmarked)
                                                                                .append(", numericId=")
                                                                                        .append(this.numericId)
                                                                                            .append(')')
                                                                                            .toString();
    }
}
