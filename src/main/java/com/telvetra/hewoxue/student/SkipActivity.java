/*
 * Chooses the first screen. With a saved mobile it starts SkipTask with the stored mobile and
 * password; otherwise it opens login, which saves the credentials and relaunches this screen.
 */
package com.telvetra.hewoxue.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvetra.iyoga.student.login.LoginActivity;
import com.telvetra.iyoga.student.tasks.SkipTask;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;

/** The launcher: signs in with the saved mobile and password, or asks for them. */
public class SkipActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharePreferenceUtil spUtil = new SharePreferenceUtil(this, "userLogin");
		if (spUtil.getMobile() == null) {
			startLoginAcitivity();
		} else {
			new SkipTask(this).execute(spUtil.getMobile(), spUtil.getPassword());
		}
	}

	/**
	 * Both start methods finish this screen, so Back does not return to the launcher.
	 */
	public void startMenuAcitivity() {
		startActivity(new Intent(this, MenuActivity.class));
		finish();
	}

	public void startLoginAcitivity() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
}
