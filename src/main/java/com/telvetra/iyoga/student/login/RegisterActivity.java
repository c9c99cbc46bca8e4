/*
 * Registration on the same check-code layout as password reset. A code can be requested for the
 * typed mobile and filled in by showcheckcode, and submit runs RegisterTasks with the mobile,
 * password and code, in that order.
 */
package com.telvetra.iyoga.student.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.telvetra.hewoxue.student.MenuActivity;
import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.tasks.GetCheckCodeTask;
import com.telvetra.iyoga.student.tasks.RegisterTasks;

public class RegisterActivity extends Activity {

	/**
	 * Kept as a field so showcheckcode can fill it after onCreate.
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
		findViewById(R.id.submit).setOnClickListener(v -> new RegisterTasks(this).execute(
				mobile.getText().toString(), password.getText().toString(), code.getText().toString()));
	}

	public void showcheckcode(String checkCode) {
		code.setText(checkCode);
	}

	/**
	 * Goes straight to the menu, whatever result holds, and closes registration.
	 */
	public void callbackRegister(String result) {
		startActivity(new Intent(this, MenuActivity.class));
		finish();
	}
}
