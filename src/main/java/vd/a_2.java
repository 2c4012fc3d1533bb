/*
 * Lists five subscription states, INITIAL through FAILED, with no behaviour attached.
 */
package vd;

public enum a_2 {
    INITIAL, SUBSCRIBE_SENT, SUBSCRIBED, UNSUBSCRIBED, FAILED;
}
