// Stand-in for Agora RTM 1.x's SendMessageOptions, used because the RTM SDK is not available here.
package io.agora.rtm;

public class SendMessageOptions {
}
