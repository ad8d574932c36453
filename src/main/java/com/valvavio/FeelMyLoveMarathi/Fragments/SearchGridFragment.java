package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.analytics.Tracker;
import com.valvavio.FeelMyLoveMarathi.Adapters.CardAdapter;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.INotifyDataChange;
import com.valvavio.FeelMyLoveMarathi.Model.DatabaseAccess;
import com.valvavio.FeelMyLoveMarathi.Model.RaviMessages;
import com.valvavio.FeelMyLoveMarathi.R;
import com.valvavio.FeelMyLoveMarathi.Util.Utils;

import java.util.ArrayList;
import java.util.List;

//--------------------------Start SearchGridFragment CLASS ---------------------------------
public class SearchGridFragment extends BaseFragment {

    public static final String TAG = SearchGridFragment.class.getSimpleName();
    // Spacing between native express ads in the item list.
    public static final int ITEMS_PER_AD = 8;
    static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    static final int NATIVE_EXPRESS_AD_HEIGHT = 250;
    /**
     * Static and shared by every instance. newInstance sets it and addNativeExpressAds grows it in
     * place, so newInstance must run before onCreate.
     */
    private static List<Object> mRecyclerViewItems;
    private CardAdapter cardAdapter;
    public static INotifyDataChange notifier;
    public static int mRecyclerViewWidth;
    private Tracker mTracker;
    DatabaseAccess databaseAccess;
    private List<RaviMessages> imagesGridFragmentArraylist = new ArrayList<>();
    private static String TableName = "";
    private static String From;
    private static String To;
    private RecyclerView mRecyclerView;
    int count = 1;
    //-------------------------Start newInstance() function-------------------------------

    public static SearchGridFragment newInstance(List<Object> searchableArrayList) {

        // The caller's list is stored as-is, so the ads inserted later also land in the caller's
        // list.
        mRecyclerViewItems = searchableArrayList;
        return new SearchGridFragment();
    }

    //---------------------------End newInstance() function-------------------------------------

    //--------------------------Start onCreate()-------------------------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        databaseAccess = DatabaseAccess.getInstance(getContext(),
                getResources().getString(R.string.shamukey));
        databaseAccess.open();

        // Insert native express ad views into mRecyclerViewItems. A fragment recreated, for
        // example on rotation, finds them there already, or finds no list once the process was
        // restored.
        if (mRecyclerViewItems == null) {
            mRecyclerViewItems = new ArrayList<>();
        }
        if (mRecyclerViewItems.isEmpty() || !(mRecyclerViewItems.get(0) instanceof NativeExpressAdView)) {
            addNativeExpressAds();
        }

    }
    //-----------------------End onCreate()------------------------------------------------
    //-----------------------Start onCreateView()-----------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("after back also", "onCreateView");
        Log.e("count=", String.valueOf(count));
        count++;
        super.onCreateView(inflater, container, savedInstanceState);

        // this fragment has its own menu options
        setHasOptionsMenu(true);
        ApplicationContext application = (ApplicationContext) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        // Inflate the layout for this fragment
        if (mRecyclerView == null) {
            // The RecyclerView is built once per fragment instance. Later onCreateView calls, for
            // example after coming back, reuse it and the swipe layout it was already added to.
            mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_recycler_card_fragment, container, false);
            mRecyclerView.setHasFixedSize(true);
            // The view has not been laid out yet, so getWidth() returns 0 here. The real width is
            // read inside the posted runnable.
            mRecyclerViewWidth = mRecyclerView.getWidth();

            // Posted so it runs after layout, when the RecyclerView width is known in pixels.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Set each ad's size. The width is the RecyclerView's width, normalized
                    // to the current device's density and converted to int.
                    float scale = getActivity().getResources().getDisplayMetrics().density;

                    // Ad slots sit at 0, 8, 16 and so on, the same positions addNativeExpressAds
                    // filled.
                    for (int i = 0; i <= mRecyclerViewItems.size(); i += ITEMS_PER_AD) {
                        NativeExpressAdView adView = (NativeExpressAdView) mRecyclerViewItems.get(i);
                        // Pixels to dp. For example, 1080 px at density 3.0 gives 360 dp, and the
                        // height is always 250 dp.
                        int adWidth = (int) (mRecyclerView.getWidth() / scale);
                        AdSize adSize = new AdSize(adWidth, NATIVE_EXPRESS_AD_HEIGHT);
                        adView.setAdSize(adSize);
                        // Size and ad unit have to be set before loadAd is called on this view.
                        adView.setAdUnitId(AD_UNIT_ID);
                    }

                    // Load the first ad in the items list.
                    loadNativeExpressAd(mRecyclerViewItems, 0);
                }
            });
            cardAdapter= new CardAdapter(getContext(),mRecyclerViewItems);
            cardAdapter.notifyDataSetChanged();

            GridLayoutManager gridLayoutManager =  new GridLayoutManager(getContext(), Utils.getMaxColumnsForScreen(getContext(), 300));

            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(cardAdapter);
            // The fragment returns the swipe layout, which holds the RecyclerView as its child.
            getSwipeRefreshLayout().addView(mRecyclerView);
        }
        return getSwipeRefreshLayout();
    }
    //---------------------------------End onCreateView()---------------------------------------------

    @Override
    public int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    public boolean isNavigationFragment() {
        return true;
    }

    //---------------------------Start addNativeExpressAds()------------------------------------------

    /**
     * Adds Native Express ads to the items list.
     */
    private void addNativeExpressAds() {

        // Loop through the items list and place a new Native Express ad at every
        // ITEMS_PER_AD-th position.
        for (int i = 0; i <= mRecyclerViewItems.size(); i += ITEMS_PER_AD) {
            final NativeExpressAdView adView = new NativeExpressAdView(getContext());
            // The bound is checked again after every insert because the list grows. For 10 items,
            // ads go in at 0 and 8, giving 12 entries: ad, 7 items, ad, 3 items. An empty list
            // still gets one ad at 0.
            mRecyclerViewItems.add(i, adView);
        }
    }
    //-----------------------------End addNativeExpressAds()-------------------------------------------

    //----------------------------Start loadNativeExpressAd()-----------------------------------------

    static void loadNativeExpressAd(final List<Object> items, final int index) {

        // Ends the chain once the next slot is past the end of the list.
        if (index >= items.size()) {
            return;
        }

        Object item = items.get(index);
        // Each index reached here is a multiple of ITEMS_PER_AD, so it must hold an ad placed by
        // addNativeExpressAds, or by IndexFragment for an index.
        if (!(item instanceof NativeExpressAdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a Native"
                    + " Express ad.");
        }

        final NativeExpressAdView adView = (NativeExpressAdView) item;

        // Set an AdListener on the NativeExpressAdView to wait for the previous Native Express ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The previous Native Express ad loaded successfully, call this method again to
                // load the next ad in the items list.
                loadNativeExpressAd(items, index + ITEMS_PER_AD);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous Native Express ad failed to load. Call this method again to load
                // the next ad in the items list.
                Log.e("MainActivity", "The previous Native Express ad failed to load. Attempting to"
                        + " load the next Native Express ad in the items list.");
                loadNativeExpressAd(items, index + ITEMS_PER_AD);
            }
        });

        // Load the Native Express ad.
        adView.loadAd(new AdRequest.Builder().build());
    }
    //--------------------------------------Start onPrepareOptionsMenu()-----------------------------------
    //--Hide the settings menu items unless one of the listed menus is selected--------
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // The settings items stay visible only for the six listed titles, and any other title
        // hides both. selectedMenuTitle must not be null here, since equals is called on it.
        if(!((ApplicationContext.selectedMenuTitle.equals("जीवन")||ApplicationContext.selectedMenuTitle.equals("प्रेम")||ApplicationContext.selectedMenuTitle.equals("प्रेमजीवन")
                ||ApplicationContext.selectedMenuTitle.equals("प्रेमलोक")||ApplicationContext.selectedMenuTitle.equals("सैराटप्रेम")||ApplicationContext.selectedMenuTitle.equals("शिवाजी")))) {
            // findItem returns null for an id the menu lacks, so the menu must contain both ids.
            MenuItem  settingsItem = menu.findItem(R.id.menu_settings);
            settingsItem.setVisible(false);
            MenuItem settingstitleItem = menu.findItem(R.id.title_settings);
            settingstitleItem.setVisible(false);
        }
    }
}
//--------------------------End onPrepareOptionsMenu()---------------------------------------------------

//--------------------------End SearchGridFragment-----------------------------------------------------
