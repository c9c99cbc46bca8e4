/*
 * Tests the wallet screens: choosing a bank, listing a province's cities, deleting a card and
 * setting a pay password. Each test runs after the seeded student has signed in. The choosing
 * screens hand their pick back as a RESULT_OK intent and then finish.
 */
package com.telvetra.iyoga.student;

import static com.telvetra.iyoga.student.CourseServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.telvetra.iyoga.moneybag.ChooseBankActivity;
import com.telvetra.iyoga.moneybag.ConfirmPayPasswordActivity;
import com.telvetra.iyoga.moneybag.DelBankInfoActivity;
import com.telvetra.iyoga.student.activity.BankCityListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	@Before
	public void signInSeededStudent() throws Exception {
		start();
		signIn("13800000000", "123456");
	}

	/** Taps the line of the list; returns what the screen hands back. */
	private static Intent choose(Activity activity, int position) {
		// The position is passed as both list position and row id. The asserts require the tap
		// alone to finish the screen with a result.
		activity.<ListView>findViewById(R.id.list).performItemClick(null, position, position);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		return shadowOf(activity).getResultIntent();
	}

	@Test
	public void chooseBankReturnsTappedBank() {
		ChooseBankActivity activity = Robolectric.setupActivity(ChooseBankActivity.class);
		assertEquals(List.of("中国银行", "工商银行", "建设银行"), lines(activity));
		// Position 1 is the second bank line, whose id is 2.
		Intent bank = choose(activity, 1);
		assertEquals("2", bank.getStringExtra("id"));
		assertEquals("工商银行", bank.getStringExtra("name"));
	}

	@Test
	public void chooseCityListsThatProvinceOnly() {
		BankCityListActivity activity = Robolectric.buildActivity(BankCityListActivity.class,
				new Intent().putExtra("provinceId", "2")).setup().get();
		assertEquals(List.of("杭州", "宁波"), lines(activity));
		// Province 2 lists two cities; position 1 is the second, returned with id "4".
		Intent city = choose(activity, 1);
		assertEquals("4", city.getStringExtra("id"));
		assertEquals("宁波", city.getStringExtra("name"));
	}

	@Test
	public void deleteCardOnce() {
		Intent card = new Intent().putExtra("id", "1");
		DelBankInfoActivity activity = Robolectric.buildActivity(DelBankInfoActivity.class, card).setup().get();
		assertEquals("银行卡已删除", toastAfter(() -> activity.findViewById(R.id.delete).performClick()));
		assertTrue(activity.isFinishing());
		// A new screen built from the same intent asks again for card 1. The server has already
		// removed it, so this time the reply is the not-found toast.
		DelBankInfoActivity again = Robolectric.buildActivity(DelBankInfoActivity.class, card).setup().get();
		assertEquals("银行卡不存在", toastAfter(() -> again.findViewById(R.id.delete).performClick()));
	}

	@Test
	public void payPasswordNeedsTwoEqualEntries() {
		ConfirmPayPasswordActivity activity = Robolectric.setupActivity(ConfirmPayPasswordActivity.class);
		type(activity, R.id.password, "246810");
		type(activity, R.id.password_again, "246811");
		// The two entries differ in their last digit, so submit is refused and the screen stays
		// open. After the second field is corrected, success finishes it.
		assertEquals("两次输入的密码不一致", toastAfter(() -> activity.findViewById(R.id.submit).performClick()));
		type(activity, R.id.password_again, "246810");
		assertEquals("支付密码设置成功", toastAfter(() -> activity.findViewById(R.id.submit).performClick()));
		assertTrue(activity.isFinishing());
	}
}
