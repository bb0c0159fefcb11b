package com.dalrelio.puzzlekidsgirls.levelselection.fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.dalrelio.puzzlekidsgirls.levelselection.adapter.BaseAdapter;
import com.dalrelio.puzzlekidsgirls.levelselection.adapter.CategoryAdapter;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.network.DataResponse;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModel;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModelFactory;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CategoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CategoryFragment extends BaseFragment {

	private static final String TAG = CategoryFragment.class.getSimpleName();

	private String mCategory;

	public CategoryFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment CategoryFragment.
	 */
	public static CategoryFragment newInstance(String category) {
		CategoryFragment fragment = new CategoryFragment();
		Bundle args = new Bundle();
		// Key must match the one read in onCreate.
		args.putString("mCategory", category);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			// mCategory stays null when no arguments were set.
			mCategory = args.getString("mCategory");
		}

	}

	@Override
	void loadData() {
		// Scoped to the activity, so every menu fragment in it shares one ViewModel and its data.
		PuzzlePieceViewModel puzzlePieceViewModel = ViewModelProviders
			.of(getActivity(), new PuzzlePieceViewModelFactory(getActivity().getApplication())).get(PuzzlePieceViewModel.class);
		puzzlePieceViewModel.getAllData().observe(CategoryFragment.this, dataResponse -> initAdapter(dataResponse));
	}

	private void initAdapter(DataResponse dataResponse) {
		BaseAdapter adapter = new CategoryAdapter()
			.setCategory(mCategory)
			.setResponseItems(dataResponse)
			.setPuzzleMenuListener(getPuzzleMenuListener());
		// Order matters: the span lookup comes from the new adapter's items, the manager is
		// attached after it, and the saved position is restored last, against the new items.
		getRvMenu().setAdapter(adapter);
		getGridManager().setSpanLookup(adapter.getMenuItems());
		getRvMenu().setLayoutManager(getGridManager());
		restoreRVPosition();
	}

}
