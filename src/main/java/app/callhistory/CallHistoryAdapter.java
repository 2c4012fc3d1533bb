/*
 * Shows call requests in a RecyclerView and picks one of three row kinds from each request's
 * status. Pending requests (status 0) get accept and reject buttons, and the other two kinds share
 * the history row layout. Row taps go through small listener classes into dispatchAction. That
 * method passes the position, an action code, the item and a CallStatusUpdater to the onCallAction
 * callback supplied by the owner. When the updater runs, it writes the action code into the item
 * as its status and redraws that row, so the row can switch to another kind.
 */
package app.callhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.article.handlers.ClickActionListener;
import app.binding.CallRequestItemBinding;
import app.binding.CallRequestItemBinding2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import de.hdodenhof.circleimageview.CircleImageView;

import drug.suggestion.ItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CallHistoryAdapter extends ListAdapter<CallRequestResponseListData, RecyclerView.ViewHolder> {
    /**
     * Compared with each item's callerId: a match shows the outgoing icon, and any other value
     * shows the incoming icon.
     */
    public final String currentUserId;
    /**
     * Invoked only from dispatchAction, with position, action code, item and the status-updating
     * callback in that order.
     */
    public final Function4<Integer, Integer, CallRequestResponseListData, Function0<Unit>, Unit> onCallAction;
    public final Function2<Integer, Integer, Unit> onItemAction;

    public CallHistoryAdapter(String currentUserId, Function4<? super Integer, ? super Integer, ? super CallRequestResponseListData, ? super Function0<Unit>, Unit> onCallAction, Function2<? super Integer, ? super Integer, Unit> onItemAction) {
        super(new DiffUtil.ItemCallback<CallRequestResponseListData>() {
            @Override
            public boolean areItemsTheSame(CallRequestResponseListData oldItem, CallRequestResponseListData newItem) {
                // Rows are matched by id, so a status change on the same request is treated as an
                // update of the existing row rather than a new row.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(CallRequestResponseListData oldItem, CallRequestResponseListData newItem) {
                // Contents count as equal when the toString texts match, so only fields that
                // appear in toString affect this check.
                return Intrinsics.areEqual(oldItem.toString(), newItem.toString());
            }
        });
        this.currentUserId = currentUserId;
        this.onCallAction = (Function4<Integer, Integer, CallRequestResponseListData, Function0<Unit>, Unit>) (Function4) onCallAction;
        this.onItemAction = (Function2<Integer, Integer, Unit>) onItemAction;
    }

    /**
     * Public, so row click listeners in other packages can read the item at a holder's position.
     */
    @Override
    public CallRequestResponseListData getItem(int position) {
        return super.getItem(position);
    }

    // Status 0 uses the accept/reject row, statuses 1 and 4 view type 2, every other status view type 1
    @Override
    public int getItemViewType(int position) {
        int status = getItem(position).getStatus();
        if (status != 0) {
            return (status == 1 || status == 4) ? 2 : 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the accept/reject layout. Types 1 and 2 both inflate
        // row_call_history and differ only in the holder class, which later selects the click
        // behaviour.
        if (viewType == 0) {
            CallRequestItemBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_call_history_accept_reject, parent, false);
            return new AcceptRejectViewHolder(inflate);
        } else if (viewType == 1) {
            CallRequestItemBinding2 inflate2 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_call_history, parent, false);
            return new CallRowViewHolder(inflate2);
        } else {
            CallRequestItemBinding2 inflate3 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_call_history, parent, false);
            return new CompletedCallRowViewHolder(inflate3);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The status is read again here instead of from the holder's view type, so the casts below
        // rely on it still matching what getItemViewType returned for this position.
        int status2 = getItem(position).getStatus();
        if (status2 != 0) {
            if (status2 == 1 || status2 == 4) {
                CompletedCallRowViewHolder completedCallRowViewHolder = (CompletedCallRowViewHolder) holder;
                CallRequestResponseListData item = getItem(position);
                CallRequestItemBinding2 callRequestItemBinding2 = completedCallRowViewHolder.binding;
                Context requireContext = callRequestItemBinding2.getRoot().getContext();
                callRequestItemBinding2.setCallRequest(item);
                // Date and time are joined with a line break between them, so the time prints on a
                // second line.
                String str = item.getDate() + " \n " + item.getTime();
                callRequestItemBinding2.timeText.setText(str);
                CircleImageView circleImageView = callRequestItemBinding2.profileImage;
                Glide.with(circleImageView).load(item.getProfileImage()).placeholder(R.drawable.ic_profile).into(circleImageView);
                AppCompatImageView appCompatImageView = callRequestItemBinding2.statusIcon;
                // The direction icon is hidden (8 is View.GONE) when callerId is blank and shown
                // (0 is View.VISIBLE) otherwise.
                appCompatImageView.setVisibility(StringsKt.isBlank(item.getCallerId()) ? 8 : 0);
                Glide.with(appCompatImageView).load(Integer.valueOf(Intrinsics.areEqual(item.getCallerId(), this.currentUserId) ? R.drawable.ic_call_outgoing : R.drawable.ic_call_incoming)).into(appCompatImageView);
                // Request type 1 shows the video icon and any other type shows the audio icon.
                Glide.with(requireContext).load(Integer.valueOf(item.getRequestType() == 1 ? R.drawable.ic_video_call : R.drawable.ic_audio_call)).into(callRequestItemBinding2.icon);
                // This branch runs only for status 1 or 4, neither of which is 2 or 3, so the name
                // is always drawn in red_light here.
                callRequestItemBinding2.nameText.setTextColor(ContextCompat.getColor(requireContext, (item.getStatus() == 2 || item.getStatus() == 3) ? R.color.black : R.color.red_light));
                int status3 = item.getStatus();
                // Status 2 maps to call_rejected, 3 to completed and anything else to missed. With
                // status 1 or 4 the label is always missed.
                String string = requireContext.getString(status3 != 2 ? status3 != 3 ? R.string.missed : R.string.completed : R.string.call_rejected);
                callRequestItemBinding2.callTypeText.setText(string);
                // The listener keeps the bind-time position and, with code 1, dispatches action 3
                // on tap.
                callRequestItemBinding2.rootLayout.setOnClickListener(new CallHistoryClickListener(this, position, 1));
                return;
            }
            // Every status other than 0, 1 and 4 reaches here, including 2 and 3, so this branch
            // is where black names and the rejected or completed labels appear.
            CallRowViewHolder callRowViewHolder = (CallRowViewHolder) holder;
            CallRequestResponseListData item2 = getItem(position);
            CallRequestItemBinding2 callRequestItemBinding3 = callRowViewHolder.binding;
            Context requireContext2 = callRequestItemBinding3.getRoot().getContext();
            callRequestItemBinding3.setCallRequest(item2);
            String str2 = item2.getDate() + " \n " + item2.getTime();
            callRequestItemBinding3.timeText.setText(str2);
            CircleImageView circleImageView2 = callRequestItemBinding3.profileImage;
            Glide.with(circleImageView2).load(item2.getProfileImage()).placeholder(R.drawable.ic_profile).into(circleImageView2);
            AppCompatImageView appCompatImageView2 = callRequestItemBinding3.statusIcon;
            appCompatImageView2.setVisibility(StringsKt.isBlank(item2.getCallerId()) ? 8 : 0);
            Glide.with(appCompatImageView2).load(Integer.valueOf(Intrinsics.areEqual(item2.getCallerId(), this.currentUserId) ? R.drawable.ic_call_outgoing : R.drawable.ic_call_incoming)).into(appCompatImageView2);
            Glide.with(requireContext2).load(Integer.valueOf(item2.getRequestType() == 1 ? R.drawable.ic_video_call : R.drawable.ic_audio_call)).into(callRequestItemBinding3.icon);
            callRequestItemBinding3.nameText.setTextColor(ContextCompat.getColor(requireContext2, (item2.getStatus() == 2 || item2.getStatus() == 3) ? R.color.black : R.color.red_light));
            int status4 = item2.getStatus();
            String string2 = requireContext2.getString(status4 != 2 ? status4 != 3 ? R.string.missed : R.string.completed : R.string.call_rejected);
            callRequestItemBinding3.callTypeText.setText(string2);
            // Taps are routed to ClickActionListener with code 1, the adapter, this holder and the
            // bound item.
            callRequestItemBinding3.rootLayout.setOnClickListener(new ClickActionListener(1, this, callRowViewHolder, item2));
            return;
        }
        AcceptRejectViewHolder acceptRejectViewHolder = (AcceptRejectViewHolder) holder;
        CallRequestResponseListData item3 = getItem(position);
        CallRequestItemBinding rowCallRequestBinding = acceptRejectViewHolder.binding;
        Context requireContext3 = rowCallRequestBinding.getRoot().getContext();
        rowCallRequestBinding.setCallRequest(item3);
        String gender = item3.getGender();
        // Gender "1" maps to male, "2" to female, and anything else, including null, to other. The
        // icon below uses the same mapping.
        rowCallRequestBinding.tvGender.setText(requireContext3.getString(Intrinsics.areEqual(gender, "1") ? R.string.male : Intrinsics.areEqual(gender, "2") ? R.string.female : R.string.other));
        RequestManager with = Glide.with(requireContext3);
        String gender2 = item3.getGender();
        with.load(Integer.valueOf(Intrinsics.areEqual(gender2, "1") ? R.drawable.ic_male_sign : Intrinsics.areEqual(gender2, "2") ? R.drawable.ic_female_sign : R.drawable.ic_transgender_sign)).into(rowCallRequestBinding.ivGenderIcon);
        // Request type 1 labels the row as a video call and any other type as an audio call.
        rowCallRequestBinding.tvCallType.setText((item3.getRequestType() == 1 ? rowCallRequestBinding.getRoot().getContext().getString(R.string.video_call) : rowCallRequestBinding.getRoot().getContext().getString(R.string.audio_call)));
        // Accept dispatches action 3 for the row's current position. Reject is routed through
        // ItemClickListener with code 1.
        rowCallRequestBinding.btnAccept.setOnClickListener(v -> {
            int pos = acceptRejectViewHolder.getAdapterPosition();
            // NO_POSITION means the holder is not tied to an adapter index at this moment, for
            // example while it is being removed, so the tap is dropped.
            if (pos != RecyclerView.NO_POSITION) {
                new CallHistoryClickListener(this, pos, 0).onClick(v);
            }
        });
        rowCallRequestBinding.btnReject.setOnClickListener(v -> {
            int pos = acceptRejectViewHolder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                new ItemClickListener(this, pos, 1).onClick(v);
            }
        });
    }

    /**
     * Holder for status 0 rows with the accept and reject buttons.
     */
    public final class AcceptRejectViewHolder extends RecyclerView.ViewHolder {
        public final CallRequestItemBinding binding;

        public AcceptRejectViewHolder(CallRequestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // Passes the item and action to the callback; the callback runs the returned action to store the new status
    public static final void dispatchAction(CallHistoryAdapter callHistoryAdapter, int i, int i2) {
        // The position is the one the click listener passes, and getItem reads whatever item is at
        // that index now.
        CallRequestResponseListData item = callHistoryAdapter.getItem(i);
        Function4<Integer, Integer, CallRequestResponseListData, Function0<Unit>, Unit> function4 = callHistoryAdapter.onCallAction;
        Integer valueOf = Integer.valueOf(i);
        Integer valueOf2 = Integer.valueOf(i2);
        // The updater captures this exact item object and the position. For example, an accept on
        // row 2 calls onCallAction(2, 3, item, updater). Running the updater then sets that item's
        // status to 3 and redraws row 2.
        function4.invoke(valueOf, valueOf2, item, new CallStatusUpdater(item, i2, callHistoryAdapter, i));
    }

    /**
     * Holder for rows whose status is not 0, 1 or 4.
     */
    public final class CallRowViewHolder extends RecyclerView.ViewHolder {
        public final CallRequestItemBinding2 binding;

        public CallRowViewHolder(CallRequestItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for status 1 and 4 rows. It uses the same binding class as CallRowViewHolder but gets
     * a different click listener.
     */
    public final class CompletedCallRowViewHolder extends RecyclerView.ViewHolder {
        public final CallRequestItemBinding2 binding;

        public CompletedCallRowViewHolder(CallRequestItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
