/*
 * Sets the pay password. The two entries must match before SetPayPwdTsk is started with the
 * password and the saved token; callback and callFailback report the outcome as toasts.
 */
package com.telvetra.iyoga.moneybag;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.sendinfo.CustomerTYInfo;
import com.telvetra.iyoga.student.tasks.SetPayPwdTsk;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;
import com.telvetra.iyoga.student.utils.ShowToast;

public class ConfirmPayPasswordActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_password);
		EditText password = findViewById(R.id.password);
		EditText passwordAgain = findViewById(R.id.password_again);
		findViewById(R.id.submit).setOnClickListener(v -> {
			// This is an exact string comparison, so two empty fields count as equal and go on to
			// the request.
			if (!password.getText().toString().equals(passwordAgain.getText().toString())) {
				callFailback(getString(R.string.password_differs));
				return;
			}
			CustomerTYInfo info = new CustomerTYInfo();
			info.setPassword(password.getText().toString());
			info.setToken(new SharePreferenceUtil(this, "userLogin").getToken());
			new SetPayPwdTsk(this).execute(info);
		});
	}

	/**
	 * Success closes the screen. Failure only shows the message and leaves the form open for a
	 * retry.
	 */
	public void callback() {
		ShowToast.showShort(this, getString(R.string.pay_password_set));
		finish();
	}

	public void callFailback(String message) {
		ShowToast.showShort(this, message);
	}
}
