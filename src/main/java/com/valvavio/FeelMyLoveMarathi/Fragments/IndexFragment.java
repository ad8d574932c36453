package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.valvavio.FeelMyLoveMarathi.Fragments.dummy.IndexElements;
import com.valvavio.FeelMyLoveMarathi.Model.DatabaseAccess;
import com.valvavio.FeelMyLoveMarathi.R;

import java.util.ArrayList;

//---------------------------------Start IndexFragment CLASS-----------------------------------------

/**
 * A fragment listing one category's messages in ranges of ids, with ads among them.
 */
public class IndexFragment extends Fragment {

    public static final String TAG = IndexFragment.class.getSimpleName();
    private static final String ARG_TABLE_NAME = "table-name";
    // Each index row covers this many ids.
    private static final int IDS_PER_ROW = 10;
    private String tablename;
    private OnListFragmentInteractionListener mListener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public IndexFragment() {
    }

    public static IndexFragment newInstance(String tablename) {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TABLE_NAME, tablename);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tablename = getArguments().getString(ARG_TABLE_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_item_list, container, false);
        final ArrayList<Object> items = loadIndex();

        // Ads stand at 0, ITEMS_PER_AD, 2 * ITEMS_PER_AD ... as in SearchGridFragment.
        for (int i = 0; i <= items.size(); i += SearchGridFragment.ITEMS_PER_AD) {
            items.add(i, new NativeExpressAdView(getContext()));
        }
        // Posted so it runs after layout, when the list's width is known.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int adWidth = (int) (recyclerView.getWidth() / recyclerView.getResources().getDisplayMetrics().density);
                for (int i = 0; i < items.size(); i += SearchGridFragment.ITEMS_PER_AD) {
                    NativeExpressAdView adView = (NativeExpressAdView) items.get(i);
                    adView.setAdSize(new AdSize(adWidth, SearchGridFragment.NATIVE_EXPRESS_AD_HEIGHT));
                    adView.setAdUnitId(SearchGridFragment.AD_UNIT_ID);
                }
                SearchGridFragment.loadNativeExpressAd(items, 0);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new MyItemRecyclerViewAdapter(items, mListener, tablename));
        return recyclerView;
    }

    /**
     * The ranges of IDS_PER_ROW ids from 1 up to the table's highest id, leaving out those that
     * hold no message.
     */
    private ArrayList<Object> loadIndex() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getContext(),
                getResources().getString(R.string.shamukey));
        databaseAccess.open();
        ArrayList<Object> items = new ArrayList<>();
        int top = databaseAccess.getTopDatabaseId(tablename);
        for (int start = 1; start <= top; start += IDS_PER_ROW) {
            int end = start + IDS_PER_ROW - 1;
            if (databaseAccess.getRecordsCount(tablename, String.valueOf(start), String.valueOf(end)) != 0) {
                items.add(new IndexElements(start, end));
            }
        }
        return items;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface, or attaching fails with a RuntimeException.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the activity that shows this fragment: a tapped range and its table.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(IndexElements item, String tablename);
    }
}
//------------------------------End IndexFragment CLASS----------------------------------------------
