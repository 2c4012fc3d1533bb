/*
 * Holds an immutable pair of a name and a verification date, passed to the bottom sheet through a
 * Bundle. The constructor rejects null for either string. writeToParcel writes name and then
 * verifiedAt, and the creator reads them back in the same order. equals and hashCode both use the
 * two fields, so two instances with the same strings are interchangeable.
 */
package app.bramedor;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BrameDorInfo implements Parcelable {
    public final String name;
    public final String verifiedAt;
    /**
     * Parcelable looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BrameDorInfo> CREATOR = new BrameDorInfo.BrameDorInfoCreator();

    public static final class BrameDorInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel writes. If the parcel yields a null string, the
            // constructor's check throws.
            return new BrameDorInfo(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new BrameDorInfo[size];
        }
    }

    public BrameDorInfo(String name, String verifiedAt) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(verifiedAt, "verifiedAt");
        this.name = name;
        this.verifiedAt = verifiedAt;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrameDorInfo)) {
            return false;
        }
        BrameDorInfo brameDorInfo = (BrameDorInfo) obj;
        return Intrinsics.areEqual(this.name, brameDorInfo.name) && Intrinsics.areEqual(this.verifiedAt, brameDorInfo.verifiedAt);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * name's hash plus verifiedAt's hash, so equal pairs give equal hashes.
        return this.verifiedAt.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("BrameDorInfo(name=").append(this.name).append(", verifiedAt=").append(this.verifiedAt).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order must match the reads in createFromParcel.
        out.writeString(this.name);
        out.writeString(this.verifiedAt);
    }
}
