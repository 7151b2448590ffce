/*
 * Holds one bookmark as a numeric id, chapter id, name and position, all public and mutable, with
 * value equality over the four fields. A mask constructor lets callers default any subset of them,
 * and the no-argument constructor uses it to default all of them.
 */
package app.audiobook;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BookmarkEntity {
    public int bookmarkId;
    @NotNull
    public String chapterId;
    @NotNull
    public String bookmarkName;
    public int position;

    // Fills in the default value of every argument whose bit is set in defaultsMask
    public BookmarkEntity(int bookmarkId, String chapterId, String bookmarkName, int position,
                          int defaultsMask) {
        // Bit 1 resets bookmarkId to 0, bit 2 resets chapterId to empty, bit 4 resets bookmarkName
        // to empty and bit 8 resets position to 0. For example, mask 6 keeps the given id and
        // position but blanks both strings, whatever was passed for them.
        if ((defaultsMask & 1) != 0) {
            bookmarkId = 0;
        }
        if ((defaultsMask & 2) != 0) {
            chapterId = "";
        }
        if ((defaultsMask & 4) != 0) {
            bookmarkName = "";
        }
        if ((defaultsMask & 8) != 0) {
            position = 0;
        }

        this.bookmarkId = bookmarkId;
        this.chapterId = chapterId;
        this.bookmarkName = bookmarkName;
        this.position = position;
    }

    public BookmarkEntity() {
        // Mask 15 sets all four bits, so the null strings passed here are replaced before they are
        // assigned.
        this(0, null, null, 0, 15);
    }

    public BookmarkEntity(int bookmarkId, @NotNull String chapterId, @NotNull String bookmarkName,
                          int position) {
        this.bookmarkId = bookmarkId;
        this.chapterId = chapterId;
        this.bookmarkName = bookmarkName;
        this.position = position;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof BookmarkEntity) {
                BookmarkEntity that = (BookmarkEntity)other;
                if (this.bookmarkId != that.bookmarkId) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.chapterId, that.chapterId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.bookmarkName, that.bookmarkName)) {
                    return false;
                }

                if (this.position != that.position) {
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
        int id = this.bookmarkId;
        // Folds the fields with multiplier 31 in equals order. For example, bookmarkId 2 and
        // position 7 give ((62 + c) * 31 + n) * 31 + 7, where c and n are the string hashes.
        return ((id * 31 + this.chapterId.hashCode()) * 31 + this.bookmarkName.hashCode()) * 31 + this.position;
    }

    @Override
    @NotNull
    public String toString() {
        // The text is labelled AudiobookBookmarksEntity and shows bookmarkId under the key id.
        return "AudiobookBookmarksEntity(id=" + this.bookmarkId + ", chapterId=" + this.chapterId + ", bookmarkName=" + this.bookmarkName + ", position=" + this.position + ')';
    }
}
