/*
 * Robolectric tests for letters: the main screen's message tab, the letter writer, the letter
 * detail and the user's own letter list. Each test logs in as one user, drives the real
 * activities, and checks the server's state through api calls made with that user's token. Letters
 * are written as one user and read or answered as another, and one page of a list is lost to the
 * network. Requests finish off the main thread, so every check after an action polls with waitFor.
 * The static helpers reach a row, open an activity from a captured intent and drain pending OkGo
 * calls; MainStartFriendFragmentTest reuses row and settle.
 */
package com.valrebex.tito.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.activity.LetterDetailActivity;
import com.valrebex.tito.activity.MainActivity;
import com.valrebex.tito.activity.PersonActivity;
import com.valrebex.tito.activity.WriteLetterListActivity;
import com.valrebex.tito.activity.WriterLetterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/**
 * login, api, waitFor, idle and unreachable are called unqualified and come from ServerTestBase;
 * login switches the account that later requests run as.
 */
public class MainMessageFragmentJoeTest extends ServerTestBase {

    /** Lays the list out and returns the row at position. */
    static View row(RecyclerView list, int position) {
        // Without a window the list has no size, so it is measured exactly at 1080 by 4000 px to
        // make it bind and place rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Only positions inside the 4000 px laid out have a holder; for any other position this
        // gives null and .itemView throws NullPointerException, so callers scroll the list there
        // first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // row has no view with that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        // Counts the adapter's items, not the rows on screen, so it also counts items that are not
        // laid out.
        return list.getAdapter().getItemCount();
    }

    static <T> T open(Class<T> type, Intent intent) {
        // Checking the target first makes a wrong navigation fail with both class names instead of
        // a cast error; an intent with no component throws NullPointerException here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // asSubclass throws ClassCastException for a type that is not an Activity; setup() takes
        // the new activity through create, start and resume.
        return type.cast(Robolectric.buildActivity(type.asSubclass(android.app.Activity.class), intent).setup().get());
    }

    /** Waits until every request sent has been answered on the main thread. */
    static void settle() throws InterruptedException {
        // The dispatcher is polled until it reports no running calls; only then does idle() run
        // the callbacks those calls posted to the main looper, which idling first could miss.
        waitFor(() -> com.lzy.okgo.OkGo.client().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /**
     * Follows one letter end to end: user 2 writes it, user 1 sees it unread, opens it, and the
     * server marks it read; the unread mark goes after a resume; user 1 replies, and user 2 gets
     * the reply, unread.
     */
    @Test
    public void letterIsListedUnreadOpenedReadAndAnswered() throws Exception {
        // user 2 writes to user 1 from user 1's profile (the extras PersonActivity hands on)
        login("13800000002", "");
        Bundle profile = new Bundle();
        profile.putString("nickName", "小鹿");
        profile.putString("userId", "1");
        profile.putString("zhuTi", "");
        profile.putString("shangWen", "");
        // open() asserts the explicit intent targets WriterLetterActivity before building it.
        WriterLetterActivity first = open(WriterLetterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriterLetterActivity.class).putExtras(profile));
        first.tv_letter_title.setText("问候");
        first.tv_content.setText("你的日记真好看");
        first.iv_right.performClick();
        // The writer finishing is the signal that the server accepted the letter, so the next
        // login does not race the send.
        waitFor(first::isFinishing);

        login("13800000001", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainMessageFragmentJoe tab = main.get().messageFragment;
        // Both conditions are awaited together, because neither holds right after setup: the list
        // must hold two items and mExpressContainer one child.
        waitFor(() -> count(tab.recyclerView) == 2 && tab.mExpressContainer.getChildCount() == 1);
        View row = row(tab.recyclerView, 0);
        // The row shows the sender, user 2, under the nickname 远山; the reply screen below names
        // the same user as receiver.
        assertEquals("远山", text(row, R.id.tv_nickname));
        assertEquals("你的日记真好看", text(row, R.id.tv_content));
        // A visible tv_read marks the letter as unread.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_read).getVisibility());

        row.performClick();
        LetterDetailActivity detail = open(LetterDetailActivity.class,
                shadowOf(main.get()).getNextStartedActivity());
        assertEquals("问候", detail.tv_letter_title.getText().toString());
        // The whole detail text is compared, including its prefixes and the newline between them.
        assertEquals("我说:\n回复:你的日记真好看", detail.tv_content.getText().toString());
        // Opening the detail marks the letter read on the server without blocking, so the server's
        // list is polled until the first entry has isRead "1".
        waitFor(() -> {
            try {
                return api("writeLetter/LetterList", "{}", "token-user-1").getAsJsonArray("list")
                        .get(0).getAsJsonObject().get("isRead").getAsString().equals("1");
            } catch (Exception e) {
                // The lambda cannot throw the checked exception from api, so it is rethrown
                // unchecked to fail the test.
                throw new AssertionError(e);
            }
        });
        // Pausing and resuming makes the tab fetch its list again; only that fresh data can hide
        // the unread mark.
        main.pause().resume();
        // row() is called on every poll, so each poll lays the list out again and reads the row
        // bound from the new data.
        waitFor(() -> row(tab.recyclerView, 0).findViewById(R.id.tv_read).getVisibility() == View.GONE);

        detail.tv_huifu.performClick();
        WriterLetterActivity reply = open(WriterLetterActivity.class, shadowOf(detail).getNextStartedActivity());
        // Receiver and writer are swapped from the first letter: 远山 is user 2, 小鹿 is user 1.
        assertEquals("远山", reply.tv_receive_name.getText().toString());
        assertEquals("小鹿", reply.tv_write_name.getText().toString());
        reply.tv_content.setText("谢谢你的信");
        reply.iv_right.performClick();
        waitFor(reply::isFinishing);

        // The empty password gets through because, in AccountRoutes.login, only an account that
        // has a password must match it.
        login("13800000002", "");
        WriteLetterListActivity letters = Robolectric.buildActivity(WriteLetterListActivity.class).setup().get();
        waitFor(() -> count(letters.recyclerView) == 1);
        row = row(letters.recyclerView, 0);
        assertEquals("小鹿", text(row, R.id.tv_nickname));
        assertEquals("谢谢你的信", text(row, R.id.tv_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_read).getVisibility());
        // The server's first entry in user 2's list keeps the first letter's title and text, the
        // letter this reply answers.
        JsonObject sent = api("writeLetter/LetterList", "{}", "token-user-2").getAsJsonArray("list")
                .get(0).getAsJsonObject();
        assertEquals("问候", sent.get("title").getAsString());
        assertEquals("你的日记真好看", sent.get("upContent").getAsString());
    }

    @Test
    public void pagesReloadFromTheFirstOnReturnAndAvatarOpensTheWriter() throws Exception {
        // Eleven letters from user 2 to user 1 are made straight through the api, more than the
        // tab's first page of 10.
        for (int i = 0; i < 11; i++) {
            api("writeLetter/createLetter", "{\"title\":\"t" + i + "\",\"downContent\":\"d" + i
                    + "\",\"receivingUserId\":\"1\"}", "token-user-2");
        }
        login("13800000001", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainMessageFragmentJoe tab = main.get().messageFragment;
        waitFor(() -> count(tab.recyclerView) == 10);
        // a later page lost on the network is asked for again by the next load-more
        unreachable("letterListUrl", () -> {
            tab.onLoadMore(tab.refreshLayout);
            settle();
        });
        // The failed page added nothing.
        assertEquals(10, count(tab.recyclerView));
        tab.onLoadMore(tab.refreshLayout);
        // The next load-more asks for the same page again rather than skipping it, so the list
        // grows from 10 to 12.
        waitFor(() -> count(tab.recyclerView) == 12);
        main.pause().resume();
        // On resume the tab reloads from the first page, which drops the list back to the first
        // page's 10 items.
        waitFor(() -> count(tab.recyclerView) == 10);

        // a tap on the avatar opens the writer's profile and leaves the list as it is
        row(tab.recyclerView, 0).findViewById(R.id.civ_avatar_icon).performClick();
        Intent person = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("2", person.getStringExtra("userId"));
        // Waiting here lets any request or error the avatar tap set off come back before checking
        // that no toast appeared and the list is unchanged.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(10, count(tab.recyclerView));
        // The newest letter comes first: d10 is the last of the eleven made above.
        assertEquals("d10", text(row(tab.recyclerView, 0), R.id.tv_content));

        // a letter the server holds without a quote can be answered
        Thread.sleep(600); // the tab lets a second tap through after 500 ms (wall clock)
        row(tab.recyclerView, 0).performClick();
        LetterDetailActivity detail = open(LetterDetailActivity.class,
                shadowOf(main.get()).getNextStartedActivity());
        detail.tv_huifu.performClick();
        WriterLetterActivity reply = open(WriterLetterActivity.class, shadowOf(detail).getNextStartedActivity());
        // Letters made through the api carry only downContent, so the reply screen hides
        // tc_letter_title2.
        assertEquals(View.GONE, reply.tc_letter_title2.getVisibility());
    }

    /**
     * The same recovery from a lost page and the same reload on return, checked on
     * WriteLetterListActivity.
     */
    @Test
    public void myLettersAskAgainForAPageLostToTheNetworkAndReloadFromTheFirstOnReturn() throws Exception {
        for (int i = 0; i < 11; i++) {
            api("writeLetter/createLetter", "{\"title\":\"t\",\"downContent\":\"d" + i
                    + "\",\"receivingUserId\":\"1\"}", "token-user-2");
        }
        login("13800000001", "123456");
        ActivityController<WriteLetterListActivity> list = Robolectric.buildActivity(WriteLetterListActivity.class).setup();
        WriteLetterListActivity a = list.get();
        waitFor(() -> count(a.recyclerView) == 10);
        unreachable("letterListUrl", () -> {
            a.onLoadMore(a.refreshLayout);
            // Inside the block the test waits for the loading indicator to go away, its sign that
            // the failed request has been handled.
            waitFor(() -> a.avi.getVisibility() != View.VISIBLE);
        });
        a.onLoadMore(a.refreshLayout);
        waitFor(() -> count(a.recyclerView) == 12);

        list.pause().resume();
        waitFor(() -> count(a.recyclerView) == 10);
        // Draining the remaining calls and checking again shows that no late page 2 response is
        // added after the reload.
        settle();
        assertEquals(10, count(a.recyclerView));
    }
}
