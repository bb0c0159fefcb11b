/*
 * Base for the level-selection screens. It inflates a paged RecyclerView with left and right
 * ArrowIndicator buttons, attaches a PagerSnapHelper and a GridManager, and wires both arrows to
 * the same list and manager with a listener that plays a click sound. Subclasses fill the list in
 * loadData, which runs on every onResume, and reach the views, manager and host listener through
 * the getters. The first completely visible position is saved in onPause, and restoreRVPosition
 * scrolls back to it so a reloaded list reopens where it was left.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.puzzlekidsgirls.MyApplication;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.levelselection.GridManager;
import com.dalrelio.puzzlekidsgirls.levelselection.PuzzleMenuListener;
import com.dalrelio.puzzlekidsgirls.levelselection.arrows.ArrowDirection;
import com.dalrelio.puzzlekidsgirls.levelselection.arrows.ArrowIndicator;
import com.dalrelio.puzzlekidsgirls.utils.sound.Sound;
import com.dalrelio.puzzlekidsgirls.utils.sound.SoundType;

public abstract class BaseFragment extends Fragment {

	private static final String TAG = BaseFragment.class.getSimpleName();

	private RecyclerView rvMenu;
	private ArrowIndicator leftButton;
	private ArrowIndicator rightButton;
	private PuzzleMenuListener puzzleMenuListener;
	private GridManager gridManager;
	/**
	 * Starts at 0, so the first restore before any pause shows the list from its start.
	 */
	private int mRecyclerLastPosition = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_menu, container, false);
		rvMenu = v.findViewById(R.id.rvMenu);
		rvMenu.setHasFixedSize(true);
		// Keeps up to 20 off-screen item views ready before they go back to the shared recycled
		// pool.
		rvMenu.setItemViewCacheSize(20);
		leftButton = v.findViewById(R.id.leftButton);
		rightButton = v.findViewById(R.id.rightButton);

		initCategoryMenu();
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public void onResume() {
		super.onResume();
		loadData();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Reads the manager that subclasses set as the list's layout manager in loadData.
		mRecyclerLastPosition = gridManager.findFirstCompletelyVisibleItemPosition();
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement PuzzleMenuListener leaves this null, and
		// getPuzzleMenuListener then returns null to the adapters.
		if (context instanceof PuzzleMenuListener) {
			puzzleMenuListener = (PuzzleMenuListener) context;
		}
	}

	@Override
	public void onDestroyView() {
		// The views are released, but gridManager and the saved position survive, which is why
		// restoreRVPosition checks rvMenu for null.
		rvMenu = null;
		leftButton = null;
		rightButton = null;
		super.onDestroyView();
	}

	private void initCategoryMenu() {
		PagerSnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(rvMenu);

		// A new manager is built each time the view is created; it is also passed to
		// setGridLayoutManager, so it is a GridLayoutManager.
		gridManager = new GridManager(getContext());
		initMenuArrow();
	}

	private void initMenuArrow() {
		ArrowIndicator.OnArrowClickListener arrowClickListener = new ArrowIndicator.OnArrowClickListener() {
			@Override
			public void onArrowClick(ArrowDirection direction) {
				// The direction is ignored, since ArrowIndicator has already started the scroll
				// before calling this.
				Sound.getInstance(MyApplication.getInstance()).playSound(SoundType.CLICK);

			}
		};
		// Both arrows need the list and manager set here before the first scroll or tap reaches
		// them.
		rightButton.setRecyclerView(rvMenu);
		rightButton.setGridLayoutManager(gridManager);
		rightButton.setOnArrowClickListener(arrowClickListener);

		leftButton.setRecyclerView(rvMenu);
		leftButton.setGridLayoutManager(gridManager);
		leftButton.setOnArrowClickListener(arrowClickListener);

	}

	/**
	 * Runs on every onResume; implementations set the adapter and layout manager on getRvMenu().
	 */
	abstract void loadData();

	public PuzzleMenuListener getPuzzleMenuListener() {
		return puzzleMenuListener;
	}

	public RecyclerView getRvMenu() {
		return rvMenu;
	}

	public ArrowIndicator getLeftButton() {
		return leftButton;
	}

	public ArrowIndicator getRightButton() {
		return rightButton;
	}

	public GridManager getGridManager() {
		return gridManager;
	}

	public int getRecyclerLastPosition() {
		return mRecyclerLastPosition;
	}

	public void restoreRVPosition() {
		if (rvMenu != null) {
			rvMenu.scrollToPosition(mRecyclerLastPosition);
		}
	}
}
