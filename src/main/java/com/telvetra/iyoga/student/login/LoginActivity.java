/*
 * Login form: it saves the typed mobile and password to the "userLogin" preferences and restarts
 * SkipActivity, which signs in from those saved values.
 */
package com.telvetra.iyoga.student.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.telvetra.hewoxue.student.SkipActivity;
import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;

public class LoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		EditText mobile = findViewById(R.id.mobile);
		EditText password = findViewById(R.id.password);
		findViewById(R.id.login).setOnClickListener(v -> {
			// Saving must come before starting SkipActivity, because that screen reads the stored
			// mobile and password in its onCreate. Finishing keeps this form off the back stack.
			new SharePreferenceUtil(this, "userLogin").setLogin(mobile.getText().toString(), password.getText().toString());
			startActivity(new Intent(this, SkipActivity.class));
			finish();
		});
		findViewById(R.id.register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
		findViewById(R.id.forget).setOnClickListener(v -> startActivity(new Intent(this, ForgetPasswordActivity.class)));
	}
}
