/*
 * Zero-argument function that does nothing and returns Unit, shared as one instance where a
 * placeholder callback is needed.
 */
package app.fcm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearInvitationCallback extends Lambda<Unit> implements Function0<Unit> {
  public static final ClearInvitationCallback INSTANCE = new ClearInvitationCallback();

  public ClearInvitationCallback() {
    super(0);
  }

  @Override
  public final Unit invoke() {
    return Unit.INSTANCE;
  }
}
