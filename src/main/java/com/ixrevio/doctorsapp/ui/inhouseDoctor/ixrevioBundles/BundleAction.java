/*
 * Three kinds of tap event raised by the bundle list, each carrying one field. FollowUpCall and
 * Feedback carry the tapped bundle, and Dial carries a phone number. Each kind compares by value
 * on that field, so two events with equal payloads are equal.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles;

import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle;

import java.util.Objects;

public abstract class BundleAction {
    /**
     * Raised by the follow-up button. item is the bundle bound to that row when the listener was
     * set.
     */
    public static final class FollowUpCall extends BundleAction {
        public final IxrevioBundle item;

        public FollowUpCall(IxrevioBundle item) {
            this.item = item;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FollowUpCall)) {
                return false;
            }
            FollowUpCall other = (FollowUpCall) o;
            // Objects.equals lets two events with null items compare equal, but hashCode below
            // still needs item to be non-null.
            return Objects.equals(item, other.item);
        }

        @Override
        public int hashCode() {
            // Throws NullPointerException if item is null, so an event must hold a bundle before
            // it is hashed or put in a hashed collection.
            return item.hashCode();
        }

        @Override
        public String toString() {
            return "FollowUpCall(item=" + item + ")";
        }
    }

    public static final class Feedback extends BundleAction {
        public final IxrevioBundle item;

        public Feedback(IxrevioBundle item) {
            this.item = item;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Feedback)) {
                return false;
            }
            Feedback other = (Feedback) o;
            return Objects.equals(item, other.item);
        }

        @Override
        public int hashCode() {
            return item.hashCode();
        }

        @Override
        public String toString() {
            return "Feedback(item=" + item + ")";
        }
    }

    /**
     * Raised by the phone text. The adapter turns a missing number into "" before building this,
     * so phoneNumber is never null there and hashCode cannot throw.
     */
    public static final class Dial extends BundleAction {
        public final String phoneNumber;

        public Dial(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String toString() {
            return "Dial(phoneNumber=" + phoneNumber + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Dial)) {
                return false;
            }
            Dial other = (Dial) o;
            return Objects.equals(phoneNumber, other.phoneNumber);
        }

        @Override
        public int hashCode() {
            return phoneNumber.hashCode();
        }
    }
}
