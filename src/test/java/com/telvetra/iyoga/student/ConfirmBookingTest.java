/*
 * Checks that the booking-confirm buttons on MenuActivity and YuekeDetailActivity report the
 * server's reply as a toast, after the seeded student has signed in before each test.
 */
package com.telvetra.iyoga.student;

import static com.telvetra.iyoga.student.CourseServer.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvetra.hewoxue.student.MenuActivity;
import com.telvetra.iyoga.student.order.YuekeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmBookingTest {

	@Before
	public void signInSeededStudent() throws Exception {
		// start() must come first, because signIn needs the server running.
		start();
		signIn("13800000000", "123456");
	}

	@Test
	public void menuConfirmsOneToOneBookingOnce() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
				new Intent().putExtra("id", "1")).setup().get();
		assertEquals("已确认约课", toastAfter(() -> menu.findViewById(R.id.confirm).performClick()));
		// A second click on the same booking gets a refusal, so the server records the
		// confirmation and accepts it only once.
		assertEquals("该预约已确认", toastAfter(() -> menu.findViewById(R.id.confirm).performClick()));
	}

	@Test
	public void yuekeDetailConfirmsClassBooking() {
		YuekeDetailActivity activity = Robolectric.buildActivity(YuekeDetailActivity.class,
				new Intent().putExtra("id", "2").putExtra("type", "2")).setup().get();
		assertEquals("已确认约课", toastAfter(() -> activity.findViewById(R.id.confirm).performClick()));
	}
}
