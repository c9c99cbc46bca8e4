/*
 * Sends a booking. On submit it builds a CustomerTYInfo from the teacher id extra, the saved token
 * and the typed time, then runs SaveYuekeTasks; success closes the screen and failure toasts.
 */
package com.telvetra.iyoga.student.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.sendinfo.CustomerTYInfo;
import com.telvetra.iyoga.student.tasks.SaveYuekeTasks;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;
import com.telvetra.iyoga.student.utils.ShowToast;

/** Books a time with the teacher of the Intent's id. */
public class ChooseTimeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_time);
		EditText time = findViewById(R.id.time);
		findViewById(R.id.submit).setOnClickListener(v -> {
			CustomerTYInfo info = new CustomerTYInfo();
			// The teacher id goes in the userId field, not in id.
			info.setUserId(getIntent().getStringExtra("id"));
			info.setToken(new SharePreferenceUtil(this, "userLogin").getToken());
			// The time is sent exactly as typed, with no parsing or check here.
			info.setTime(time.getText().toString());
			new SaveYuekeTasks(this).execute(info);
		});
	}

	public void callOkBack() {
		ShowToast.showShort(this, getString(R.string.booked));
		finish();
	}

	public void callFaileBack(String message) {
		ShowToast.showShort(this, message);
	}
}
