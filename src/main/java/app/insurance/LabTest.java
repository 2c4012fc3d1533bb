/*
 * Holds one lab-test entry, made of a numeric id, a display name, a summary flag and an extra item
 * count. The entry moves three ways: as a Parcelable between Android components, as a
 * kotlinx.serialization structure, and through a DiffUtil callback for list adapters. Equality
 * covers all four fields, and hashCode mixes the same fields, so equal entries hash alike.
 * Decoding requires id and name, while the flag defaults to false and the count to 0; the encoder
 * leaves out those defaults unless the format asks for them.
 */
package app.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class LabTest implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel, reading in the same order that writeToParcel
     * writes.
     */
    public static final Parcelable.Creator<LabTest> CREATOR = new Creator();
    public static final LabTest.Companion Companion = new LabTest.Companion();
    /**
     * Rows count as the same entry when their ids match, and need rebinding when any field
     * differs, since contents are compared with equals.
     */
    public static final DiffUtil.ItemCallback<LabTest> DIFF_CALLBACK = new DiffUtil.ItemCallback<LabTest>() {
        @Override
        public boolean areItemsTheSame(LabTest oldItem, LabTest newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(LabTest oldItem, LabTest newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    
    public final int id;
    public final String name;
    /**
     * When true, LabTestAdapter shows a "+N items" summary built from moreItemCount instead of
     * name.
     */
    public final boolean moreThen3;
    public final int moreItemCount;

    // Used by the serializer; seen is the bitmask of the fields that were decoded.
    public LabTest(int seen, int id, String name, boolean moreThen3, int moreItemCount) {
        // Bits 1 and 2 mark id and name, and both must be set. For example, seen = 7 passes, keeps
        // moreThen3 from bit 4 and, with bit 8 clear, sets moreItemCount to 0. seen = 5 lacks name
        // and throws a missing-field exception.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, LabTestSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
        if ((seen & 4) == 0) {
            this.moreThen3 = false;
        } else {
            this.moreThen3 = moreThen3;
        }
        if ((seen & 8) == 0) {
            this.moreItemCount = 0;
        } else {
            this.moreItemCount = moreItemCount;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31. For id 2, a name hash of 10, the flag set
        // and count 4, the result is ((2*31 + 10)*31 + 1)*31 + 4 = 69227.
        int result = this.id * 31;
        int nameResult = (result + this.name.hashCode()) * 31;
        // The flag contributes 1 when set and 0 otherwise.
        int moreFlag = this.moreThen3 ? 1 : 0;
        return (nameResult + (moreFlag != 0 ? 1 : moreFlag)) * 31 + this.moreItemCount;
    }

    @Override
    public String toString() {
        return new StringBuilder("LabTest(id=").append(this.id).append(", name=").append(this.name)
                .append(", moreThen3=").append(this.moreThen3).append(", moreItemCount=")
                .append(this.moreItemCount).append(')').toString();
    }

    /**
     * Arguments come in the order name, flag, id, count, unlike the field order, so callers such
     * as Creator pass id third.
     */
    public LabTest(String name, boolean moreThen3, int id, int moreItemCount) {
        super();
        this.id = id;
        this.name = name;
        this.moreThen3 = moreThen3;
        this.moreItemCount = moreItemCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LabTest)) {
            return false;
        } else {
            LabTest otherTest = (LabTest)other;
            if (this.id != otherTest.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, otherTest.name)) {
                return false;
            } else if (this.moreThen3 != otherTest.moreThen3) {
                return false;
            } else {
                return this.moreItemCount == otherTest.moreItemCount;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match createFromParcel: id, name, the flag as int 1 or 0, then the
        // count.
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeInt(this.moreThen3 ? 1 : 0);
        out.writeInt(this.moreItemCount);
    }

    public static final class LabTestSerializer implements GeneratedSerializer<LabTest> {
        public static final LabTestSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public LabTest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            // Elements may arrive in any order. decodeElementIndex gives the next index, -1 ends
            // the loop, and an index outside 0..3 throws UnknownFieldException.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            boolean decoding = true;
            int seen = 0;
            String name = null;
            int moreItemCount = 0;
            boolean moreThen3 = false;
            int id = 0;

            while (decoding) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch(index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        id = input.decodeIntElement(serialDescriptor, 0);
                        // Each decoded element sets its own bit in seen, so the constructor can
                        // tell a missing field from a decoded zero.
                        seen |= 1;
                        break;
                    case 1:
                        name = input.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        moreThen3 = input.decodeBooleanElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        moreItemCount = input.decodeIntElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDescriptor);
            return new LabTest(seen, id, name, moreThen3, moreItemCount);
        }

        @Override
        public void serialize(Encoder encoder, LabTest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeIntElement(serialDescriptor, 0, value.id);
            output.encodeStringElement(serialDescriptor, 1, value.name);
            // The flag is written when it is true or when the format requests defaults; otherwise
            // false is left out and decodes back to false.
            boolean encodeMoreThen3 = output.shouldEncodeElementDefault(serialDescriptor, 2);
            boolean moreThen3 = value.moreThen3;
            if (encodeMoreThen3 || moreThen3) {
                output.encodeBooleanElement(serialDescriptor, 2, moreThen3);
            }
            boolean encodeMoreItemCount = output.shouldEncodeElementDefault(serialDescriptor, 3);
            int moreItemCount = value.moreItemCount;
            // The count follows the same rule: 0 is skipped unless defaults are requested, and the
            // decoding constructor restores it.
            if (encodeMoreItemCount || moreItemCount != 0) {
                output.encodeIntElement(serialDescriptor, 3, moreItemCount);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Element serializers are listed in index order: id, name, flag, count.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            LabTestSerializer serializer = new LabTestSerializer();
            INSTANCE = serializer;
            // Describes four elements; the true argument on the last two marks them optional,
            // matching the defaults applied when they are absent.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevio.doctorsapp.ui.inhouseDoctor.insurance_claimed.LabTest", serializer, 4);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("name", false);
            pluginDescriptor.addElement("moreThen3", true);
            pluginDescriptor.addElement("moreItemCount", true);
            descriptor = pluginDescriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer singleton.
         */
        public final KSerializer<LabTest> serializer() {
            return (KSerializer)LabTest.LabTestSerializer.INSTANCE;
        }
    }

    public static final class Creator implements android.os.Parcelable.Creator<LabTest> {
        @Override
        public LabTest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            String name = parcel.readString();
            // Any nonzero int reads back as true.
            boolean moreThen3 = parcel.readInt() != 0;
            int moreItemCount = parcel.readInt();
            return new LabTest(name, moreThen3, id, moreItemCount);
        }

        @Override
        public LabTest[] newArray(int size) {
            return new LabTest[size];
        }
    }
}
