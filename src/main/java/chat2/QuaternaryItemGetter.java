/*
 * Wraps a bound ChatMessageAdapter as a one-argument Kotlin function from list position to that
 * adapter's item.
 */
package chat2;

// Function reference to the adapter's getItem(int)
public final class QuaternaryItemGetter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {

  public QuaternaryItemGetter(Object receiver) {
    // Arity 1, the name and the JVM signature describe the referenced method to the Kotlin
    // runtime.
    super(1, receiver, ChatMessageAdapter.class, "getItem", "getItem(I)Ljava/lang/Object;", 0);
  }

  @Override
  public final Object invoke(Object position) {
    int index = ((Number) position).intValue();
    Object item = ChatMessageAdapter.getItem((ChatMessageAdapter) this.receiver, index);
    return item;
  }
}
