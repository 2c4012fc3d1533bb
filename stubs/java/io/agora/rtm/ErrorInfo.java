// Stand-in for Agora RTM 1.x's ErrorInfo, used because the RTM SDK is not available here.
package io.agora.rtm;

public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorDescription: " + errorDescription;
    }
}
