/*
 * Shows a list of suggestion items as clickable cards. As a ListAdapter it diffs list updates with
 * the callback that SuggestionItem provides. Each row's card shows the item's name and routes
 * clicks through a ClickRouter built from this adapter and the row's holder, and the click
 * function passed to the constructor is kept in onItemClick.
 */
package ui.suggestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ClickRouter;
import app.notes.SuggestionClickHandler;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.SuggestionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ItemBinding;

public final class SuggestionAdapter extends ListAdapter<SuggestionItem, SuggestionAdapter.ViewHolder> {
  public final Function1<SuggestionItem, Unit> onItemClick;

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_note_suggestion, parent, false);
    // missingId tracks the current lookup so a null result names that view; for example, it names
    // R.id.tv_suggestion when the card exists but its text does not.
    int missingId = R.id.cv;
    MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cv);
    if (cardView != null) {
      missingId = R.id.tv_suggestion;
      MaterialTextView suggestionText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_suggestion);
      if (suggestionText != null) {
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        // ItemBinding holds the card as second and the text as third, and onBindViewHolder casts
        // them back in that order.
        ItemBinding itemBinding = new ItemBinding(7, root, cardView, suggestionText);
        return new ViewHolder(itemBinding);
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    SuggestionItem suggestionItem1 = (SuggestionItem) getItem(position);
    ItemBinding itemBinding = holder.binding;
    ((MaterialTextView) itemBinding.third).setText(suggestionItem1.getName());
    MaterialCardView materialCardView = (MaterialCardView) itemBinding.second;
    // A new ClickRouter is set on each bind and replaces the card's previous listener. It holds
    // the holder rather than the item itself.
    ClickRouter clickRouter = new ClickRouter(7, this, holder);
    materialCardView.setOnClickListener(clickRouter);
  }

  /**
   * An inner class, so each holder keeps a reference to its adapter. It holds the row binding
   * whose root becomes the item view.
   */
  public final class ViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;

    public final ItemBinding binding;

    public ViewHolder(ItemBinding binding) {
      super((LinearLayoutCompat) binding.root);
      this.binding = binding;
    }
  }

  public SuggestionAdapter(SuggestionClickHandler listener) {
    super(SuggestionItem.Companion.getDiffUtil());
    this.onItemClick = listener;
  }
}
