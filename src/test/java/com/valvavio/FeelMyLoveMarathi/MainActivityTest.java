/*
 * Robolectric tests that launch the app and walk its screens: the first category's index, a
 * range's cards, the search terms and the menu. tap clicks a row of whichever list is shown and
 * drains the main looper, so the fragment transaction has run before the next look; choose does
 * the same for a menu item. The expected rows depend on the shipped database. Position 0 of each
 * list is an ad slot, so data rows start at 1.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.Window;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.Activities.MainActivity;
import com.valvavio.FeelMyLoveMarathi.Adapters.CardAdapter;
import com.valvavio.FeelMyLoveMarathi.Fragments.MyItemRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valvavio.FeelMyLoveMarathi.Launch.describe;
import static com.valvavio.FeelMyLoveMarathi.Launch.row;
import static com.valvavio.FeelMyLoveMarathi.Launch.rows;
import static com.valvavio.FeelMyLoveMarathi.Launch.shownList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens reached from the app's start: a category's index, a range's cards, the search and
 * the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = Launch.start();
    }

    private void tap(int position) {
        row(shownList(activity), position).itemView.performClick();
        Launch.idle();
    }

    private void choose(int menuItemId) {
        shadowOf(activity).clickMenuItem(menuItemId);
        Launch.idle();
    }

    /**
     * Builds a new menu and runs the create and prepare callbacks, so item visibility matches the
     * activity's current state.
     */
    private Menu preparedMenu() {
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    @Test
    public void startShowsFirstCategoryIndexWithoutEmptyRanges() {
        // No row for 21 to 30, which holds no message; 31 to 40 is listed because the highest id
        // is 31.
        assertEquals(Arrays.asList("[ad]", "1 10  जीवन संग्रह", "11 20  जीवन संग्रह", "31 40  जीवन संग्रह"),
                rows(shownList(activity)));
    }

    @Test
    public void tapOnRangeShowsItsCardsAndBackReturnsToIndex() {
        tap(1);
        RecyclerView cards = shownList(activity);
        assertTrue(cards.getAdapter() instanceof CardAdapter);
        // Ten cards for ids 1 to 10, with ad slots at positions 0 and 8.
        assertEquals(Arrays.asList("[ad]", "जीवनाचा अर्थ", "स्वप्न", "आईची माया", "मनाची शांती", "मैत्री", "वेळ",
                "हसू", "[ad]", "प्रयत्न", "नाती", "सकाळ"), titles(cards));
        // Each ad slot, the index's one and the cards' two, was sized and then loaded in turn.
        assertEquals(3, ShadowLog.getLogsForTag("MainActivity").size());

        // Back pops the range screen that was pushed on the back stack and brings the index back.
        activity.onBackPressed();
        Launch.idle();
        assertTrue(shownList(activity).getAdapter() instanceof MyItemRecyclerViewAdapter);
    }

    @Test
    public void turningTheScreenKeepsEachCardAndAdOnce() {
        // Built through a controller instead of Launch.start, so the same activity can be
        // recreated as on a rotation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Launch.idle();
        tap(1);
        List<String> shown = titles(shownList(activity));

        // The restored screen must show the same titles, with no card or ad added twice.
        activity = controller.recreate().get();
        Launch.idle();
        assertEquals(shown, titles(shownList(activity)));
    }

    @Test
    public void searchTermShowsMessagesOfBothTablesWithTermInBlue() {
        choose(R.id.menu_search);
        // Checks that row 4 holds the term, so the tap that follows picks the intended term.
        assertEquals("जीवन", describe(row(shownList(activity), 4).itemView));
        tap(4);

        RecyclerView cards = shownList(activity);
        // Cards from both tables, the first table's hits before the second's.
        assertEquals(Arrays.asList("[ad]", "प्रेमाचे जीवन", "शेवटचा शब्द", "जीवनप्रवास", "जीवनाचा अर्थ"),
                titles(cards));
        Spanned text = (Spanned) ((TextView) row(cards, 3).itemView.findViewById(R.id.icon)).getText();
        // The first foreground span on the card at position 3 must be blue and cover the term at
        // the very start of its text.
        ForegroundColorSpan blue = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.BLUE, blue.getForegroundColor());
        assertEquals("जीवन", text.subSequence(text.getSpanStart(blue), text.getSpanEnd(blue)).toString());
        assertEquals(0, text.getSpanStart(blue));
    }

    @Test
    public void searchTermThatNoMessageHoldsShowsNoCard() {
        choose(R.id.menu_search);
        // Row 60 is a term that no message holds, so the result list holds only the ad slot.
        assertEquals("मुंबई", describe(row(shownList(activity), 60).itemView));
        tap(60);
        assertEquals(Arrays.asList("[ad]"), titles(shownList(activity)));
    }

    @Test
    public void settingsShowOnlyOnCardsOfListedCategory() {
        tap(1);
        // Settings items show on the first category's cards, but not on the second category's
        // cards or on the search screen.
        assertEquals(Arrays.asList(true, true), visibility(preparedMenu()));

        choose(R.id.menu_bagale);
        // The second category starts a new index whose first range row names that category.
        assertEquals("1 10  बगळे संग्रह", describe(row(shownList(activity), 1).itemView));
        tap(1);
        assertEquals(Arrays.asList(false, false), visibility(preparedMenu()));

        choose(R.id.menu_search);
        assertEquals(Arrays.asList(false, false), visibility(preparedMenu()));
    }

    /**
     * Returns the two items in the order settings, then title settings.
     */
    private static List<Boolean> visibility(Menu menu) {
        return Arrays.asList(menu.findItem(R.id.menu_settings).isVisible(), menu.findItem(R.id.title_settings).isVisible());
    }

    /**
     * A row without a titleText view counts as an ad slot.
     */
    private static List<String> titles(RecyclerView cards) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            TextView title = row(cards, i).itemView.findViewById(R.id.titleText);
            titles.add(title == null ? "[ad]" : title.getText().toString());
        }
        return titles;
    }
}
