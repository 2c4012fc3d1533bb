/*
 * Defines five search categories (All, Doctors, Articles, Groups, Topics) as subclasses of one
 * abstract Parcelable base that stores a lowercase label. Each subclass has a shared INSTANCE. Its
 * parcel form is a single int marker, so reading it back from a Parcel yields that INSTANCE rather
 * than a new object. Equality depends only on the type, and each type has a fixed hash code, so
 * any two objects of the same subclass act as one value in collections. kotlinx serialization goes
 * through the Companion, which returns a serializer built once on first use.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class SearchCategory implements Parcelable {

    /**
     * Entry point for the kotlinx serializer of this type; it holds no state of its own, and every
     * call reads cachedSerializer.
     */
    @NotNull
    public static final SearchCategoryCompanion Companion = new SearchCategoryCompanion();
    /**
     * Built on the first getValue() by running SearchCategorySerializerLazy.INSTANCE. PUBLICATION
     * mode lets concurrent first callers each run the initializer, but all of them then see the
     * one value that was stored first.
     */
    public static final Lazy<KSerializer<Object>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SearchCategorySerializerLazy.INSTANCE);
    /**
     * Lowercase key passed up by each subclass constructor, for example "doctors". It is not the
     * same string as toString, which returns the capitalized "Doctors".
     */
    public final String label;

    /**
     * Category with label "all"; the other four subclasses below repeat its singleton, parcel and
     * equality pattern member for member.
     */
    public static final class AllCategory extends SearchCategory {

        /**
         * Shared instance that createFromParcel returns and SearchPagerAdapter uses. The public
         * constructor can still make more objects, but equals treats them as the same value.
         */
        public static final AllCategory INSTANCE = new AllCategory();
        /**
         * Android finds this static field by name when it rebuilds the object from a Parcel.
         */
        public static final Parcelable.Creator<AllCategory> CREATOR = new AllCategoryCreator();

        public static final class AllCategoryCreator implements Parcelable.Creator<AllCategory> {
            // The category is a singleton, so the parcel only carries a marker.
            @NotNull
            @Override
            public AllCategory createFromParcel(@NotNull Parcel in) {
                // Consumes the int that writeToParcel wrote, so the Parcel's read position stays
                // aligned with anything written after this object; the value itself is never
                // checked.
                in.readInt();
                // Returning INSTANCE means an unparcelled category is the very object used
                // elsewhere, not just an equal copy.
                return AllCategory.INSTANCE;
            }

            @NotNull
            @Override
            public AllCategory[] newArray(int size) {
                // Returns an array of nulls of the requested size, which Parcelable.Creator uses
                // when unparcelling arrays.
                return new AllCategory[size];
            }
        }

        public AllCategory() {
            super("all");
        }

        @Override
        public int describeContents() {
            // The parcel form holds no file descriptors, so no content flags are reported.
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any AllCategory passes, whichever instance it is, because the only field is the
            // constant label. Null fails the instanceof test and returns false.
            if (!(other instanceof AllCategory)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant, so every instance hashes alike, which keeps hashCode consistent
            // with the type-only equals.
            return 1609459681;
        }

        @Override
        public String toString() {
            // Display form; the label field keeps the lowercase "all".
            return "All";
        }

        @Override
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            // Writes one marker int, 1, which createFromParcel reads and discards; flags is not
            // used.
            dest.writeInt(1);
        }
    }

    /**
     * Same pattern as AllCategory, with label "articles" and display name "Articles".
     */
    public static final class ArticlesCategory extends SearchCategory {

        public static final ArticlesCategory INSTANCE = new ArticlesCategory();
        public static final Parcelable.Creator<ArticlesCategory> CREATOR = new ArticlesCategoryCreator();

        public static final class ArticlesCategoryCreator implements Parcelable.Creator<ArticlesCategory> {
            @NotNull
            @Override
            public ArticlesCategory createFromParcel(@NotNull Parcel in) {
                in.readInt();
                return ArticlesCategory.INSTANCE;
            }

            @NotNull
            @Override
            public ArticlesCategory[] newArray(int size) {
                return new ArticlesCategory[size];
            }
        }

        public ArticlesCategory() {
            super("articles");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ArticlesCategory)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -118567939;
        }

        @Override
        public String toString() {
            return "Articles";
        }

        @Override
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            dest.writeInt(1);
        }
    }

    /**
     * Holds the static serializer() accessor that kotlinx-style callers use to get the typed
     * serializer for SearchCategory.
     */
    public static final class SearchCategoryCompanion {
        @NotNull
        @SuppressWarnings("unchecked")
        public final KSerializer<SearchCategory> serializer() {
            // Unchecked cast through the raw KSerializer type, because cachedSerializer is declared as
            // holding KSerializer<Object>.
            return (KSerializer<SearchCategory>) (KSerializer) SearchCategory.cachedSerializer.getValue();
        }
    }

    /**
     * Same pattern as AllCategory, with label "doctors" and display name "Doctors".
     */
    public static final class DoctorsCategory extends SearchCategory {

        public static final DoctorsCategory INSTANCE = new DoctorsCategory();
        public static final Parcelable.Creator<DoctorsCategory> CREATOR = new DoctorsCategoryCreator();

        public static final class DoctorsCategoryCreator implements Parcelable.Creator<DoctorsCategory> {
            @NotNull
            @Override
            public DoctorsCategory createFromParcel(@NotNull Parcel in) {
                in.readInt();
                return DoctorsCategory.INSTANCE;
            }

            @NotNull
            @Override
            public DoctorsCategory[] newArray(int size) {
                return new DoctorsCategory[size];
            }
        }

        public DoctorsCategory() {
            super("doctors");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DoctorsCategory)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 340681076;
        }

        @Override
        public String toString() {
            return "Doctors";
        }

        @Override
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            dest.writeInt(1);
        }
    }

    /**
     * Same pattern as AllCategory, with label "groups" and display name "Groups".
     */
    public static final class GroupsCategory extends SearchCategory {

        public static final GroupsCategory INSTANCE = new GroupsCategory();
        public static final Parcelable.Creator<GroupsCategory> CREATOR = new GroupsCategoryCreator();

        public static final class GroupsCategoryCreator implements Parcelable.Creator<GroupsCategory> {
            @NotNull
            @Override
            public GroupsCategory createFromParcel(@NotNull Parcel in) {
                in.readInt();
                return GroupsCategory.INSTANCE;
            }

            @NotNull
            @Override
            public GroupsCategory[] newArray(int size) {
                return new GroupsCategory[size];
            }
        }

        public GroupsCategory() {
            super("groups");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GroupsCategory)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1424014444;
        }

        @Override
        public String toString() {
            return "Groups";
        }

        @Override
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            dest.writeInt(1);
        }
    }

    /**
     * Same pattern as AllCategory, with label "topics" and display name "Topics".
     */
    public static final class TopicsCategory extends SearchCategory {

        public static final TopicsCategory INSTANCE = new TopicsCategory();
        public static final Parcelable.Creator<TopicsCategory> CREATOR = new TopicsCategoryCreator();

        public static final class TopicsCategoryCreator implements Parcelable.Creator<TopicsCategory> {
            @NotNull
            @Override
            public TopicsCategory createFromParcel(@NotNull Parcel in) {
                in.readInt();
                return TopicsCategory.INSTANCE;
            }

            @NotNull
            @Override
            public TopicsCategory[] newArray(int size) {
                return new TopicsCategory[size];
            }
        }

        public TopicsCategory() {
            super("topics");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TopicsCategory)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1054588188;
        }

        @Override
        public String toString() {
            return "Topics";
        }

        @Override
        public void writeToParcel(@NotNull Parcel dest, int flags) {
            dest.writeInt(1);
        }
    }

    /**
     * Called only from the subclass constructors, each passing its fixed label; label is final and
     * set only here.
     */
    public SearchCategory(String label2) {
        this.label = label2;
    }
}
