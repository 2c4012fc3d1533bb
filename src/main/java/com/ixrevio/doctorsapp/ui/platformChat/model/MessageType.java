/*
 * A set of chat message kinds, each a singleton subclass with a fixed integer code: Text 1, Image
 * 2, Document 3, Audio 4, Prescription 5, LabOrder 6. The codes are all distinct, so getType()
 * maps each kind to one number, and kinds can also be compared by instance.
 */
package com.ixrevio.doctorsapp.ui.platformChat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MessageType {
    private final int type;

    private MessageType(int type) {
        this.type = type;
    }

    /**
     * The DefaultConstructorMarker argument is ignored and only forwards to the private
     * constructor; each nested kind calls it with null.
     */
    public MessageType(int type, DefaultConstructorMarker defaultConstructorMarker) {
        this(type);
    }

    /**
     * Returns the code fixed at construction, so Image.INSTANCE.getType() is 2 and
     * Audio.INSTANCE.getType() is 4.
     */
    public final int getType() {
        return this.type;
    }

    public static final class Audio extends MessageType {
        public static final Audio INSTANCE = new Audio();

        private Audio() {
            super(4, (DefaultConstructorMarker) null);
        }
    }

    public static final class Document extends MessageType {
        public static final Document INSTANCE = new Document();

        private Document() {
            super(3, (DefaultConstructorMarker) null);
        }
    }

    public static final class Image extends MessageType {
        public static final Image INSTANCE = new Image();

        private Image() {
            super(2, (DefaultConstructorMarker) null);
        }
    }

    public static final class LabOrder extends MessageType {
        public static final LabOrder INSTANCE = new LabOrder();

        private LabOrder() {
            super(6, (DefaultConstructorMarker) null);
        }
    }

    public static final class Prescription extends MessageType {
        public static final Prescription INSTANCE = new Prescription();

        private Prescription() {
            super(5, (DefaultConstructorMarker) null);
        }
    }

    public static final class Text extends MessageType {
        public static final Text INSTANCE = new Text();

        private Text() {
            super(1, (DefaultConstructorMarker) null);
        }
    }
}
