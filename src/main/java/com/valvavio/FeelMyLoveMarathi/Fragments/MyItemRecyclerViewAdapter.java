/*
 * Displays a mixed list in which each element is either an IndexElements entry or a
 * NativeExpressAdView. getItemViewType chooses the row type from the element's runtime class, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then either fills the entry's
 * text views or moves the ad view into the row's container. A tap on an entry row reports the
 * entry and tablename to the listener. The list passed to the constructor is held by reference, so
 * elements the caller inserts or removes show up after a notify call.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Fragments.dummy.IndexElements;
import com.valvavio.FeelMyLoveMarathi.R;

import java.util.ArrayList;

public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes returned by getItemViewType; any element that is not an IndexElements gets
     * NATIVE_EXPRESS_AD_VIEW_TYPE.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private ArrayList<Object> mValues;
    private final IndexFragment.OnListFragmentInteractionListener mListener;
    /**
     * Handed unchanged to the listener on every row click.
     */
    public String tablename;

    //noinspection WeakerAccess
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mIdView;
        public final TextView mContentView;
        public final TextView mSangrah;
        /**
         * Replaced on every bind; the click listener reads it when clicked, so a recycled holder
         * reports its current entry.
         */
        public IndexElements mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mIdView = view.findViewById(R.id.id);
            mContentView = view.findViewById(R.id.content);
            mSangrah = view.findViewById(R.id.sangrah);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }

    /**
     * Adds no fields; its itemView is the ViewGroup container that onBindViewHolder fills with an
     * ad view.
     */
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }
//---------------------------------------Constructor-------------------------------------------
    public MyItemRecyclerViewAdapter(ArrayList<Object> items,
                                     IndexFragment.OnListFragmentInteractionListener listener,
                                     String tablename) {
        mValues = items;
        mListener = listener;
        this.tablename = tablename;

    }
//-----------------------------------End Constructor--------------------------------------------
//------------------------------Start onCreateViewHolder---------------------------------------

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Every viewType other than MENU_ITEM_VIEW_TYPE falls to default, so any non-entry element
        // gets the ad container layout.
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_item, parent, false);
                holder = new ViewHolder(view);
                break;
            default:
                View nativeExpressLayoutView = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.native_express_ad_container,
                        parent, false);
                holder = new NativeExpressAdViewHolder(nativeExpressLayoutView);

        }
        return holder;
    }

//------------------------------Start onBindViewHolder--------------------------------------------

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Recomputed from the same list as onCreateViewHolder, so the cast below matches the
        // holder type created for this position.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                final ViewHolder holder = (ViewHolder) viewHolder;
                holder.mItem = (IndexElements) mValues.get(position);
                // The start index goes into the id view and the end index into the content view,
                // each converted to text.
                holder.mIdView.setText(String.valueOf(holder.mItem.getStartIndex()));
                holder.mContentView.setText(String.valueOf(holder.mItem.getEndIndex()));
                // Reads the global selected menu title at bind time, so rows rebound after the
                // menu selection changes show the new title.
                String sangrah = " " + ApplicationContext.selectedMenuTitle + " संग्रह";
                holder.mSangrah.setText(sangrah);
                // A fresh listener is set on each bind, replacing the one from any earlier bind of
                // this recycled view.
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener may be null, in which case clicks do nothing.
                        if (null != mListener) {
                            // Notify the active callbacks interface (the activity, if the
                            // fragment is attached to one) that an item has been selected.
                            mListener.onListFragmentInteraction(holder.mItem,tablename);
                        }
                    }
                });
                break;
            default:

                NativeExpressAdViewHolder nativeExpressHolder = (NativeExpressAdViewHolder)viewHolder;
                // The list holds the ad view object itself, so the same view can move between
                // containers as rows are recycled.
                NativeExpressAdView adView = (NativeExpressAdView) mValues.get(position);
                ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;

                // A View can have only one parent; addView would throw IllegalStateException if
                // the ad were still attached to a previous container, so that container is emptied
                // first.
                ViewGroup adViewParent = (ViewGroup) adView.getParent();
                if (adViewParent != null){
                    adViewParent.removeAllViews();
                }
                // Clears a recycled container that still holds a different ad, so it ends up with
                // exactly this one.
                if (adCardView.getChildCount() > 0){
                    adCardView.removeAllViews();
                }
                adCardView.addView(adView);
        }
    }
//-----------------------------End onBindViewHolder--------------------------------------------

//-----------------------------Start getItemCount----------------------------------------------

    @Override
    public int getItemCount() {
        // Ad views are list elements, so they are counted along with the entries.
        return mValues.size();
    }
    @Override
    public int getItemViewType(int position) {
        Log.e("position in ViewType=", String.valueOf(position));
        // Example: for the list [ad, entry, entry], position 0 returns 1 and positions 1 and 2
        // return 0.
        if(mValues.get(position) instanceof IndexElements){
            Log.e("type=", "RaviMessages");
            return MENU_ITEM_VIEW_TYPE;
        }else{
            Log.e("type=", "NativeExpressAd");
            return NATIVE_EXPRESS_AD_VIEW_TYPE;
        }
    }
}
