/*
 * Hosts the app's screens as fragments in the content view. It opens the shared database once in
 * onCreate and uses it to build card lists. showCategory stores the chosen title in
 * ApplicationContext, empties the back stack and puts that category's IndexFragment in place.
 * showFragment swaps the content fragment, can push it on the back stack, and sets the window
 * title for BaseFragment screens. The two onListFragmentInteraction callbacks come from the index
 * and search-term lists; they set the shared search flags and show a SearchGridFragment with the
 * messages read for a range or found for a term.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Fragments.BaseFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.IndexFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.SearchGridFragment;
import com.valvavio.FeelMyLoveMarathi.Fragments.dummy.IndexElements;
import com.valvavio.FeelMyLoveMarathi.Fragments.srchStringFragment;
import com.valvavio.FeelMyLoveMarathi.Model.DatabaseAccess;
import com.valvavio.FeelMyLoveMarathi.Model.RaviMessages;
import com.valvavio.FeelMyLoveMarathi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: shows one screen at a time, starting with the index of the first category. The
 * menu picks a category or the search terms.
 */
public class MainActivity extends FragmentActivity implements
        srchStringFragment.OnListFragmentInteractionListener,
        IndexFragment.OnListFragmentInteractionListener {

    /**
     * Opened once in onCreate; both interaction callbacks read through it, so they depend on
     * onCreate having run first.
     */
    private DatabaseAccess databaseAccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key string comes from resources, and the instance is opened here before any fragment
        // can call back for a read.
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext(),
                getResources().getString(R.string.shamukey));
        databaseAccess.open();
        // After a restart the fragment manager brings back the screen that was shown.
        if (savedInstanceState == null) {
            // Shown without a back stack entry, so Back from the first index leaves the activity.
            showCategory(getString(R.string.title_life), "life");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each category item gives a title resource and a table name; search is pushed on the back
        // stack so Back returns to the screen before it, while categories start a fresh stack.
        switch (item.getItemId()) {
            case R.id.menu_life:
                showCategory(getString(R.string.title_life), "life");
                return true;
            case R.id.menu_bagale:
                showCategory(getString(R.string.title_bagale), "bagale");
                return true;
            case R.id.menu_search:
                showFragment(srchStringFragment.newInstance(1), true);
                return true;
            default:
                // Ids not listed here go to the framework's own handling.
                return super.onOptionsItemSelected(item);
        }
    }

    private void showCategory(String title, String tablename) {
        // Set even when the same category is chosen again, and read by other screens through
        // ApplicationContext.
        ApplicationContext.selectedMenuTitle = title;
        // A category starts afresh, so Back does not return to the screens of the one before.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // After the pop the index sits at the bottom of the stack, so it is added without a back
        // stack entry.
        showFragment(IndexFragment.newInstance(tablename), false);
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        // replace removes whatever fragment held the content view, so one screen shows at a time.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit only schedules the transaction, so the title below is set before the fragment is
        // attached.
        transaction.commit();
        // IndexFragment extends Fragment directly, so showing an index keeps the title the window
        // already had.
        if (fragment instanceof BaseFragment) {
            setTitle(((BaseFragment) fragment).getTitleResId());
        }
    }

    /**
     * A tapped index range: its messages as cards.
     */
    @Override
    public void onListFragmentInteraction(IndexElements item, String tablename) {
        // Cleared so cards from a range show their normal text rather than the search highlight.
        ApplicationContext.isSearchStarted = false;
        // Bounds go in as strings and both are included; the row for ids 11 to 20 reads "11"
        // through "20".
        showFragment(SearchGridFragment.newInstance(databaseAccess.readObjectArticlesFromTO(tablename,
                String.valueOf(item.getStartIndex()), String.valueOf(item.getEndIndex()))), true);
    }

    /**
     * A tapped search term: the messages of both tables that hold it, as cards.
     */
    @Override
    public void onListFragmentInteraction(String item) {
        ApplicationContext.isSearchStarted = true;
        // Set before the cards are built so they can highlight this term.
        ApplicationContext.searchingText = item;
        List<Object> found = new ArrayList<>();
        // One list comes back per table, and they are joined in that order, so the first table's
        // hits come before the second's.
        for (ArrayList<RaviMessages> tableArticles : databaseAccess.searchAllArticles(item)) {
            found.addAll(tableArticles);
        }
        // An empty result still opens a card screen; the tests show it with only an ad slot.
        showFragment(SearchGridFragment.newInstance(found), true);
    }
}
