package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import cache.DocumentSequenceConsumer;
import com.google.firebase.firestore.local.LruDelegate;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.local.TargetData;
import cache.TargetSequenceConsumer;

import chat.ChatUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;

import connect.Connector;

import core.ListenerRegistry;

import db.Callback;

import functions.MapCollector;

import app.imagezoom.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import listeners.ExecutorListener;

import com.google.android.datatransport.Priority;

import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import persistence.StoredEvent;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import query.QueryResponse;
import query.Value;

import remote.RemoteChannel;
import remote.RemoteClient;

import scheduling.EventUploader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportContext;
import transport.TransportEvent;

import util.Logger;
import util.Supplier;

import v4.SearchType;

import work.WorkQueue;

// Shared callback holder: {@code kind} selects the body for methods that have several variants.
public final class ActionDispatcher implements SearchType.ActivityCallbacks, WorkQueue.Callback, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Deferred.DeferredHandler, Callback, Supplier, Continuation, PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The meaning of primary and secondary depends on kind and on which callback method is
     * invoked.
     */
    public ActionDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        Object secondaryObj = this.secondary;
        Object primaryObj = this.primary;
        switch (i) {
            // Kind 2 asks whether the context has pending events. Every other kind records success
            // for the given events and returns null.
            case 2:
                EventUploader uploader = (EventUploader) primaryObj;
                TransportContext context = (TransportContext) secondaryObj;
                return uploader.eventStore.hasPendingEvents(context);
            default:
                EventUploader eventUploader = (EventUploader) primaryObj;
                Iterable iterable = (Iterable) secondaryObj;
                eventUploader.eventStore.recordSuccess(iterable);
                return null;
        }
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) this.primary;
        TransportContext context = (TransportContext) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Events at the context's own priority are loaded first, and each other priority only
        // fills what is left of one batch. With a batch size of 200 and 150 events at the
        // context's priority, the next priority may add at most 50, and the loop stops once the
        // batch is full.
        ArrayList events = store.loadEvents(database, context, store.config.getLoadBatchSize());
        Priority[] values = Priority.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Priority priority = values[i];
            if (priority != context.getPriority()) {
                int remaining = store.config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
            }
            i++;
        }
        HashMap hashMap = new HashMap();
        // Builds a clause such as "event_id IN (4,7,9)" from the loaded ids, so metadata for the
        // whole batch is read in one query.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            sb.append(((PersistedEvent) events.get(index)).getId());
            if (index < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        SQLiteEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new MapCollector(hashMap, 6));
        // Only events that have metadata rows are replaced with a StoredEvent carrying those
        // entries. Others stay in the list unchanged, and the order is kept.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(event.getId())) {
                TransportEvent.Builder builder = event.getEvent().toBuilder();
                for (SQLiteEventStore.Metadata metadata : (Set<SQLiteEventStore.Metadata>) hashMap.get(event.getId())) {
                    builder.addMetadata(metadata.key, metadata.value);
                }
                listIterator.set(new StoredEvent(event.getId(), event.getTransportContext(), builder.build()));
            }
        }
        return events;
    }

    @Override
    public final void onFileReady(File file) {
        FileSync.Slave slave = (FileSync.Slave) this.primary;
        FileSource source = (FileSource) this.secondary;
        // The source and file are set before onReady runs, so the callback sees both. Nothing is
        // called when onReady is null.
        slave.source = source;
        slave.file = file;
        Runnable runnable = slave.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onResult(Provider provider) {
        int i = this.kind;
        Object secondaryObj = this.secondary;
        Object primaryObj = this.primary;
        switch (i) {
            case 5:
                Deferred.DeferredHandler firstHandler = (Deferred.DeferredHandler) primaryObj;
                Deferred.DeferredHandler secondHandler = (Deferred.DeferredHandler) secondaryObj;
                // Both handlers get the same provider, the first one before the second.
                firstHandler.onResult(provider);
                secondHandler.onResult(provider);
                return;
            default:
                ExecutorService service = (ExecutorService) primaryObj;
                ListenerRegistry.Listener listener = (ListenerRegistry.Listener) secondaryObj;
                ((Connector) provider.get()).register(new ExecutorListener(service, listener));
                return;
        }
    }

    @Override
    public final Object get() {
        LocalStore localStore = (LocalStore) this.primary;
        LruGarbageCollector collector = (LruGarbageCollector) this.secondary;
        SparseArray<TargetData> activeTargets = localStore.activeTargets;
        long threshold = collector.params.threshold;
        long upperBound = -1;
        // A threshold of -1 disables collection. Collection also runs only when the cache byte
        // size is at or above the threshold.
        if (threshold == -1) {
            Logger.debug("LruGarbageCollector", "Garbage collection skipped; disabled", new Object[0]);
        } else {
            LruDelegate delegate = collector.delegate;
            long byteSize = delegate.getByteSize();
            long minThreshold = collector.params.threshold;
            if (byteSize >= minThreshold) {
                long start = System.currentTimeMillis();
                // This takes 10 percent of the sequence numbers, capped at 1000. For example,
                // 25,000 gives 2500, which is capped to 1000, while 5 gives 0. A count of 0 leaves
                // upperBound at -1.
                int count = (int) (10 / 100.0f * delegate.getSequenceNumberCount());
                if (count > 1000) {
                    Logger.debug("LruGarbageCollector", "Capping sequence numbers to collect down to the maximum of 1000 from " + count, new Object[0]);
                    count = 1000;
                }
                long afterCount = System.currentTimeMillis();
                if (count != 0) {
                    LruGarbageCollector.SequenceNumberBuffer buffer = new LruGarbageCollector.SequenceNumberBuffer(count);
                    delegate.forEachTarget(new TargetSequenceConsumer(buffer, 0));
                    delegate.forEachOrphanedDocument(new DocumentSequenceConsumer(buffer, 0));
                    // The buffer holds the count least recently used sequence numbers, and its
                    // head becomes the upper bound for removal.
                    upperBound = buffer.queue.peek().longValue();
                }
                long afterDetermine = System.currentTimeMillis();
                // Targets in activeTargets are passed along with the bound, and targets are
                // removed before orphaned documents.
                int removedTargets = delegate.removeTargets(upperBound, activeTargets);
                long afterTargets = System.currentTimeMillis();
                int removedDocuments = delegate.removeOrphanedDocuments(upperBound);
                long afterDocuments = System.currentTimeMillis();
                // The timestamps are only turned into a log message when debug logging is enabled.
                if (Logger.isDebugEnabled()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("LRU Garbage Collection:\n\tCounted targets in " + (afterCount - start) + "ms\n");
                    StringBuilder lineBuilder = new StringBuilder();
                    Locale locale = Locale.ROOT;
                    lineBuilder.append(String.format(locale, "\tDetermined least recently used %d sequence numbers in %dms\n", Integer.valueOf(count), Long.valueOf(afterDetermine - afterCount)));
                    builder.append(lineBuilder.toString());
                    builder.append(String.format(locale, "\tRemoved %d targets in %dms\n", Integer.valueOf(removedTargets), Long.valueOf(afterTargets - afterDetermine)));
                    builder.append(String.format(locale, "\tRemoved %d documents in %dms\n", Integer.valueOf(removedDocuments), Long.valueOf(afterDocuments - afterTargets)));
                    builder.append(String.format(locale, "Total Duration: %dms", Long.valueOf(afterDocuments - start)));
                    Logger.debug("LruGarbageCollector", builder.toString(), new Object[0]);
                }
                return new LruGarbageCollector.Results();
            }
            Logger.debug("LruGarbageCollector", "Garbage collection skipped; Cache size " + byteSize + " is lower than threshold " + minThreshold, new Object[0]);
        }
        return new LruGarbageCollector.Results();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProfessionalInfoActivity activity = (ProfessionalInfoActivity) this.primary;
        ProfessionalInfoActivity.PickState pickState = (ProfessionalInfoActivity.PickState) this.secondary;
        // A null item is not handled and returns false.
        if (menuItem == null) {
            return false;
        }
        switch (menuItem.getItemId()) {
            case R.id.popupCamera1:
                // Each option records pickState before it starts, so the later result can be tied
                // to it. An unknown item resets to IdlePick.
                activity.pendingDocType = pickState;
                BaseActivity.requestCameraAccess(activity);
                return true;
            case R.id.popupDocument:
                activity.pendingDocType = pickState;
                activity.openGalleryPicker(null);
                return true;
            case R.id.popupGallery1:
                activity.pendingDocType = pickState;
                activity.launchVideoCapture(null);
                return true;
            default:
                activity.pendingDocType = ProfessionalInfoActivity.PickState.IdlePick.INSTANCE;
                return false;
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        RemoteClient client = (RemoteClient) this.primary;
        HashMap aliasMap = (HashMap) this.secondary;
        if (task.isSuccessful()) {
            HashMap hashMap = new HashMap();
            for (Map.Entry entry : ((QueryResponse) task.getResult()).getContent().getFieldsMap().entrySet()) {
                // Every returned field name must be a key in aliasMap, otherwise the check fails.
                // Each value is stored under the alias it maps to.
                ChatUtils.check(aliasMap.containsKey(entry.getKey()), "%s not present in aliasMap", entry.getKey());
                hashMap.put((String) aliasMap.get(entry.getKey()), (Value) entry.getValue());
            }
            return hashMap;
        }
        if (task.getException() instanceof FirebaseFirestoreException) {
            RemoteChannel channel = client.channel;
            // An UNAUTHENTICATED failure invalidates both credential tokens before the exception
            // is rethrown.
            if (((FirebaseFirestoreException) task.getException()).a == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                channel.primaryCredentials.invalidateToken();
                channel.secondaryCredentials.invalidateToken();
            }
        }
        // A failed task always ends in its exception being thrown, whatever its type.
        throw task.getException();
    }
}
