package com.bm.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * A support fragment whose view is the layout getLayoutId names. Each time the view is made,
 * createView sets it up and refreshData then fills it.
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;

    public abstract int getLayoutId();

    public abstract void createView(View rootView);

    public abstract void refreshData(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        createView(rootView);
        refreshData(rootView);
        return rootView;
    }

    /**
     * The view made from getLayoutId; set before createView runs.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Readies the pull header and footer of a list; this pull view's header and footer already
     * carry their wording, so nothing is left to set.
     */
    public void initHeadFoot(PullToRefreshListView listView) {
    }
}
