/*
 * Robolectric tests that walk the browsing screens against the stub course server: category
 * levels, teacher search, teacher detail, booking a time and class detail. Each test builds an
 * activity from string extras, then uses the CourseServer helpers to run the main looper until the
 * background task has answered. The tests check list lines, toasts and the intent of the next
 * screen. The expected texts and ids match only the server's seeded data.
 */
package com.telvetra.iyoga.student;

import static com.telvetra.iyoga.student.CourseServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.telvetra.iyoga.student.activity.ChooseTimeActivity;
import com.telvetra.iyoga.student.activity.ClassDetailActivity;
import com.telvetra.iyoga.student.activity.ClassificationActivity;
import com.telvetra.iyoga.student.activity.SearchActivity;
import com.telvetra.iyoga.student.activity.SecondClassificationActivity;
import com.telvetra.iyoga.student.activity.TeacherDetailPageActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * start() returns at once after its first call, so every test in the JVM shares one server and
	 * the state earlier tests left in it.
	 */
	@Before
	public void startServer() throws Exception {
		start();
	}

	/**
	 * Extras are read as key, value pairs, so open(X, "id", "2", "name", "n") puts id=2 and
	 * name=n; an odd count throws at extras[i + 1]. setup() takes the activity through create,
	 * start and resume, which starts its load task.
	 */
	private static <T extends Activity> T open(Class<T> screen, String... extras) {
		Intent intent = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Taps the first line of the screen's list; returns the screen that opens. */
	private static Intent tapFirst(Activity activity) {
		// The row view is passed as null; position 0 and id 0 pick the first line, and nextScreen
		// then waits until the click has started an activity.
		activity.<ListView>findViewById(R.id.list).performItemClick(null, 0, 0);
		return nextScreen(activity);
	}

	@Test
	public void categoryLevelsOpenTheNextLevelThenTheSearch() {
		SecondClassificationActivity second = open(SecondClassificationActivity.class, "id", "1");
		assertEquals(List.of("哈他瑜伽", "流瑜伽"), lines(second));
		Intent third = tapFirst(second);
		assertEquals(ClassificationActivity.class.getName(), third.getComponent().getClassName());
		// The tapped intent is used as-is to build the next level, so whatever extras the second
		// level set reach the third-level screen.
		ClassificationActivity classification = Robolectric.buildActivity(ClassificationActivity.class, third).setup().get();
		assertEquals(List.of("哈他初级", "哈他进阶"), lines(classification));
		Intent search = tapFirst(classification);
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		// The search intent carries the id of the tapped third-level line, which in the seed is 5.
		assertEquals("5", search.getStringExtra("id"));
	}

	@Test
	public void searchByCategoryAndByKeyword() {
		SearchActivity activity = open(SearchActivity.class, "id", "5");
		assertEquals(List.of("李静　120-200元　1.2km", "张敏　80-150元　3.5km"), lines(activity));
		ListView list = activity.findViewById(R.id.list);
		type(activity, R.id.keyword, "流瑜伽");
		activity.findViewById(R.id.search).performClick();
		// Clicking search starts a new task; polling until the list holds one line makes sure the
		// keyword result has replaced the earlier two-line result.
		await(() -> list.getCount() == 1);
		assertEquals("陈晨　200-300元　0.8km", list.getItemAtPosition(0));
		Intent detail = tapFirst(activity);
		assertEquals(TeacherDetailPageActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("id"));
		assertEquals("陈晨", detail.getStringExtra("name"));
	}

	@Test
	public void collectNeedsSignIn() {
		TeacherDetailPageActivity activity = open(TeacherDetailPageActivity.class, "id", "2", "name", "张敏");
		assertEquals("张敏", activity.<TextView>findViewById(R.id.name).getText().toString());
		// The first click comes before any sign-in and is refused. signIn stores a token, as
		// SignInTest checks, so the second click on the same screen succeeds.
		assertEquals("请先登录", toastAfter(() -> activity.findViewById(R.id.collect).performClick()));
		signIn("13800000000", "123456");
		assertEquals("收藏成功", toastAfter(() -> activity.findViewById(R.id.collect).performClick()));
	}

	@Test
	public void bookTimeRefusesEmptyTime() {
		signIn("13800000000", "123456");
		ChooseTimeActivity activity = open(ChooseTimeActivity.class, "id", "1");
		// With the time field still empty, submit is refused on the screen itself. After a time is
		// typed, success also finishes the activity.
		assertEquals("请选择约课时间", toastAfter(() -> activity.findViewById(R.id.submit).performClick()));
		type(activity, R.id.time, "2026-12-30 10:00");
		assertEquals("约课成功", toastAfter(() -> activity.findViewById(R.id.submit).performClick()));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void classDetailShowsCourseAndPlan() {
		ClassDetailActivity activity = open(ClassDetailActivity.class, "id", "1");
		assertEquals(List.of("2026-12-21　19:00-20:30　呼吸与站姿", "2026-12-28　19:00-20:30　前屈与扭转"), lines(activity));
		String detail = activity.<TextView>findViewById(R.id.detail).getText().toString();
		assertTrue(detail, detail.startsWith("哈他瑜伽入门班\n老师：李静\n价格：90元\n课时：8\n地址：北京市朝阳区建国路1号"));
		// Building the screen is wrapped in toastAfter because the unknown id 9 is reported by a
		// toast while the screen is loading.
		assertEquals("课程不存在", toastAfter(() -> open(ClassDetailActivity.class, "id", "9")));
	}
}
