/*
 * Robolectric tests that run DatabaseAccess against the database shipped with the app, opened with
 * the key string the app uses. They check row counts, order, range bounds, decrypted status text
 * and the per-table search on known rows. They therefore depend on that database's contents.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.content.Context;

import com.valvavio.FeelMyLoveMarathi.Model.DatabaseAccess;
import com.valvavio.FeelMyLoveMarathi.Model.RaviMessages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * DatabaseAccess's calls on the shipped database, opened the way the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessTest {
    private DatabaseAccess databaseAccess;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        databaseAccess = DatabaseAccess.getInstance(context, context.getString(R.string.shamukey));
        // A fresh getInstance and open before each test, in the same order MainActivity uses.
        databaseAccess.open();
    }

    /**
     * Takes a list of any type because the Object readers and the typed readers both hold
     * RaviMessages.
     */
    private static List<String> names(List<?> articles) {
        List<String> names = new ArrayList<>();
        for (Object article : articles) {
            names.add(((RaviMessages) article).getName());
        }
        return names;
    }

    @Test
    public void wholeTablesComeNewestFirstWithReadableText() {
        List<RaviMessages> life = databaseAccess.readArticles("life");
        // 15 rows but a highest id of 31, checked below, so ids leave gaps; the index drops ranges
        // such as 21 to 30 that hold none.
        assertEquals(15, life.size());
        assertEquals(Arrays.asList("शेवटचा शब्द", "पाऊस"), names(life.subList(0, 2)));
        assertEquals("जीवन सुंदर आहे, फक्त पाहण्याची नजर हवी.", life.get(0).getStatus());
        // The Object reader and the typed reader must return the same rows in the same order.
        assertEquals(names(databaseAccess.readArticles("bagale")), names(databaseAccess.readObjectArticles("bagale")));
        assertEquals(Arrays.asList("1", "2", "3"), databaseAccess.getQuotes().subList(0, 3));
        assertEquals(12, databaseAccess.getQuotes().size());
        assertEquals(31, databaseAccess.getTopDatabaseId("life"));
    }

    @Test
    public void rangesIncludeBothEndsInIdOrder() {
        // Both ends are included: "10" to "12" gives three messages, ids 10, 11 and 12, in rising
        // order, unlike the newest-first whole-table read.
        assertEquals(Arrays.asList("सकाळ", "आठवण", "जीवनप्रवास"), names(databaseAccess.readArticlesFromTO("life", "10", "12")));
        assertEquals(Arrays.asList("सकाळ", "आठवण", "जीवनप्रवास"), names(databaseAccess.readObjectArticlesFromTO("life", "10", "12")));
        assertEquals(10, databaseAccess.getRecordsCount("life", "1", "10"));
        // Range 21 to 30 counts 0, the gap the index leaves out.
        assertEquals(0, databaseAccess.getRecordsCount("life", "21", "30"));
        assertEquals("हृदय", databaseAccess.getIndexedRaviMessage("2", "bagale").getName());
        // An id with no row gives null instead of throwing.
        assertNull(databaseAccess.getIndexedRaviMessage("30", "life"));
    }

    @Test
    public void searchFindsDecryptedTextPerTableNewestFirst() {
        // One list per table, first table first, each newest first; the term is matched in the
        // decrypted status text.
        ArrayList<ArrayList<RaviMessages>> found = databaseAccess.searchAllArticles("प्रेम");
        assertEquals(Arrays.asList("प्रेमाचे जीवन", "पहिले प्रेम"), names(found.get(0)));
        assertEquals(Arrays.asList("आईची माया"), names(found.get(1)));
        assertTrue(found.get(1).get(0).getStatus().startsWith("आईच्या प्रेमासारखे"));

        ArrayList<ArrayList<RaviMessages>> none = databaseAccess.searchAllArticles("मुंबई");
        // A term found nowhere still gives one empty list per table, not an empty outer list.
        assertEquals(2, none.size());
        assertTrue(none.get(0).isEmpty() && none.get(1).isEmpty());
    }
}
