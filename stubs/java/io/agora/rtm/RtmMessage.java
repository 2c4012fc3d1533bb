// Stand-in for Agora RTM 1.x's RtmMessage (text messages only), used because the RTM SDK is not available here.
package io.agora.rtm;

public class RtmMessage {
    private String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "{text: " + text + "}";
    }
}
