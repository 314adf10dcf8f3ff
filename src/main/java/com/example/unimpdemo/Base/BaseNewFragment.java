/*
 * Base fragment with view binding and one-time lazy loading. onCreateView builds the binding and
 * onViewCreated calls initData each time a view is created. initDataByLazy runs once the fragment
 * is both resumed and not hidden, in whichever of onResume or onHiddenChanged sees that first.
 * isLoaded limits it to once per view and is cleared with the binding in onDestroyView.
 */
package com.example.unimpdemo.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseNewFragment<VB extends ViewBinding> extends Fragment {

    private Boolean isLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // A fragment switched with hide/show can resume while hidden; the isHidden check defers
        // loading to onHiddenChanged.
        if (!isLoaded && !isHidden()) {
            isLoaded = true;
            initDataByLazy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isLoaded && !isHidden()) {
            isLoaded = true;
            initDataByLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view loads its data again.
        isLoaded = false;
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected abstract int initLayout();

    protected abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    private VB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = createBinding(inflater, container);


        return binding.getRoot();
    }

    protected VB getBinding() {
        return binding;
    }


    protected abstract void initDataByLazy();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData(savedInstanceState);

    }

    protected abstract void initData(Bundle savedInstanceState);
}
