/*
 * Carries a notification's title, description, link, link label and optional image URL as one
 * immutable value. The value can travel two ways: through an Android Parcel, via writeToParcel and
 * ParcelCreator, or through any kotlinx.serialization format, via DataModelSerializer obtained
 * from Companion.serializer(). Both paths use the same field order: title, description, link,
 * linkAction, imageUrl. The serializer's descriptor indices 0 to 4 follow that same order. The
 * five-argument constructor rejects null in the first four fields, while the mask constructor,
 * which deserialize calls, instead checks that every element appeared in the input.
 */
package notification2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import hashing.HashUtils;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class NotificationBottomSheetDataModel implements Parcelable {
    public static final Companion Companion = new Companion();
    /**
     * The five-argument constructor null-checks the first four fields; imageUrl is the one field
     * that field-level checks leave free to be null.
     */
    public final String description;
    public final String imageUrl;
    public final String link;
    public final String linkAction;
    public final String title;

    /**
     * Android looks this static field up by the name CREATOR when unparceling, so it must keep
     * that name.
     */
    public static final Parcelable.Creator<NotificationBottomSheetDataModel> CREATOR = new ParcelCreator();

    public static final class DataModelSerializer implements GeneratedSerializer {
        public static final DataModelSerializer INSTANCE;
        /**
         * The indices 0 to 4 here are the ones serialize writes and deserialize switches on. Every
         * element is added with optional false, so imageUrl must be present in the input even
         * though its value may be null.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            DataModelSerializer dataModelSerializer = new DataModelSerializer();
            INSTANCE = dataModelSerializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevio.doctorsapp.ui.notification.NotificationBottomSheetDataModel", dataModelSerializer, 5);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("link", false);
            pluginGeneratedSerialDescriptor.addElement("linkAction", false);
            pluginGeneratedSerialDescriptor.addElement("imageUrl", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Serializers follow descriptor order, and only the fifth, for imageUrl, is wrapped
            // with getNullable, so an explicit null is accepted for that element alone.
            return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            boolean reading = true;
            // Each element read sets one bit: title 1, description 2, link 4, linkAction 8,
            // imageUrl 16. The mask constructor requires all five, which is 31.
            int seenMask = 0;
            String title = null;
            String description = null;
            String link = null;
            String linkAction = null;
            String imageUrl = null;
            // Elements are read in whatever order the input supplies until decodeElementIndex
            // returns -1, which ends the structure. A repeated element overwrites the earlier
            // value and sets the same bit again.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    title = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    description = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    link = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seenMask |= 4;
                } else if (index == 3) {
                    linkAction = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    seenMask |= 8;
                } else {
                    if (index != 4) {
                        // An index outside 0 to 4 is not in the descriptor, so decoding stops with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    // An explicit null still sets bit 16, so the object is built with imageUrl
                    // null. An absent imageUrl leaves the bit clear and construction fails.
                    imageUrl = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, imageUrl);
                    seenMask |= 16;
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // Example: input holding only title, description and link gives seenMask 1|2|4 = 7.
            // The constructor then throws a missing-field exception for linkAction and imageUrl.
            return new NotificationBottomSheetDataModel(seenMask, title, description, link, linkAction, imageUrl);
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
            NotificationBottomSheetDataModel self = (NotificationBottomSheetDataModel) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor output = descriptor;
            kotlinx.serialization.encoding.CompositeEncoder output2 = encoder.beginStructure(output);
            // Elements are written in index order, matching the descriptor; the four non-null
            // fields use encodeStringElement, and imageUrl goes through the nullable path so null
            // is written as null.
            output2.encodeStringElement(output, 0, self.title);
            output2.encodeStringElement(output, 1, self.description);
            output2.encodeStringElement(output, 2, self.link);
            output2.encodeStringElement(output, 3, self.linkAction);
            output2.encodeNullableSerializableElement(output, 4, StringSerializer.INSTANCE, self.imageUrl);
            output2.endStructure(output);
        }

        @Override
        public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final kotlinx.serialization.KSerializer<NotificationBottomSheetDataModel> serializer() {
            return DataModelSerializer.INSTANCE;
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the five strings in exactly the order writeToParcel writes them. The
            // five-argument constructor then throws if any of the first four came back null.
            return new NotificationBottomSheetDataModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new NotificationBottomSheetDataModel[size];
        }
    }

    public NotificationBottomSheetDataModel(int seenMask, String title, String description, String link, String linkAction, String imageUrl) {
        // Masking with 31 keeps the five element bits. For example, seenMask 15 stays 15, not 31,
        // because imageUrl was never read, so construction fails.
        if (31 != (seenMask & 31)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 31, DataModelSerializer.descriptor);
            // throwMissingFieldException always throws; throw null is never reached and only ends
            // the branch.
            throw null;
        }
        this.title = title;
        this.description = description;
        this.link = link;
        this.linkAction = linkAction;
        this.imageUrl = imageUrl;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Equal when all five fields match; Intrinsics.areEqual treats two nulls as equal, which
     * matters for imageUrl.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationBottomSheetDataModel)) {
            return false;
        }
        NotificationBottomSheetDataModel notificationBottomSheetDataModel = (NotificationBottomSheetDataModel) obj;
        if (!Intrinsics.areEqual(this.title, notificationBottomSheetDataModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, notificationBottomSheetDataModel.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, notificationBottomSheetDataModel.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkAction, notificationBottomSheetDataModel.linkAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUrl, notificationBottomSheetDataModel.imageUrl);
    }

    public final int hashCode() {
        // Starts from title.hashCode() times 31, then feeds description, link and linkAction in
        // turn through HashUtils.combine with 31, so field order shapes the result. title must be
        // non-null here.
        int hash = HashUtils.combine(this.linkAction, HashUtils.combine(this.link, HashUtils.combine(this.description, this.title.hashCode() * 31, 31), 31), 31);
        String image = this.imageUrl;
        // A null imageUrl adds 0, in line with equals, which also accepts null there.
        return hash + (image == null ? 0 : image.hashCode());
    }

    public final String toString() {
        // Produces, for example, NotificationBottomSheetDataModel(title=Hi, description=Body,
        // link=L, linkAction=Open, imageUrl=null).
        StringBuilder sb2 = new StringBuilder("NotificationBottomSheetDataModel(title=");
        sb2.append(this.title);
        sb2.append(", description=");
        sb2.append(this.description);
        sb2.append(", link=");
        sb2.append(this.link);
        sb2.append(", linkAction=");
        sb2.append(this.linkAction);
        sb2.append(", imageUrl=");
        return sb2.append(this.imageUrl).append(')').toString();
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order is what createFromParcel reads back, so adding or reordering a field
        // must change both places together.
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.link);
        out.writeString(this.linkAction);
        out.writeString(this.imageUrl);
    }

    /**
     * Ordinary constructor: checkNotNullParameter throws if title, description, link or linkAction
     * is null, while imageUrl may be null.
     */
    public NotificationBottomSheetDataModel(String title, String description, String link, String linkAction, String imageUrl) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(linkAction, "linkAction");
        this.title = title;
        this.description = description;
        this.link = link;
        this.linkAction = linkAction;
        this.imageUrl = imageUrl;
    }
}
