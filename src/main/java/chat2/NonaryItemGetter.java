/*
 * Binds one ChatMessageAdapter as receiver and, given a position, returns whatever that adapter's
 * getItem yields for it.
 */
package chat2;

// Function reference to the adapter's getItem(int)
public final class NonaryItemGetter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {

  public NonaryItemGetter(Object receiver) {
    super(1, receiver, ChatMessageAdapter.class, "getItem", "getItem(I)Ljava/lang/Object;", 0);
  }

  @Override
  public final Object invoke(Object position) {
    // A non-Number argument fails the cast with ClassCastException.
    int index = ((Number) position).intValue();
    Object item = ChatMessageAdapter.getItem((ChatMessageAdapter) this.receiver, index);
    return item;
  }
}
