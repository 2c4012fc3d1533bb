/*
 * Robolectric tests of the doctor listing reached from the recent chats' new-chat button, each run
 * against a fresh local back end. The listing is read through its DoctorListAdapter's current
 * list, and polling waits for both the doctors and the specialty categories to load before the
 * tests search, filter or recreate the activity. The first test narrows the list by name and then
 * by a specialty ticked in the filter sheet, and checks the profile intent that a row starts. The
 * second test recreates the activity while the sheet is open and checks that the doctors are
 * listed again.
 */
package com.ixrevio.doctorsapp.ui.platformChat.doctorListing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.searchDoctorResponse.SearchedDoctor;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;
import com.ixrevio.doctorsapp.ui.platformChat.recentChats.RecentChatActivity;

import doctors.DoctorFilterBottomSheet;
import doctors.DoctorListAdapter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.AppTesting;

/** J62: from the recent chats, find a doctor by name and by specialty, and open the profile. */
@RunWith(RobolectricTestRunner.class)
public class DoctorChatListingTest {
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

    @SuppressWarnings("unchecked")
    private static List<SearchedDoctor> shown(DoctorChatListingActivity listing) {
        // Reads the list the adapter currently holds, which is what the recycler shows; the cast
        // needs the unchecked suppression on the method.
        return ((DoctorListAdapter) listing.screen.rv.getAdapter()).getCurrentList();
    }

    @Test
    public void searchAndSpecialtyFilterFindDoctorsAndOpenTheProfile() {
        RecentChatActivity recent = Robolectric.buildActivity(RecentChatActivity.class).setup().get();
        click(recent, R.id.fab_new_chat);
        Intent next = nextStarted(recent);
        DoctorChatListingActivity listing = Robolectric.buildActivity(DoctorChatListingActivity.class, next).setup().get();
        // Waits for two doctors and five categories together, since the filter sheet later lists
        // the loaded categories.
        until("the other doctors", () -> shown(listing).size() == 2 && listing.getCategoryList().size() == 5);

        // A lowercase fragment narrows the list to one capitalised name, so the search matches
        // parts of names whatever their case.
        listing.screen.etSearch.setText("chlo");
        until("the search result", () -> shown(listing).size() == 1);
        assertEquals("Dr. Chloe Bernard", shown(listing).get(0).getName());
        // Clearing the field must bring back the full list of two.
        listing.screen.etSearch.setText("");
        until("all doctors again", () -> shown(listing).size() == 2);

        listing.screen.btnFilter.performClick();
        // The sheet is found by the fragment tag "category", which the listing uses when it shows
        // the sheet.
        until("the filter sheet", () -> listing.getSupportFragmentManager().findFragmentByTag("category") != null);
        DoctorFilterBottomSheet sheet = (DoctorFilterBottomSheet) listing.getSupportFragmentManager().findFragmentByTag("category");
        RecyclerView specialties = sheet.getView().findViewById(R.id.rv_specialty);
        // Waits until the third specialty row is bound before ticking its checkbox, because
        // holders exist only for laid-out rows.
        until("the specialties", () -> specialties.findViewHolderForAdapterPosition(2) != null);
        specialties.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb).performClick();
        sheet.getView().findViewById(R.id.btn_apply_filter).performClick();
        // After apply, the listing must record specialty "2" and show the single matching doctor.
        until("the cardiologists", () -> "2".equals(listing.getSpecialty()) && shown(listing).size() == 1);
        assertEquals("Dr. Bruno Leroy", shown(listing).get(0).getName());

        // Waits for the first row's holder, then taps its item view.
        until("the row", () -> listing.screen.rv.findViewHolderForAdapterPosition(0) != null);
        listing.screen.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent profile = nextStarted(listing);
        assertEquals(DoctorDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The profile receives the doctor's id in the same extra that NormalChatTest.openChat
        // passes to the profile.
        assertEquals(2, profile.getIntExtra("bundle_extra_params_id", 0));
    }

    /** J62: turning the device while the specialty sheet is open keeps the doctors listed. */
    @Test
    public void turningWithTheFilterSheetOpenKeepsTheListing() {
        RecentChatActivity recent = Robolectric.buildActivity(RecentChatActivity.class).setup().get();
        click(recent, R.id.fab_new_chat);
        // The controller is kept so that the activity can be recreated later.
        ActivityController<DoctorChatListingActivity> controller = Robolectric.buildActivity(DoctorChatListingActivity.class, nextStarted(recent)).setup();
        until("the other doctors", () -> shown(controller.get()).size() == 2 && controller.get().getCategoryList().size() == 5);
        controller.get().screen.btnFilter.performClick();
        until("the filter sheet", () -> controller.get().getSupportFragmentManager().findFragmentByTag("category") != null);
        // Recreation gives a new activity instance, so the listing is read again from
        // controller.get().
        controller.recreate();
        DoctorChatListingActivity turned = controller.get();
        until("the other doctors again", () -> shown(turned).size() == 2);
    }
}
