/*
 * View holder that turns list positions into ChatModel values by reading its adapter through
 * ModelLookup; its own bind leaves the view untouched.
 */
package chat2;

import android.view.View;

import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import app.chat.ChatDateHeaderViewHolder;

public final class ChatViewHolder extends ChatDateHeaderViewHolder {

  public final ChatMessageAdapter adapter;

  public ChatViewHolder(ChatMessageAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
  }

  @Override
  public final kotlin.jvm.functions.Function1<Integer, ChatModel> getModelProvider() {
    // A fresh lookup is made on each call, and it reads the adapter only when invoked, so it sees
    // the adapter's contents at that moment.
    return new ModelLookup(adapter);
  }

  @Override
  public final void bind(ChatModel model) {
  }

  // Looks up the chat model at a position of the adapter
  public static final class ModelLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageAdapter adapter;

    public ModelLookup(ChatMessageAdapter adapter) {
      super(1);
      this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object position) {
      int index = ((Number) position).intValue();
      ChatModel model = ChatMessageAdapter.getItem(adapter, index);
      // Throws if the adapter returns null, so the provider never yields null.
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "access$getItem(...)");
      return model;
    }
  }
}
