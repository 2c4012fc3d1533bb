/*
 * Value holder for session settings in which each of the five fields may be null. equals and
 * hashCode compare every field with null-aware checks. Two instances with the same values,
 * including the same missing ones, are therefore equal and hash alike. toString prints the fields
 * under labelled names.
 */
package app.sessions.config;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Boolean sessionEnabled;
    public final Double samplingRate;
    public final Integer restartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean sessionEnabled, Double samplingRate, Integer restartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.samplingRate = samplingRate;
        this.restartTimeout = restartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so no separate null check is needed.
        if (!(o instanceof SessionConfigs)) return false;

        SessionConfigs that = (SessionConfigs) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so each boxed
        // field compares as its own equals does.
        if (!Intrinsics.areEqual(sessionEnabled, that.sessionEnabled))
            return false;
        if (!Intrinsics.areEqual(samplingRate, that.samplingRate))
            return false;
        if (!Intrinsics.areEqual(restartTimeout, that.restartTimeout))
            return false;
        if (!Intrinsics.areEqual(cacheDuration, that.cacheDuration))
            return false;
        return Intrinsics.areEqual(cacheUpdatedTime, that.cacheUpdatedTime);
    }

    @Override
    public final int hashCode() {
        Boolean enabled = this.sessionEnabled;
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. With
        // only sessionEnabled = true (hash 1231) the result is 1231 × 31^4 = 1136854351.
        int result = (enabled == null ? 0 : enabled.hashCode()) * 31;
        Double rate = this.samplingRate;
        result += rate == null ? 0 : rate.hashCode();
        result = result * 31;
        Integer timeout = this.restartTimeout;
        result += timeout == null ? 0 : timeout.hashCode();
        result = result * 31;
        Integer duration = this.cacheDuration;
        result += duration == null ? 0 : duration.hashCode();
        result = result * 31;
        Long updatedTime = this.cacheUpdatedTime;
        return result + (updatedTime == null ? 0 : updatedTime.hashCode());
    }

    @Override
    public final String toString() {
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.samplingRate + ", sessionRestartTimeout=" + this.restartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
    }
}
