/*
 * Binds a list of search terms to rows inflated from fragment_srchstring. Each bound row shows its
 * term and, on a click, hands that term to the listener given at construction.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.R;

import java.util.ArrayList;

/**
 * One row a search term; a tap hands the term to the listener.
 */
public class MysrchStringRecyclerViewAdapter extends RecyclerView.Adapter<MysrchStringRecyclerViewAdapter.ViewHolder> {

    /**
     * Kept by reference; the adapter reads the caller's list itself.
     */
    private final ArrayList<String> mValues;
    private final srchStringFragment.OnListFragmentInteractionListener mListener;

    public MysrchStringRecyclerViewAdapter(ArrayList<String> items,
                                           srchStringFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mContentView;
        /**
         * Set on every bind, so a click reads the term of the row's current position, not of the
         * one it was first bound to.
         */
        public String mItem;

        public ViewHolder(View view) {
            super(view);
            mContentView = view.findViewById(R.id.content);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_srchstring, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mContentView.setText(holder.mItem);
        // A new click listener is set on each bind and replaces the one left from the holder's
        // earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the click is then ignored.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per term; an empty list shows no rows.
        return mValues.size();
    }
}
