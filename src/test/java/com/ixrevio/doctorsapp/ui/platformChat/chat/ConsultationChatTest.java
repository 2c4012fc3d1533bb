package com.ixrevio.doctorsapp.ui.platformChat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.Intent;

import chat.ChatPaths;

import com.google.firebase.firestore.DocumentSnapshot;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;

import java.util.List;

import links.ChatUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppTesting;

/** J64: the consultation chat with the patient, opened from the consultation; a sent text is stored encrypted. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationChatTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aTextToThePatientIsStoredEncryptedUnderTheConsultation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientConsultationProfileActivity.class);
        intent.putExtra("id", 1);
        PatientConsultationProfileActivity consultation = Robolectric.buildActivity(PatientConsultationProfileActivity.class, intent).setup().get();
        until("the consultation", () -> consultation.consultationDetail != null);
        consultation.screen.extendedFab.performClick();
        ConsultationChatActivity chat = Robolectric.buildActivity(ConsultationChatActivity.class, nextStarted(consultation)).setup().get();
        chat.screen.messageInput.setText("Take the syrup twice a day");
        chat.screen.sendImage.performClick();
        until("the message shown", () -> chat.messages.size() == 1);
        assertEquals("Take the syrup twice a day", chat.messages.get(0).getMessage());

        String consultationId = String.valueOf(chat.consultationDetail.getConsultationId());
        List<DocumentSnapshot> stored = ChatPaths.getConsultationMessagesRef(consultationId, chat.getPeerId(), "1").get().getResult().getDocuments();
        assertEquals(1, stored.size());
        String text = String.valueOf(stored.get(0).get("message"));
        assertNotEquals("Take the syrup twice a day", text);
        assertEquals("Take the syrup twice a day", ChatUtils.decrypt(text, chat.consultationDetail.getChatKey()));
    }
}
