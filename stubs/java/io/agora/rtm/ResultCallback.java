// Stand-in for Agora RTM 1.x's ResultCallback, used because the RTM SDK is not available here.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
