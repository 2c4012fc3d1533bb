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
  public final pk.l_2<Integer, ChatModel> getModelProvider() {
    return new ModelLookup(adapter);
  }

  @Override
  public final void bindModel(ChatModel model) {
  }

  // Looks up the chat model at a position of the adapter
  public static final class ModelLookup extends qk.l_2 implements pk.l_2 {
    public final ChatMessageAdapter adapter;

    public ModelLookup(ChatMessageAdapter adapter) {
      super(1);
      this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object position) {
      int index = ((Number) position).intValue();
      ChatModel model = ChatMessageAdapter.getItem(adapter, index);
      qk.k_2.d(model, "access$getItem(...)");
      return model;
    }
  }
}
