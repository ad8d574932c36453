/*
 * Robolectric tests of the card list reached by launching the app and tapping the first index row.
 * Each test taps a card's views and checks the started intent, the clipboard, the toast, the
 * detail screen or the bound text. Tracking is checked by the last log line under the tag Tracker,
 * so each check has to follow its own tap. Position 0 of the list is an ad slot, so the first
 * message sits at position 1.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.Activities.Main2Activity;
import com.valvavio.FeelMyLoveMarathi.Adapters.CardAdapter;
import com.valvavio.FeelMyLoveMarathi.Adapters.ViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.valvavio.FeelMyLoveMarathi.Launch.row;
import static com.valvavio.FeelMyLoveMarathi.Launch.shownList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cards of the first range of the first category, reached from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class CardAdapterTest {
    /**
     * Name and text of the message at position 1, the first card after the ad slot.
     */
    private static final String FIRST_NAME = "जीवनाचा अर्थ";
    private static final String FIRST_TEXT = "जीवन म्हणजे रोज नव्याने जगण्याची एक संधी.";
    private Activity activity;
    private RecyclerView cards;

    @Before
    public void openFirstRange() throws Exception {
        activity = Launch.start();
        // Position 1 of the index is its first range, because position 0 holds an ad.
        row(shownList(activity), 1).itemView.performClick();
        // The click swaps the fragment in a transaction that runs later, so the looper is drained
        // before the new list is read.
        Launch.idle();
        cards = shownList(activity);
    }

    /**
     * Returns the next started intent, or null if none; each call takes it off Robolectric's
     * queue, so a later call sees only later starts.
     */
    private Intent tapOnFirstCard(int buttonId) {
        row(cards, 1).itemView.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Throws an index exception if nothing has been logged under Tracker, since size minus one is
     * then -1.
     */
    private static String lastHit() {
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
        return hits.get(hits.size() - 1).msg;
    }

    @Test
    public void cardShowsTextWithLongLinkTakenOutAndSharesShortLink() {
        // The message at position 3 stores a link at the end of its text; the card shows the text
        // without it, while the share text ends with a shorter link.
        TextView text = row(cards, 3).itemView.findViewById(R.id.icon);
        assertEquals("आईच्या प्रेमासारखे जगात दुसरे काहीच नाही. अधिक संदेश: ", text.getText().toString());
        row(cards, 3).itemView.findViewById(R.id.share).performClick();
        // Share starts a chooser, so the text lies in the intent wrapped under EXTRA_INTENT.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("अधिक संदेश: http://bit.ly/1SDZHoJ"));
    }

    @Test
    public void sendActionsStartTheirIntentsAndTrackEvents() {
        Intent mail = tapOnFirstCard(R.id.mail);
        // Mail is a chooser too; the wrapped SENDTO intent with a mailto URI carries the name as
        // subject and the text as body.
        Intent mailto = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals(Intent.ACTION_SENDTO, mailto.getAction());
        assertEquals("mailto", mailto.getData().getScheme());
        assertEquals(FIRST_NAME, mailto.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(FIRST_TEXT, mailto.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(lastHit().endsWith("{category=email, action=" + FIRST_NAME + "}"));

        Intent whatsapp = tapOnFirstCard(R.id.like);
        // The like button targets one fixed app package and sends the message text.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(FIRST_TEXT, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(lastHit().endsWith("{category=whatsapp, action=" + FIRST_NAME + "}"));

        Intent facebook = tapOnFirstCard(R.id.comment);
        assertEquals("com.facebook.katana", facebook.getPackage());
        // The comment button sends the app's store page instead of the message; only the tracked
        // action carries the message name.
        assertEquals("https://play.google.com/store/apps/details?id=com.valvavio.FeelMyLoveMarathi",
                facebook.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(lastHit().endsWith("{category=facebook, action=" + FIRST_NAME + "}"));

        Intent share = tapOnFirstCard(R.id.share);
        // The share chooser's title is one fixed string, not the message name.
        assertEquals("भाव माझ्या मनातला", share.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(FIRST_TEXT, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(lastHit().endsWith("{category=sharebutton, action=" + FIRST_NAME + "}"));
    }

    @Test
    public void copyPutsTextOnClipboardWithToast() {
        // Copy starts no activity; the returned intent is ignored, and the effect is read from the
        // clipboard and the toast.
        tapOnFirstCard(R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST_TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast());
        assertTrue(lastHit().endsWith("{category=copy, action=" + FIRST_NAME + "}"));
    }

    @Test
    public void tapOnTextOpensDetailOfThatMessage() {
        Intent detail = tapOnFirstCard(R.id.icon);
        assertEquals(Main2Activity.class.getName(), detail.getComponent().getClassName());
        // A tap on the text records a screen view, not an event like the buttons do.
        assertTrue(lastHit().contains("screen=screenDetailed {type=screenview}"));

        // The detail screen reads the static list and index that the card list left behind, so it
        // is built before another tap can change them.
        Activity shown = Robolectric.buildActivity(Main2Activity.class, detail).setup().get();
        assertEquals(FIRST_NAME, ((TextView) shown.findViewById(R.id.titleText)).getText().toString());
        assertEquals(FIRST_TEXT, ((TextView) shown.findViewById(R.id.icon)).getText().toString());
    }

    @Test
    public void cardsBoundWhileSearchingForAnAbsentTermShowTheirOwnText() {
        // The last card's text is read before the flags change, to compare it after rebinding.
        String last = text(11);
        // Setting the flags directly and notifying the adapter rebinds every card in search mode
        // without opening a search screen.
        ApplicationContext.isSearchStarted = true;
        ApplicationContext.searchingText = "मुंबई";
        cards.getAdapter().notifyDataSetChanged();
        Launch.idle();
        // A term that none of these texts holds leaves them as they were, neither emptied nor
        // highlighted.
        assertEquals(FIRST_TEXT, text(1));
        assertEquals(last, text(11));
    }

    private String text(int position) {
        return ((TextView) row(cards, position).itemView.findViewById(R.id.icon)).getText().toString();
    }

    @Test
    public void viewHolderFindsTheViewsOfCardAdapterHolder() {
        // Position 1 is a card, so its holder is the adapter's card holder type; position 0 would
        // be the ad slot.
        CardAdapter.MenuItemViewHolder cardHolder = (CardAdapter.MenuItemViewHolder) row(cards, 1);
        View card = LayoutInflater.from(activity).inflate(R.layout.layout_card, cards, false);
        // A holder built on a fresh card must find, for each view, the view with the same id as
        // the adapter's holder.
        ViewHolder holder = new ViewHolder(card);
        assertSame(card.findViewById(cardHolder.mainText.getId()), holder.mainText);
        assertSame(card.findViewById(cardHolder.nameView.getId()), holder.nameView);
        assertSame(card.findViewById(cardHolder.emailButton.getId()), holder.emailButton);
        assertSame(card.findViewById(cardHolder.copyButton.getId()), holder.copyButton);
        assertSame(card.findViewById(cardHolder.likeButton.getId()), holder.likeButton);
        assertSame(card.findViewById(cardHolder.commentButton.getId()), holder.commentButton);
        assertSame(card.findViewById(cardHolder.shareButton.getId()), holder.shareButton);
    }
}
