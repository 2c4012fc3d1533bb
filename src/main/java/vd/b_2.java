/*
 * Extends Pusher's SubscriptionEventListener with one extra no-argument callback, b.
 */
package vd;

public interface b_2 extends com.pusher.client.channel.SubscriptionEventListener {
    void b();
}
