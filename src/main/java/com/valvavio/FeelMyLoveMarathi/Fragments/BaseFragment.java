package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen whose view is a swipe layout. The layout is made once per fragment, so a subclass adds
 * its content to it once and returns it again whenever its view is created anew.
 */
public abstract class BaseFragment extends Fragment {
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mSwipeRefreshLayout == null) {
            mSwipeRefreshLayout = new SwipeRefreshLayout(getContext());
        }
        return mSwipeRefreshLayout;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public abstract int getTitleResId();

    public abstract boolean isNavigationFragment();
}
