package com.dalrelio.puzzlekidsgirls.levelselection.fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.dalrelio.puzzlekidsgirls.levelselection.adapter.BaseAdapter;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.CollectionsAdapter;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModel;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModelFactory;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CollectionsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CollectionsFragment extends BaseFragment {

	private static final String TAG = CollectionsFragment.class.getSimpleName();

	public CollectionsFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment CollectionsFragment.
	 */
	public static CollectionsFragment newInstance() {
		CollectionsFragment fragment = new CollectionsFragment();
		// Empty arguments; this menu takes no parameters.
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	void loadData() {
		// Activity-scoped, so it shares the same PuzzlePieceViewModel data with the other menu
		// fragments.
		PuzzlePieceViewModel puzzlePieceViewModel = ViewModelProviders
			.of(getActivity(), new PuzzlePieceViewModelFactory(getActivity().getApplication())).get(PuzzlePieceViewModel.class);
		puzzlePieceViewModel.getAllData().observe(CollectionsFragment.this, dataResponse -> initAdapter(dataResponse));
	}

	/**
	 * Rebuilt on each data emission; no category is set on this adapter.
	 */
	private void initAdapter(DataResponse dataResponse) {
		BaseAdapter adapter = new CollectionsAdapter()
			.setResponseItems(dataResponse)
			.setPuzzleMenuListener(getPuzzleMenuListener());
		getRvMenu().setAdapter(adapter);
		// The span lookup is taken from the adapter just attached and set before the manager is
		// installed; the saved position is restored afterwards.
		getGridManager().setSpanLookup(adapter.getMenuItems());
		getRvMenu().setLayoutManager(getGridManager());
		restoreRVPosition();
	}
}
