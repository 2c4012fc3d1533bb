/*
 * Tests the home screen under Robolectric against a backend started fresh for each test; each test
 * signs in and builds HomeActivity from the intent that sign-in returns. Tests seed or edit the
 * backend's store before home is built, then drive the timeline's RecyclerView, badges and menus,
 * and check both the views and the store rows afterwards. RecyclerView rows exist only after a
 * layout pass, so layOut measures and places the list at a fixed size before rows are looked up by
 * adapter position, and again inside waits where rows rebind. Started intents are read with
 * nextStarted, and one without a component is skipped where a permission request may come first.
 */
package com.ixrevio.doctorsapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.Manifest;
import android.content.Intent;
import java.util.Arrays;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrevio.doctorsapp.R;

import backend.BackendServer;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.ui.WebActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatTest;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity;
import app.consultation.ConsultationAdapter;
import com.google.gson.JsonObject;
import com.google.firebase.database.FirebaseDatabase;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import app.timeline.TimelineFragment;
import timeline.TimelineAdapter;
import app.ui.callbacks2.StatusMenuListener;
import testing.AppTesting;

/** J14, J15, J16, J17, J18, J22, J27, J28: home after sign-in shows the doctor, the notification and unread-chat badges and the feed the server serves, pages it and refreshes it; availability reaches the server; a like given and taken back; a title translated and shown in the original again; topic, group and consultation cards opened, a topic followed, an author's verified date; notification permission; an article notification opens its web page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Started in start and stopped in stop; tests read and edit its store directly.
     */
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
    }

    /**
     * Signs in the doctor account and builds home from the returned intent, so home starts with
     * whatever extras sign-in set; tests that need extra extras build home themselves.
     */
    private static HomeActivity home() {
        Intent next = signIn("doctor@example.com", "secret123");
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void homeShowsTheDoctorAndTheFeed() {
        HomeActivity home = home();
        TextView name = home.findViewById(R.id.doctor_name);
        // contentEquals compares against whatever CharSequence the TextView holds, which need not
        // be a String.
        until("the doctor's name", () -> "Dr. Alice Martin".contentEquals(name.getText()));
        TimelineFragment feed = home.timeLineFragment;
        RecyclerView list = feed.binding.rvFeed;
        // Both the fragment's item list and the adapter's count must reach 3, so the items must
        // have reached the adapter and not only the fragment.
        until("the feed", () -> feed.getTimelineItems().size() == 3 && list.getAdapter().getItemCount() == 3);
        assertEquals("Hand washing basics", feed.getTimelineItems().get(0).getArticleModel().getTitle());

        // The + menu opens with a word beside each of its three buttons.
        feed.binding.fabOptions.performClick();
        // All three labels must be shown before their texts are compared with the string
        // resources.
        until("the + menu", () -> feed.binding.tvChat.isShown() && feed.binding.tvCreateArticle.isShown() && feed.binding.tvUploadSeldaRio.isShown());
        assertEquals(home.getString(R.string.chats), feed.binding.tvChat.getText().toString());
        assertEquals(home.getString(R.string.msg_create_article_with_option), feed.binding.tvCreateArticle.getText().toString());
        assertEquals(home.getString(R.string.upload_lab_order), feed.binding.tvUploadSeldaRio.getText().toString());
    }

    @Test
    public void homeShowsTheDoctorsNotificationAndUnreadChatBadges() {
        // What the back end leaves for the signed-in doctor (id 1), and a chat another doctor sends them from the chat screen.
        FirebaseDatabase.getInstance().getReference().child("badge_count").child("1").child("notification_count").setValue(3);
        // Signing in as the in-house account makes the chat screen send as that account; home()
        // later signs in as doctor 1 again.
        signIn("inhouse@example.com", "secret123");
        NormalChatActivity sender = NormalChatTest.openChat(1);
        NormalChatTest.send(sender, "Are you free at noon?");
        // Each send is awaited before the next, so the two messages are stored in order.
        until("the first message sent", () -> sender.messages.size() == 1);
        NormalChatTest.send(sender, "For the consultation");
        until("both messages sent", () -> sender.messages.size() == 2);
        // Home is built only after both messages exist, so the badges read data that is already in
        // place.
        HomeActivity home = home();
        View notifications = home.findViewById(R.id.flNotificationBadgeCount);
        TextView notificationCount = home.findViewById(R.id.tvNotificationBadgeCount);
        TextView unreadChats = home.findViewById(R.id.tv_unread_count);
        until("the notification badge", () -> notifications.getVisibility() == View.VISIBLE && "3".contentEquals(notificationCount.getText()));
        // Two messages from one sender show as 1, so the unread badge counts chats with unread
        // messages rather than messages.
        until("the unread-chat badge", () -> unreadChats.getVisibility() == View.VISIBLE && "1".contentEquals(unreadChats.getText()));
    }

    @Test
    public void busyFromTheAvatarMenuReachesTheServerAndTheProfile() {
        HomeActivity home = home();
        App app = (App) RuntimeEnvironment.getApplication();
        // The status change waits for the profile, since the check that follows reads
        // getOnlineStatus from that profile.
        until("the profile", () -> app.profileData.getValue() != null);
        // The avatar is clicked as a user would, but the choice is sent straight to a new
        // StatusMenuListener with a RoboMenuItem for menu_status_busy rather than picked from a
        // displayed menu.
        home.findViewById(R.id.doctor_profile).performClick();
        new StatusMenuListener(home).onMenuItemClick(new RoboMenuItem(R.id.menu_status_busy));
        until("the new status", () -> app.profileData.getValue().getOnlineStatus() == 1);
        // Busy is status 1, and both the app's profile data and doctors row 1 in the store must
        // hold it.
        assertEquals(1, backend.store.byId("doctors", 1).get("online_status").getAsInt());
    }

    @Test
    public void likingAnArticleInTheFeedCountsOnTheServerAndShowsOnTheRow() {
        HomeActivity home = home();
        RecyclerView list = home.timeLineFragment.binding.rvFeed;
        until("the feed", () -> list.getAdapter().getItemCount() == 3);
        // Without a layout pass the list has no bound rows and findViewHolderForAdapterPosition
        // returns null.
        layOut(list);
        TimelineAdapter.ArticleViewHolder row = (TimelineAdapter.ArticleViewHolder) list.findViewHolderForAdapterPosition(0);
        row.binding.reactButton.performClick();
        until("the like on the server", () -> backend.store.table("article_likes").size() == 1);
        // Feed position 0 is article id 3 on the server.
        assertEquals(3, backend.store.table("article_likes").get(0).getAsJsonObject().get("article_id").getAsInt());
        // The reaction type is read back from the stored like instead of being assumed, and the
        // button's sticker must hold the same type.
        String type = backend.store.table("article_likes").get(0).getAsJsonObject().get("type").getAsString();
        assertEquals(type, row.binding.reactButton.reactSticker.getType());
        // layOut returns true so it can run inside the condition, rebinding the rows on each check
        // before visibility is read.
        until("the row's reaction icons", () -> layOut(list) && row.binding.llReactions.getVisibility() == View.VISIBLE
                && home.timeLineFragment.getTimelineItems().get(0).getArticleModel().getReactions().contains(type));
        TimelineResponseDataModel article = home.timeLineFragment.getTimelineItems().get(0);
        assertEquals(1, article.isLiked());
        // The count text uses the singular for one reaction and the plural for zero, as this check
        // and the one after the un-like show.
        assertEquals("1 reaction", articleRow(list, 0).binding.tvReactionCount.getText().toString());

        // A second tap takes the like back.
        articleRow(list, 0).binding.reactButton.performClick();
        until("the like gone from the server", () -> backend.store.table("article_likes").size() == 0);
        // The item object fetched before the second tap must itself lose its reactions, so the
        // un-like has to update the existing item in place.
        until("the row's reaction icons gone", () -> layOut(list) && article.getReactions().isEmpty());
        assertEquals(0, article.isLiked());
        assertEquals(0, article.getLikesCount());
        assertEquals("0 reactions", articleRow(list, 0).binding.tvReactionCount.getText().toString());
        // The sticker type goes back to null, not to a default type.
        assertNull(articleRow(list, 0).binding.reactButton.reactSticker.getType());
    }

    @Test
    public void homeAsksForNotificationPermissionAndOpensAnArticleNotificationOnTheWeb() {
        // Home is built by hand so that the sign-in intent can carry notification extras.
        Intent next = signIn("doctor@example.com", "secret123");
        // These extras describe a notification tap: fromFcm set, open set to article, and the
        // article id passed as a string.
        next.putExtra("fromFcm", true).putExtra("open", "article").putExtra("id", "2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The permission must already have been requested by the end of setup, before any started
        // intent is read.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        Intent web = nextStarted(home);
        // Either order is accepted, because the web screen may or may not be preceded by another
        // started intent.
        if (web.getComponent() == null) {
            web = nextStarted(home); // the first was the permission request
        }
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the end of the URL is checked, so the server's base address is not fixed here; the
        // trailing 2 is the id the notification carried.
        assertTrue(web.getStringExtra("url").endsWith("/en/articles-details/2"));
    }

    @Test
    public void anArticleTitleInAnotherLanguageIsTranslatedOnItsFeedRow() {
        // Gives doctor 2, the author of article 3 (feed row 0), a locale other than English, and
        // replaces that article's title with a non-Latin string.
        backend.store.byId("doctors", 2).addProperty("locale", "ru");
        backend.store.byId("articles", 3).addProperty("title", "\u041c\u044b\u0442\u044c\u0451 \u0440\u0443\u043a");
        HomeActivity home = home();
        RecyclerView list = home.timeLineFragment.binding.rvFeed;
        until("the feed", () -> list.getAdapter().getItemCount() == 3);
        layOut(list);
        // Only the row whose author writes in another language offers a translation.
        assertEquals(View.GONE, articleRow(list, 1).binding.tvTranslate.getVisibility());
        // Row 0 is article 3, whose author now has the other locale.
        TimelineAdapter.ArticleViewHolder row = articleRow(list, 0);
        assertEquals(View.VISIBLE, row.binding.tvTranslate.getVisibility());
        row.binding.tvTranslate.performClick();
        // The expected translation is the original title with "[en] " in front, the form this
        // backend's translation returns.
        until("the translated title", () -> layOut(list)
                && "[en] \u041c\u044b\u0442\u044c\u0451 \u0440\u0443\u043a".equals(articleRow(list, 0).binding.tvContent.getText().toString()));
        // The same toggle now offers the original; clicking it again restores the title and the
        // see_translation label.
        assertEquals(home.getString(R.string.see_original), articleRow(list, 0).binding.tvTranslate.getText().toString());

        articleRow(list, 0).binding.tvTranslate.performClick();
        until("the original title", () -> layOut(list)
                && "\u041c\u044b\u0442\u044c\u0451 \u0440\u0443\u043a".equals(articleRow(list, 0).binding.tvContent.getText().toString()));
        assertEquals(home.getString(R.string.see_translation), articleRow(list, 0).binding.tvTranslate.getText().toString());
    }

    @Test
    public void followingATopicCardInTheFeedReachesTheServerAndTheCardThenOpensTheTopic() {
        // Flagging topic 2 with feed 1 puts a topic card at the top, which raises the item count
        // from 3 to 4.
        backend.store.byId("topics", 2).addProperty("feed", 1);
        HomeActivity home = home();
        RecyclerView list = home.timeLineFragment.binding.rvFeed;
        until("the feed with the topic card", () -> list.getAdapter().getItemCount() == 4);
        layOut(list);
        TimelineAdapter.TopicViewHolder card = (TimelineAdapter.TopicViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Antibiotic use", card.binding.tvPostTitle.getText().toString());
        // The follow button is visible while doctor 1 is not a member and is gone afterwards.
        assertEquals(View.VISIBLE, card.binding.btnFollowPost.getVisibility());
        card.binding.btnFollowPost.performClick();
        // topic_members holds 3 rows beforehand, so the new membership is the fourth row, at index
        // 3.
        until("the follow on the server", () -> backend.store.table("topic_members").size() == 4);
        JsonObject member = backend.store.table("topic_members").get(3).getAsJsonObject();
        assertEquals(2, member.get("topic_id").getAsInt());
        assertEquals(1, member.get("doctor_id").getAsInt());
        // The holder is looked up again after layout, because rebinding can hand position 0 a
        // different holder.
        until("the card shown followed", () -> layOut(list) && ((TimelineAdapter.TopicViewHolder) list.findViewHolderForAdapterPosition(0))
                .binding.btnFollowPost.getVisibility() == View.GONE);

        // The card itself, not its follow button, opens the topic.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent topic = nextStarted(home);
        if (topic.getComponent() == null) {
            topic = nextStarted(home); // the first was the permission request
        }
        assertEquals(GroupDiscussionActivity.class.getName(), topic.getComponent().getClassName());
        GroupTopicItem opened = topic.getParcelableExtra("bundle_extra_params_topic");
        assertEquals(2, opened.getId());
        // isJoin of 1 in the parcel shows that the card passes the followed state, updated after
        // the click, to the discussion screen.
        assertEquals(1, opened.isJoin());
    }

    @Test
    public void theVerifiedBadgeOnAFeedRowTellsSinceWhenTheAuthorIsVerified() {
        HomeActivity home = home();
        RecyclerView list = home.timeLineFragment.binding.rvFeed;
        until("the feed", () -> list.getAdapter().getItemCount() == 3);
        layOut(list);
        articleRow(list, 0).binding.ivArticleAuthorVerified.performClick();
        // The sheet's tag is the author's name followed by _verified_profile_info; the wait needs
        // both the fragment and its view, because findViewById is called on that view next.
        until("the verified sheet", () -> home.getSupportFragmentManager().findFragmentByTag("Dr. Bruno Leroy_verified_profile_info") != null
                && home.getSupportFragmentManager().findFragmentByTag("Dr. Bruno Leroy_verified_profile_info").getView() != null);
        TextView since = home.getSupportFragmentManager().findFragmentByTag("Dr. Bruno Leroy_verified_profile_info").getView().findViewById(R.id.tv_verified_since);
        // The expected text gives the verification date as day, short month name and year.
        assertEquals("Account verified since 15 Feb 2020", since.getText().toString());
    }

    @Test
    public void consultationAndGroupCardsInTheFeedOpenTheConsultationAndTheGroup() {
        // Flagging consultation 1 and group 1 for the feed adds two cards, taking the count from 3
        // to 5.
        backend.store.byId("consultations", 1).addProperty("feed", 1);
        backend.store.byId("groups", 1).addProperty("feed", 1);
        HomeActivity home = home();
        RecyclerView list = home.timeLineFragment.binding.rvFeed;
        until("the feed with both cards", () -> list.getAdapter().getItemCount() == 5);
        layOut(list);
        // Position 0 holds a recent-consultations card that wraps its own RecyclerView; rows of
        // that inner list appear only after further layout, so the wait re-runs layOut.
        RecyclerView consultations = ((TimelineAdapter.RecentConsultationsViewHolder) list.findViewHolderForAdapterPosition(0))
                .getBinding().getRvRecentConsultations();
        until("the consultation row", () -> layOut(list) && consultations.findViewHolderForAdapterPosition(0) != null);
        ConsultationAdapter.ConsultationViewHolder row = (ConsultationAdapter.ConsultationViewHolder) consultations.findViewHolderForAdapterPosition(0);
        assertEquals("Paul Durand", row.binding.tvDocName.getText().toString());
        row.itemView.performClick();
        Intent consultation = nextStarted(home);
        assertEquals(PatientConsultationProfileActivity.class.getName(), consultation.getComponent().getClassName());
        // The consultation is passed both as the numeric id 1 and as the padded string fullId.
        assertEquals(1, consultation.getIntExtra("id", 0));
        assertEquals("C00001", consultation.getStringExtra("fullId"));

        // Scrolling to position 1 and laying out again makes sure the group card is attached, so a
        // holder exists for it.
        list.scrollToPosition(1);
        until("the group card", () -> layOut(list) && list.findViewHolderForAdapterPosition(1) != null);
        TimelineAdapter.GroupViewHolder group = (TimelineAdapter.GroupViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("General Medicine", group.getBinding().membersView.getText().toString());
        // The header area of the group card starts the group screen.
        group.getBinding().headerLayout.performClick();
        Intent opened = nextStarted(home);
        assertEquals(GroupTopicActivity.class.getName(), opened.getComponent().getClassName());
        FeaturedGroupItems item = opened.getParcelableExtra("bundle_extra_params_group");
        assertEquals(1, item.getId());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageAndPullingToRefreshStartsAgainFromTheFirst() {
        // The day digit goes straight after 0, which gives a valid two-digit day only because i
        // stops at 9.
        for (int i = 1; i <= 9; i++) {
            addArticle("Older article " + i, "2024-03-0" + i + " 10:00:00"); // 12 articles: pages of 10 and 2
        }
        HomeActivity home = home();
        TimelineFragment feed = home.timeLineFragment;
        RecyclerView list = feed.binding.rvFeed;
        until("the first page", () -> list.getAdapter().getItemCount() == 10);
        // Layout and scroll repeat on each check, so the end of the list is reached again once the
        // first page has bound.
        until("the second page", () -> {
            layOut(list);
            list.scrollBy(0, 100000); // to the end of the list
            return list.getAdapter().getItemCount() == 12;
        });
        // The oldest added article lands last, at index 11, so the feed is newest first.
        assertEquals("Older article 1", feed.getTimelineItems().get(11).getArticleModel().getTitle());

        // An article newer than all the others is added after the first load and must come first
        // once the feed reloads.
        addArticle("Newest article", "2025-01-01 10:00:00");
        SwipeRefreshLayout pull = feed.binding.srlFeed;
        // setRefreshing only shows the spinner and does not call the listener, so the listener is
        // read from the private mListener field by reflection and called directly.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        // The refresh replaces the list with the first page: 13 articles now exist, but the count
        // falls back to 10.
        until("the first page again", () -> list.getAdapter().getItemCount() == 10
                && "Newest article".equals(feed.getTimelineItems().get(0).getArticleModel().getTitle()));
        // The fragment must clear the spinner itself when the reload ends.
        assertFalse(pull.isRefreshing());
    }

    /**
     * Appends an article by doctor 2 with the store's next id, an empty image and a description
     * made from the title.
     */
    private void addArticle(String title, String createdAt) {
        JsonObject a = new JsonObject();
        a.addProperty("id", backend.store.nextId("articles"));
        a.addProperty("doctor_id", 2);
        a.addProperty("title", title);
        a.addProperty("description", title + ".");
        a.addProperty("image", "");
        a.addProperty("created_at", createdAt);
        backend.store.table("articles").add(a);
    }

    /**
     * The cast is unchecked: a position holding another card type throws ClassCastException, and
     * an unbound position yields null.
     */
    private static TimelineAdapter.ArticleViewHolder articleRow(RecyclerView list, int position) {
        return (TimelineAdapter.ArticleViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** The device's layout pass, so the rows bind and rebind. */
    private static boolean layOut(RecyclerView list) {
        // EXACTLY specs force this size whatever the list's layout params say, so layout binds as
        // many rows as fit in 1920 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Always true, so that the call can be chained with && inside wait conditions.
        return true;
    }
}
