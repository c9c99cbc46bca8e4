/*
 * Tests sign-in, registration, password reset and the menu's category button against the stub
 * server. The token is read back from the "userLogin" preferences file. Registration asks for a
 * code, waits until the app has filled it into the code field, and then submits. Each registration
 * uses its own mobile because the server, started once per JVM, keeps accounts between tests.
 */
package com.telvetra.iyoga.student;

import static com.telvetra.iyoga.student.CourseServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.telvetra.hewoxue.student.MenuActivity;
import com.telvetra.iyoga.student.activity.SecondClassificationActivity;
import com.telvetra.iyoga.student.login.ForgetPasswordActivity;
import com.telvetra.iyoga.student.login.LoginActivity;
import com.telvetra.iyoga.student.login.RegisterActivity;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Before
	public void startServer() throws Exception {
		start();
	}

	/**
	 * Returns null while nothing has been stored under the token key of that file.
	 */
	private static String token() {
		return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "userLogin").getToken();
	}

	private static String screen(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void savedLoginOpensMenuAndKeepsToken() {
		assertEquals(MenuActivity.class.getName(), screen(signIn("13800000000", "123456")));
		assertNotNull(token());
	}

	@Test
	public void wrongPasswordReopensLoginWithRefusal() {
		// signIn returns only once SkipActivity has started its next screen, so the refusal toast
		// is already recorded and can be read without waiting.
		assertEquals(LoginActivity.class.getName(), screen(signIn("13800000000", "654321")));
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
	}

	private static RegisterActivity register(String mobile, String password) {
		RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
		type(activity, R.id.mobile, mobile);
		type(activity, R.id.password, password);
		activity.findViewById(R.id.get_code).performClick();
		// The code is filled in only after the get-code request answers, so submitting earlier
		// would send an empty code.
		await(() -> activity.<EditText>findViewById(R.id.code).length() > 0);
		activity.findViewById(R.id.submit).performClick();
		return activity;
	}

	@Test
	public void registerWithSentCodeOpensMenu() {
		assertEquals(MenuActivity.class.getName(), screen(nextScreen(register("13900001111", "abc123"))));
		assertNotNull(token());
	}

	@Test
	public void registerRefusesWrongCodeAndKnownMobile() {
		RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
		type(activity, R.id.mobile, "13900002222");
		// The code is typed without asking for one, so the server rejects it.
		type(activity, R.id.code, "wrong");
		assertEquals("验证码错误", toastAfter(() -> activity.findViewById(R.id.submit).performClick()));
		// The whole register helper is wrapped because the refusal for a known mobile comes as a
		// toast after its submit.
		assertEquals("该手机号已注册", toastAfter(() -> register("13800000000", "x")));
	}

	@Test
	public void resetPasswordThenSignInWithIt() {
		// nextScreen waits until registration has finished before the reset starts.
		nextScreen(register("13900003333", "old111"));
		ForgetPasswordActivity activity = Robolectric.setupActivity(ForgetPasswordActivity.class);
		type(activity, R.id.mobile, "13900003333");
		type(activity, R.id.password, "new222");
		activity.findViewById(R.id.get_code).performClick();
		assertEquals("密码已重置", toastAfter(() -> activity.findViewById(R.id.submit).performClick()));
		// Signing in with the new password reaching the menu shows the server kept the reset.
		assertEquals(MenuActivity.class.getName(), screen(signIn("13900003333", "new222")));
	}

	@Test
	public void resetRefusesUnknownMobile() {
		ForgetPasswordActivity activity = Robolectric.setupActivity(ForgetPasswordActivity.class);
		type(activity, R.id.mobile, "13900009999");
		type(activity, R.id.password, "new222");
		assertEquals("该手机号未注册", toastAfter(() -> activity.findViewById(R.id.submit).performClick()));
	}

	@Test
	public void menuOpensTopCategories() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.findViewById(R.id.categories).performClick();
		Intent next = nextScreen(menu);
		assertEquals(SecondClassificationActivity.class.getName(), screen(next));
		// With no extras given, the category button opens the top level with id "0".
		assertEquals("0", next.getStringExtra("id"));
	}
}
