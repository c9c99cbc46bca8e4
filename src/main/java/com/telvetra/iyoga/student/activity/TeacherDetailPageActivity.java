/*
 * Shows a teacher from the "id" and "name" extras and offers two actions. Collect runs
 * SaveTeacherTask with the id and the saved token, and book opens ChooseTimeActivity with the same
 * id.
 */
package com.telvetra.iyoga.student.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.tasks.SaveTeacherTask;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;
import com.telvetra.iyoga.student.utils.ShowToast;

public class TeacherDetailPageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_detail);
		String id = getIntent().getStringExtra("id");
		((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
		findViewById(R.id.collect).setOnClickListener(
				v -> new SaveTeacherTask(this).execute(id, new SharePreferenceUtil(this, "userLogin").getToken()));
		findViewById(R.id.book).setOnClickListener(
				v -> startActivity(new Intent(this, ChooseTimeActivity.class).putExtra("id", id)));
	}

	/**
	 * Only toasts. The screen stays open, so collect can be pressed again and starts another
	 * request.
	 */
	public void callback() {
		ShowToast.showShort(this, getString(R.string.collected));
	}
}
