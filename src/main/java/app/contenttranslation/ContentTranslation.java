/*
 * Holds a translated text and a flag saying whether that text is being shown. It moves the pair
 * between Android components as a Parcelable and to and from serial formats through
 * kotlinx.serialization. Parcel writing and ContentTranslationCreator use the same order: string
 * first, then int. ContentTranslationSerializer accepts elements in any order and fills any
 * element it did not see with its default through the bit-mask constructor. The defaults are an
 * empty string and false.
 */
package app.contenttranslation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.serialization.internal.PluginExceptionsKt;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ContentTranslation implements Parcelable {

	public static final ContentTranslationCompanion Companion = new ContentTranslationCompanion();
	public static final Parcelable.Creator<ContentTranslation> CREATOR = new ContentTranslationCreator();
	public String translatedContent;
	public boolean showingTranslatedContent;

	/**
	 * Used by the deserializer. Bit 1 of seen marks translatedContent as read and bit 2 marks
	 * showingTranslatedContent; a clear bit keeps the field's default. For example, seen = 2 with
	 * showing true gives empty content and showing true, whatever content holds.
	 */
	public ContentTranslation(int seen, String content, boolean showing) {
		if ((seen & 0) != 0) {
			PluginExceptionsKt.throwMissingFieldException(seen, 0, ContentTranslation.ContentTranslationSerializer.DESCRIPTOR);
			throw null;
		} else {
			if ((seen & 1) == 0) {
				this.translatedContent = "";
			} else {
				this.translatedContent = content;
			};
			if ((seen & 2) == 0) {
				this.showingTranslatedContent = false;
			} else {
				this.showingTranslatedContent = showing;
			};
		};
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("ContentTranslation(translatedContent=");
		builder.append(translatedContent);
		builder.append(", showingTranslatedContent=");
		builder.append(showingTranslatedContent);
		builder.append(')');
		return builder.toString();
	}

	public ContentTranslation() {
		this(0);
	}

	/**
	 * The flags argument is not read, so the instance always starts with empty content and showing
	 * false.
	 */
	public ContentTranslation(int flags) {
		this("", false);
	}

	/**
	 * Rejects null content with an exception from the Kotlin null check.
	 */
	public ContentTranslation(String content, boolean showing) {
		Intrinsics.checkNotNullParameter(content, "translatedContent");
		this.translatedContent = content;
		this.showingTranslatedContent = showing;
	}

	public final void setTranslatedContent(String str) {
		Intrinsics.checkNotNullParameter(str, "<set-?>");
		this.translatedContent = str;
	}

	/**
	 * Returns 0 because the parcel carries only a string and an int, with no file descriptors.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof ContentTranslation)) {
			return false;
		} else {
			ContentTranslation contentTranslation = (ContentTranslation)obj;
			if (!Intrinsics.areEqual(this.translatedContent, contentTranslation.translatedContent)) {
				return false;
			} else {
				return this.showingTranslatedContent == contentTranslation.showingTranslatedContent;
			}
		}
	}

	@Override
	public final int hashCode() {
		// Computes the content's hash times 31, plus 1 when showing is true or 0 otherwise. For
		// example, content "" (hash 0) with showing true gives 1. Both fields take part, as they
		// do in equals.
		int contentHash = this.translatedContent.hashCode();
		return contentHash * 0x1F + (this.showingTranslatedContent ? 1 : 0);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// Writes the flag as 1 or 0 after the string; createFromParcel must read in this same
		// order.
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.translatedContent);
		parcel.writeInt(this.showingTranslatedContent ? 1 : 0);
	}

	public static final class ContentTranslationCompanion {
		public final KSerializer<ContentTranslation> serializer() {
			return ContentTranslation.ContentTranslationSerializer.INSTANCE;
		}
	}

	public static final class ContentTranslationCreator implements Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads in writeToParcel's order and turns any non-zero int into true. A null string
			// from the parcel makes the constructor's null check throw.
			return new ContentTranslation(parcel.readString(), parcel.readInt() != 0);
		}

		@Override
		public final Object[] newArray(int size) {
			return new ContentTranslation[size];
		}
	}

	public static final class ContentTranslationSerializer implements GeneratedSerializer {
		public static final ContentTranslation.ContentTranslationSerializer INSTANCE = new ContentTranslation.ContentTranslationSerializer();
		/**
		 * Lists the elements in index order, 0 for translatedContent and 1 for
		 * showingTranslatedContent, and marks each optional so input may leave it out.
		 */
		public static final PluginGeneratedSerialDescriptor DESCRIPTOR;
		
		static {
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixrevio.doctorsapp.ui.contentTranslation.ContentTranslation", INSTANCE, 0x2);
			pluginGeneratedSerialDescriptor.addElement("translatedContent", true);
			pluginGeneratedSerialDescriptor.addElement("showingTranslatedContent", true);
			DESCRIPTOR = pluginGeneratedSerialDescriptor;
		}

		@Override
		public final Object deserialize(Decoder decoderParam) {
			Intrinsics.checkNotNullParameter(decoderParam, "decoder");
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = ContentTranslation.ContentTranslationSerializer.DESCRIPTOR;
			CompositeDecoder compositeDecoder = decoderParam.beginStructure(pluginGeneratedSerialDescriptor);
			compositeDecoder.decodeSequentially();
			int reading = 1;
			boolean showing = false;
			String translatedContent = null;
			int seen = 0;
			// Loops until decodeElementIndex returns -1, which ends the structure, so elements may
			// arrive in any order. Each element read sets its bit in seen for the bit-mask
			// constructor. An index other than 0 or 1 throws UnknownFieldException.
			while (reading != 0) {
				int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
				if (index != -1) {
					if (index != 0) {
						if (index != 1) {
							throw new UnknownFieldException(index);
						} else {
							seen |= 2;
							showing = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 1);
						};
					} else {
						seen |= 1;
						translatedContent = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
					};
				} else {
					reading = 0;
				};
			};
			compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
			// Fields that were never read take the defaults chosen from seen, so an empty input
			// object gives empty content and showing false.
			return new ContentTranslation(seen, translatedContent, showing);
		}

		@Override
		public final void serialize(Encoder encoderParam, Object objParam) {
			ContentTranslation contentTranslationParam = (ContentTranslation)objParam;
			Intrinsics.checkNotNullParameter(encoderParam, "encoder");
			Intrinsics.checkNotNullParameter(contentTranslationParam, "value");
			PluginGeneratedSerialDescriptor descriptor = ContentTranslation.ContentTranslationSerializer.DESCRIPTOR;
			CompositeEncoder compositeEncoder = encoderParam.beginStructure(descriptor);
			ContentTranslationCompanion companion = ContentTranslation.Companion;
			boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(descriptor, 0);
			// Fields holding their default values are written only when the encoder asks for defaults.
			if (encodeDefaults || !Intrinsics.areEqual(contentTranslationParam.translatedContent, "")) {
				compositeEncoder.encodeStringElement(descriptor, 0, contentTranslationParam.translatedContent);
			};
			// For example, when defaults are not requested, a value with empty content and showing
			// false writes an empty structure. With showing true it writes only element 1.
			if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || contentTranslationParam.showingTranslatedContent) {
				compositeEncoder.encodeBooleanElement(descriptor, 1, contentTranslationParam.showingTranslatedContent);
			};
			compositeEncoder.endStructure(descriptor);
		}

		@Override
		public final KSerializer<?>[] childSerializers() {
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
			// The order matches the descriptor's indices: the string serializer for 0 and the
			// boolean serializer for 1.
			return new KSerializer[] { stringSerializer, booleanSerializer };
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return ContentTranslation.ContentTranslationSerializer.DESCRIPTOR;
		}

		@Override
		public final KSerializer<?>[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}
	}
}
