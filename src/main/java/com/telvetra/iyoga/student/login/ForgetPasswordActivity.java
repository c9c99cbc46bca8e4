/*
 * Password reset on the shared check-code layout. One button asks GetCheckCodeTask for a code for
 * the typed mobile, showcheckcode writes a code into the code box, and submit runs
 * FindPasswordTask with the mobile and the new password.
 */
package com.telvetra.iyoga.student.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.tasks.FindPasswordTask;
import com.telvetra.iyoga.student.tasks.GetCheckCodeTask;
import com.telvetra.iyoga.student.utils.ShowToast;

public class ForgetPasswordActivity extends Activity {

	/**
	 * Kept as a field, unlike the other views, because showcheckcode writes to it after onCreate.
	 */
	private EditText code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_code);
		EditText mobile = findViewById(R.id.mobile);
		EditText password = findViewById(R.id.password);
		code = findViewById(R.id.code);
		findViewById(R.id.get_code).setOnClickListener(
				v -> new GetCheckCodeTask(this).execute(mobile.getText().toString()));
		findViewById(R.id.submit).setOnClickListener(
				v -> new FindPasswordTask(this).execute(mobile.getText().toString(), password.getText().toString()));
	}

	public void showcheckcode(String checkCode) {
		code.setText(checkCode);
	}

	public void findPasswordcallback() {
		ShowToast.showShort(this, getString(R.string.password_reset));
		finish();
	}
}
