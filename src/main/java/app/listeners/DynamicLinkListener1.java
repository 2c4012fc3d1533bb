package app.listeners;

import android.content.Context;

import app.links.DynamicLinkCompleteListener;

import kotlin.jvm.functions.Function1;

/**
 * Lambda group for short dynamic link tasks; kind 1 (the only one used) reports like
 * DynamicLinkCompleteListener.
 */
public final class DynamicLinkListener1 extends DynamicLinkCompleteListener {
    public final int kind;

    public DynamicLinkListener1(int kind, Function1 onLinkCreated, Function1 onError, Context context) {
        super(onLinkCreated, onError, context);
        this.kind = kind;
    }
}
