/*
 * Wraps a bound ChatMessageAdapter as a one-argument Kotlin function from list position to that
 * adapter's item.
 */
package chat2;

// Function reference to the adapter's getItem(int)
public final class SecondaryItemGetter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {

  public SecondaryItemGetter(Object receiver) {
    super(1, receiver, ChatMessageAdapter.class, "getItem", "getItem(I)Ljava/lang/Object;", 0);
  }

  @Override
  public final Object invoke(Object position) {
    // The receiver must be a ChatMessageAdapter, or the cast below throws ClassCastException.
    int index = ((Number) position).intValue();
    Object item = ChatMessageAdapter.getItem((ChatMessageAdapter) this.receiver, index);
    return item;
  }
}
