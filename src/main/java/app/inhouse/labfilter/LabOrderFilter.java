/*
 * Holds one lab-order filter entry as an immutable id, display text and key, built for
 * kotlinx.serialization and for RecyclerView diffing. The nested serializer writes id, filterText
 * and filterKey as elements 0, 1 and 2. When decoding, it records each element it reads in a bit
 * mask and passes that mask to the four-argument constructor. That constructor rejects any input
 * missing one of the three fields. DIFF_CALLBACK uses id to match items across list updates and
 * equals to decide whether a matched item changed. Companion.serializer() returns the singleton
 * serializer.
 */
package app.inhouse.labfilter;

import androidx.recyclerview.widget.DiffUtil;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class LabOrderFilter {
    public static final LabOrderFilterCompanion Companion = new LabOrderFilterCompanion();
    /**
     * Lets a list keep an item whose id is unchanged but whose text or key changed:
     * areItemsTheSame matches it, then areContentsTheSame reports the difference so only that row
     * rebinds.
     */
    public static final DiffUtil.ItemCallback<LabOrderFilter> DIFF_CALLBACK = new DiffUtil.ItemCallback<LabOrderFilter>() {
        @Override
        public boolean areContentsTheSame(LabOrderFilter oldItem, LabOrderFilter newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(LabOrderFilter oldItem, LabOrderFilter newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the id alone. Two filters with the same id but different text count as
            // the same item, changed in place.
            return oldItem.id == newItem.id;
        }
    };
    public final String filterKey;
    public final String filterText;
    public final int id;

    public final String getFilterKey() {
        return this.filterKey;
    }

    public static final class LabOrderFilterSerializer implements GeneratedSerializer<LabOrderFilter> {
        public static final LabOrderFilterSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            LabOrderFilterSerializer labOrderFilterSerializer = new LabOrderFilterSerializer();
            INSTANCE = labOrderFilterSerializer;
            // The serial name and the three element names below define the encoded form. Renaming
            // any of them changes what data can be read back. The final 3 is the element count.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.filter.LabOrderFilter", labOrderFilterSerializer, 3);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("filterText", false);
            pluginGeneratedSerialDescriptor.addElement("filterKey", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must follow the element indices: id as an int at 0, then filterText and
            // filterKey as strings at 1 and 2.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public LabOrderFilter deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // The return value is ignored, so decoding always goes through the indexed loop below,
            // even when the format could decode elements in order.
            compositeDecoder.decodeSequentially();
            String filterText = null;
            String filterKey = null;
            // Bit 1 marks id, 2 marks filterText and 4 marks filterKey. For example, input holding
            // only id and filterKey ends with mask 1|4 = 5.
            int seenMask = 0;
            boolean running = true;
            int id = 0;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                // -1 is CompositeDecoder.DECODE_DONE, which means no more elements remain.
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    id = compositeDecoder.decodeIntElement(descriptor2, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    filterText = compositeDecoder.decodeStringElement(descriptor2, 1);
                    seenMask |= 2;
                } else if (index != 2) {
                    // Any index outside 0–2 fails the decode rather than being skipped.
                    throw new UnknownFieldException(index);
                } else {
                    filterKey = compositeDecoder.decodeStringElement(descriptor2, 2);
                    seenMask |= 4;
                }
            }
            compositeDecoder.endStructure(descriptor2);
            // The mask travels with the values, so the constructor, not this loop, decides whether
            // required fields are missing.
            return new LabOrderFilter(seenMask, id, filterText, filterKey);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, LabOrderFilter value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            // Writes the fields in the same index order the descriptor declares, so deserialize
            // can read them back.
            compositeEncoder.encodeIntElement(descriptor2, 0, value.id);
            compositeEncoder.encodeStringElement(descriptor2, 1, value.filterText);
            compositeEncoder.encodeStringElement(descriptor2, 2, value.filterKey);
            compositeEncoder.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are needed for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class LabOrderFilterCompanion {
        public final KSerializer<LabOrderFilter> serializer() {
            return LabOrderFilterSerializer.INSTANCE;
        }
    }

    public LabOrderFilter(int seenMask, int id, String filterText, String filterKey) {
        // all three fields are required
        if (7 != (seenMask & 7)) {
            // For mask 5, 5 & 7 = 5, which is not 7, so this reports filterText as missing. The
            // helper throws, so the throw null after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, LabOrderFilterSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.filterText = filterText;
        this.filterKey = filterKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LabOrderFilter) {
            LabOrderFilter labOrderFilter = (LabOrderFilter) obj;
            // Compares all three fields, so it is stricter than the id-only check used for item
            // identity.
            return this.id == labOrderFilter.id && Intrinsics.areEqual(this.filterText, labOrderFilter.filterText) && Intrinsics.areEqual(this.filterKey, labOrderFilter.filterKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields equals compares.
        return this.filterKey.hashCode() + HashUtils.combine(this.filterText, this.id * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("LabOrderFilter(id=");
        sb2.append(this.id);
        sb2.append(", filterText=");
        sb2.append(this.filterText);
        sb2.append(", filterKey=");
        return sb2.append(this.filterKey).append(')').toString();
    }

    /**
     * For building filters in code. It skips the presence check that the deserializing constructor
     * performs.
     */
    public LabOrderFilter(int id, String filterText, String filterKey) {
        this.id = id;
        this.filterText = filterText;
        this.filterKey = filterKey;
    }
}
