/*
 * One confirm button that runs ConfirmYuekeTasks with the "id" and "type" extras and the saved
 * token. This is the same argument order TableForOne uses with type "1".
 */
package com.telvetra.iyoga.student.order;

import android.app.Activity;
import android.os.Bundle;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.tasks.ConfirmYuekeTasks;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;
import com.telvetra.iyoga.student.utils.ShowToast;

/** Confirms the booking of the Intent's id; type "1" is one-to-one, else a class. */
public class YuekeDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm);
		findViewById(R.id.confirm).setOnClickListener(v -> new ConfirmYuekeTasks(this).execute(
				getIntent().getStringExtra("id"), getIntent().getStringExtra("type"),
				new SharePreferenceUtil(this, "userLogin").getToken()));
	}

	/**
	 * Only toasts. The screen stays open, and a second tap sends the request again.
	 */
	public void confirmBack() {
		ShowToast.showShort(this, getString(R.string.confirmed));
	}
}
