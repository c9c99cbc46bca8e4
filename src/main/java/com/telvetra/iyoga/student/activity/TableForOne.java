/*
 * A fragment holding one confirm button. A tap runs ConfirmYuekeTasks with the "id" argument, type
 * "1" and the saved token, and confirmBack shows a toast.
 */
package com.telvetra.iyoga.student.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.tasks.ConfirmYuekeTasks;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;
import com.telvetra.iyoga.student.utils.ShowToast;

/** Confirms the one-to-one booking whose id the arguments hold. */
public class TableForOne extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.confirm, container, false);
		// Arguments must be set before the view is made. MenuActivity always supplies a Bundle, so
		// a missing "id" arrives as null instead of failing.
		view.findViewById(R.id.confirm).setOnClickListener(v -> new ConfirmYuekeTasks(this).execute(
				getArguments().getString("id"), "1", new SharePreferenceUtil(getActivity(), "userLogin").getToken()));
		return view;
	}

	public void confirmBack() {
		ShowToast.showShort(getActivity(), getString(R.string.confirmed));
	}
}
