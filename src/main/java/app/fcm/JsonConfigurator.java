/*
 * Configures a kotlinx.serialization Json builder through one shared instance. Unknown keys are
 * ignored, malformed input is read leniently, and invalid or null values for properties with
 * defaults are coerced to those defaults.
 */
package app.fcm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurator extends Lambda<Unit> implements Function1<JsonBuilder, Unit> {
  public static final JsonConfigurator INSTANCE = new JsonConfigurator();

  public JsonConfigurator() {
    super(1);
  }

  @Override
  public final Unit invoke(JsonBuilder $this$Json) {
    Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
    $this$Json.setIgnoreUnknownKeys(true);
    $this$Json.setLenient(true);
    $this$Json.setCoerceInputValues(true);
    return Unit.INSTANCE;
  }
}
