package app.util.misc;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Iterator;

import q9.k_2;

public final class ParcelableListWriter implements k_2 {

    // Writes the item count to the parcel and returns an iterator for writing the items themselves
    public static Iterator writeSizeAndGetIterator(ArrayList items, Parcel dest) {
        dest.writeInt(items.size());
        return items.iterator();
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
