/*
 * Shows a fixed list of search words in a RecyclerView and sends interactions to the hosting
 * activity through OnListFragmentInteractionListener. newInstance stores the column count in the
 * arguments bundle, and onCreate reads it back. onCreateView uses that count to choose between a
 * linear list and a grid. onAttach requires the host to implement the listener, and onDetach drops
 * it. onCreateView passes the listener held at that moment to the adapter. The options menu always
 * hides the two settings entries while this fragment is active.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valvavio.FeelMyLoveMarathi.R;

import java.util.ArrayList;
import java.util.Arrays;

//---------------------------------Start srchStringFragment CLASS-----------------------------------------

/**
 * A fragment showing a list of search strings.
 */
public class srchStringFragment extends Fragment {

    /**
     * Tag string taken from the class's simple name.
     */
    public static final String TAG = srchStringFragment.class.getSimpleName();
    /**
     * Key under which newInstance stores the column count in the arguments bundle.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 when no arguments are set, which gives a single-column linear list.
     */
    private int mColumnCount = 1;
    /**
     * Set in onAttach and cleared in onDetach; onCreateView passes the adapter whatever value it
     * holds at that time.
     */
    private OnListFragmentInteractionListener mListener;

//------------------------------Start newInstance()------------------------------------------------
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public srchStringFragment() {
    }

    /**
     * Puts the column count in the arguments bundle, which the framework restores when it
     * recreates the fragment through the empty constructor; onCreate then reads it back.
     */
    @SuppressWarnings("unused")
    public static srchStringFragment newInstance(int columnCount) {
        srchStringFragment fragment = new srchStringFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

//----------------------------------------End newInstance()----------------------------------------------
//----------------------------------------Start onCreate()-----------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // this fragment has its own menu options
        setHasOptionsMenu(true);

        // getArguments is null when the fragment was built with the plain constructor instead of
        // newInstance, so the default of 1 is kept.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }


    }
//----------------------------------------End onCreate()-----------------------------------------------

//-------------------------------Start onCreateView()---------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The adapter is attached only when the inflated root is itself a RecyclerView; any other
        // root is returned without a list.
        View view = inflater.inflate(R.layout.fragment_srchstring_list, container, false);

        // Set the adapter
        ArrayList<String> searchStringArrayList = loadSearchStrings();
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            // A count of 0 or less also gives a linear list; for example 3 gives a grid of three
            // columns.
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            // onAttach runs before onCreateView, so mListener is already set here unless onAttach
            // threw.
            recyclerView.setAdapter(new MysrchStringRecyclerViewAdapter(searchStringArrayList,mListener));
        }
        return view;
    }
//------------------------------End onCreateView()---------------------------------------------------

//-------------------------------Start onAttach()----------------------------------------------------
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with a RuntimeException if the host cannot receive callbacks, so
        // taps never go to a host that cannot handle them.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }
//---------------------------------End onAttach()----------------------------------------------------
//---------------------------------Start onDetach()----------------------------------------------------
    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the reference to the detached activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Callback that takes a single String item.
         */
        void onListFragmentInteraction(String item);
    }
//---------------------------------End onDetach()----------------------------------------------------

//---------------------------------Start loadSearchStrings()-----------------------------------------

    private ArrayList<String> loadSearchStrings() {
        // A hard-coded word list; the rows appear in this array order.
        String searchString[]= {"मन","हृदय","पावसा","वेड","जीवन","सैराट","झिंगाट","परश्या","आरची","आर्चि","साथ","डोळे","शाळा","बंड्या","गण्या","प्रेयसी","प्रियकर","मुलगी","मुलगा","हस","ओढ","भेट","आयुष्य","मला","माझ्या","जाणीव","स्वप्न","होकार","रात्र","आज","काल","धुंद","पुन्हा","आठव","तुला","वाट","प्रभात","वाढदिवस","छत्रपती","तिला","विसर","श्वास","रोज","वेळ","नसत","खुश","सोबत","जग","मर","कस","सांग","दूर","दुःख","gf","आई","प्रेम","दुरावा","शुभ संध्या","आनंद","पुणे","मुंबई","माणूस","माणसा","मास्तर","गुरुजी","बाई","कॉलेज","नवरा","बायको","संकष्ट","चतुर्थी","शुभेच्या","पाणी","उग","हात","बस","गोष्टी","ठेव","छोट्या","प्रयत्न","बघ","दिस","नजर","इच्छा","शप्पथ","झोप","शब्द","गरज","स्पर्श","भिड","कर","नात","जेव्हा","कळल","किती","नाव","शिव","सोलापूर","मराठी","महाराष्ट्र","बाबा","ओठ","जवळ","यशस्वी","खर","क्षण","अपेक्षा","देव","\u2764","राग","खुप","जमत","किस","त्रास","खोट","फुल","आवड","ह्रदय","बावरे","अजून","सजव","मजा","एकट","कधी","मुली","सुंदर","नको","तु","चंद्र","भावना","सखे","आवाज","माफ","रुस","येण","अश्रु","मिठी","फक्त"};
        // Arrays.asList returns a fixed-size view backed by the array; copying it into a new
        // ArrayList returns a separate, resizable list on each call.
        return new ArrayList<>(Arrays.asList(searchString));
    }
    //---------------------------------------------------------------------------------------------------------------

    //---------------------------Start onPrepareOptionsMenu()---------------------------------------------------------
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both settings entries are hidden on every menu preparation while this fragment is shown,
        // with no condition.
        MenuItem  settingsItem = menu.findItem(R.id.menu_settings);
        settingsItem.setVisible(false);
        MenuItem settingstitleItem = menu.findItem(R.id.title_settings);
        settingstitleItem.setVisible(false);
    }

    //----------------------------End onPrepareOptionsMenu()---------------------------------------------------------
}

//------------------------------End srchStringFragment CLASS----------------------------------------------
