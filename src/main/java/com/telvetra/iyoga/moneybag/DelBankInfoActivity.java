/*
 * Deletes one bank card on a tap. The card id comes from the Intent's "id" extra and the token
 * from the "userLogin" preferences, and both are read when the button is pressed.
 */
package com.telvetra.iyoga.moneybag;

import android.app.Activity;
import android.os.Bundle;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.sendinfo.CustomerTYInfo;
import com.telvetra.iyoga.student.tasks.DelUserBankInfoTsk;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;
import com.telvetra.iyoga.student.utils.ShowToast;

/** Deletes the bank card of the Intent's id. */
public class DelBankInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_del_bank);
		findViewById(R.id.delete).setOnClickListener(v -> {
			CustomerTYInfo info = new CustomerTYInfo();
			info.setId(getIntent().getStringExtra("id"));
			info.setToken(new SharePreferenceUtil(this, "userLogin").getToken());
			new DelUserBankInfoTsk(this).execute(info);
		});
	}

	/**
	 * Success toasts and closes the screen, while callFailBack toasts the message and keeps the
	 * screen open for another try.
	 */
	public void updateCallBack() {
		ShowToast.showShort(this, getString(R.string.deleted));
		finish();
	}

	public void callFailBack(String message) {
		ShowToast.showShort(this, message);
	}
}
