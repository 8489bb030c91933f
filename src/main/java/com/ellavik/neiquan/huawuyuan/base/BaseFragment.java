/*
 * Fragment base whose onCreateView inflates the subclass's layout, binds ButterKnife fields to it
 * and then runs initView. onDestroyView releases the binding, which allows the view to be rebuilt
 * while the fragment object lives on.
 */
package com.ellavik.neiquan.huawuyuan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutResource, binds the views the subclass
 * annotates and then calls initView.
 */
public abstract class BaseFragment extends Fragment {
    public JSONObject myJsonObject;
    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Binding comes before initView so that annotated fields are already set when the subclass
        // uses them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields once the view is gone. The null check covers a fragment
        // whose view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
