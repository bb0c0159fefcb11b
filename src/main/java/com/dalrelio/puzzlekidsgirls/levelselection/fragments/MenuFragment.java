package com.dalrelio.puzzlekidsgirls.levelselection.fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.dalrelio.puzzlekidsgirls.levelselection.adapter.BaseAdapter;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.MenuAdapter;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModel;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModelFactory;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MenuFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MenuFragment extends BaseFragment {

	public static final String TAG = MenuFragment.class.getSimpleName();

	public MenuFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 * @return A new instance of fragment MenuFragment.
	 */
	public static MenuFragment newInstance() {
		MenuFragment fragment = new MenuFragment();
		// No arguments are needed; the bundle stays empty.
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	void loadData() {
		// Same activity-scoped ViewModel as the other menu fragments, so they observe the same
		// data.
		PuzzlePieceViewModel puzzlePieceViewModel = ViewModelProviders
			.of(getActivity(), new PuzzlePieceViewModelFactory(getActivity().getApplication())).get(PuzzlePieceViewModel.class);
		puzzlePieceViewModel.getAllData().observe(MenuFragment.this, dataResponse -> initAdapter(dataResponse));
	}

	/**
	 * Replaces the adapter on every emission, then returns the list to the position saved in
	 * onPause.
	 */
	private void initAdapter(DataResponse dataResponse) {
		BaseAdapter adapter = new MenuAdapter()
			.setResponseItems(dataResponse)
			.setPuzzleMenuListener(getPuzzleMenuListener());
		getRvMenu().setAdapter(adapter);
		// Span sizes follow this adapter's menu items, so the lookup must be set after the adapter
		// is built.
		getGridManager().setSpanLookup(adapter.getMenuItems());
		getRvMenu().setLayoutManager(getGridManager());
		restoreRVPosition();
	}

}
