/*
 * Robolectric tests that drive the consultation chat against a local back end, which is started
 * before each test and stopped after it. Both tests enter through openChat, which loads the
 * consultation screen, taps its floating button and builds the chat activity from the intent that
 * tap started. The first test sends a text and reads the stored message back through ChatPaths to
 * check that it is encrypted with the consultation's chat key. The second seeds orders with
 * addOrder and posts order cards with postCard into the same message path, then taps each card and
 * checks which detail screen it starts.
 */
package com.ixrevio.doctorsapp.ui.platformChat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.Intent;

import app.chat.holder.MineLabHolder;
import app.chat.holder.MinePrescriptionHolder;

import chat.ChatPaths;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.PrescriptionDetailActivity;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import links.ChatUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.ConsultationSteps;
import testing.InhouseSteps;

/** J64: the consultation chat with the patient, opened from the consultation; a sent text is stored encrypted, order cards open their orders. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationChatTest {
    /**
     * Created in start and stopped in stop, so each test gets a fresh back end; addOrder writes
     * its rows into this server's store.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ConsultationSteps.startBackend();
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the chat of the doctor's consultation from its consultation screen. */
    private static ConsultationChatActivity openChat(int consultationId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientConsultationProfileActivity.class);
        intent.putExtra("id", consultationId);
        PatientConsultationProfileActivity consultation = Robolectric.buildActivity(PatientConsultationProfileActivity.class, intent).setup().get();
        // Polls until the consultation screen holds its loaded detail, so the tap below acts on a
        // consultation that has arrived from the back end.
        until("the consultation", () -> consultation.consultationDetail != null);
        consultation.screen.extendedFab.performClick();
        // nextStarted returns the intent the tap started, so the chat is built with the extras the
        // app itself supplies.
        return Robolectric.buildActivity(ConsultationChatActivity.class, nextStarted(consultation)).setup().get();
    }

    @Test
    public void aTextToThePatientIsStoredEncryptedUnderTheConsultation() throws Exception {
        ConsultationChatActivity chat = openChat(1);
        chat.screen.messageInput.setText("Take the syrup twice a day");
        // The send control is the view named sendImage; the looper is then advanced past the app's
        // delay so the send actually runs.
        chat.screen.sendImage.performClick();
        // The app sends the text 200 ms after the tap.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        until("the message shown", () -> chat.messages.size() == 1);
        assertNull("no toast (J64: no recording was running)", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("Take the syrup twice a day", chat.messages.get(0).getMessage());

        // The id is read from the chat's own detail rather than from the argument, so the path
        // below is the one the chat writes to.
        String consultationId = String.valueOf(chat.consultationDetail.getConsultationId());
        // Reads the consultation's message documents between the chat's peer and user "1", which
        // is the same path postCard writes to.
        List<DocumentSnapshot> stored = ChatPaths.getConsultationMessagesRef(consultationId, chat.getPeerId(), "1").get().getResult().getDocuments();
        assertEquals(1, stored.size());
        String text = String.valueOf(stored.get(0).get("message"));
        // The stored text must differ from the typed text and still decrypt with the
        // consultation's chat key, so both a plain copy and a wrongly keyed one fail.
        assertNotEquals("Take the syrup twice a day", text);
        assertEquals("Take the syrup twice a day", ChatUtils.decrypt(text, chat.consultationDetail.getChatKey()));
    }

    /** A prescription or lab order of the consultation in the server's store; returns its id. */
    private int addOrder(String table, int consultationId) {
        JsonObject o = new JsonObject();
        // nextId hands out the table's next id, so seeded orders do not collide with rows already
        // in the store.
        int id = server.store.nextId(table);
        o.addProperty("id", id);
        o.addProperty("consultation_id", consultationId);
        o.addProperty("doctor_id", 1);
        o.addProperty("patient_id", 101);
        // Builds a per-table unique value; for example, table "lab_orders" with id 4 gives
        // "lab_orders-4".
        o.addProperty("unique_id", table + "-" + id);
        o.addProperty("created_at", "2024-05-07 10:30:00");
        server.store.table(table).add(o);
        return id;
    }

    /** The card the back end posts into the consultation chat when the doctor issues an order. */
    private static void postCard(ConsultationChatActivity chat, MessageType type, String idField, int id) {
        Map<String, Object> card = new HashMap<>();
        // Encrypts with the consultation's chat key like a sent message; the label is
        // "Prescription" for the prescription type and "Lab order" for any other type.
        card.put("message", ChatUtils.encryptMessage(type == MessageType.Prescription.INSTANCE ? "Prescription" : "Lab order", chat.consultationDetail.getChatKey()));
        // Numbers are put as long values, which matches how Firestore returns whole numbers when
        // the app reads them back.
        card.put("type", (long) type.getType());
        card.put("senderId", 1L);
        card.put("receiverId", 101L);
        card.put("timestamp", System.currentTimeMillis());
        // idField names the field that holds the order's id, for example "prescriptionPrimaryID"
        // for a prescription card.
        card.put(idField, (long) id);
        ChatPaths.getConsultationMessagesRef(String.valueOf(chat.consultationDetail.getConsultationId()), chat.getPeerId(), "1").add(card);
    }

    /** The position of the chat's message of that type; -1 while there is none. */
    private static int row(ConsultationChatActivity chat, MessageType type) {
        // Linear scan that returns the first message whose type code matches, so a second card of
        // the same type is never found.
        for (int i = 0; i < chat.messages.size(); i++) if (chat.messages.get(i).getType() == type.getType()) return i;
        return -1;
    }

    @Test
    public void prescriptionAndLabCardsOpenTheirOrders() throws Exception {
        // A consultation of its own: the Firestore stand-in keeps the other test's messages for the whole run.
        int consultationId = ConsultationSteps.addConsultation(101, "open");
        int prescriptionId = addOrder("prescriptions", consultationId);
        int labOrderId = addOrder("lab_orders", consultationId);
        ConsultationChatActivity chat = openChat(consultationId);
        postCard(chat, MessageType.Prescription.INSTANCE, "prescriptionPrimaryID", prescriptionId);
        // Each card is awaited before the next one is posted, so a timeout names the card that
        // never appeared.
        until("the prescription card", () -> row(chat, MessageType.Prescription.INSTANCE) > -1);
        postCard(chat, MessageType.LabOrder.INSTANCE, "laboratoryPrimaryID", labOrderId);
        // Also waits until the adapter has a row for every message, because the holders below are
        // looked up by adapter position.
        until("the lab order card", () -> row(chat, MessageType.LabOrder.INSTANCE) > -1 && chat.chatAdapter.getItemCount() == chat.messages.size());

        ((MinePrescriptionHolder) InhouseSteps.holder(chat.screen.messagesRecycler, row(chat, MessageType.Prescription.INSTANCE))).binding.prescriptionCard.performClick();
        Intent prescription = nextStarted(chat);
        assertEquals(PrescriptionDetailActivity.class.getName(), prescription.getComponent().getClassName());
        // The started intent carries the order as a parcelable under "model", and its id must be
        // the one seeded above.
        assertEquals(prescriptionId, prescription.<Prescription>getParcelableExtra("model").getId());

        ((MineLabHolder) InhouseSteps.holder(chat.screen.messagesRecycler, row(chat, MessageType.LabOrder.INSTANCE))).binding.labCard.performClick();
        Intent labOrder = nextStarted(chat);
        assertEquals(LabOrderDetailActivity.class.getName(), labOrder.getComponent().getClassName());
        assertEquals(labOrderId, labOrder.<Laboratory>getParcelableExtra("model").getId());
    }
}
