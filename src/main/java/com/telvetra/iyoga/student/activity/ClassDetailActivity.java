/*
 * Shows one class. ClssDetailTask is started with the "id" extra, and showDetailData fills a text
 * summary plus a list with one line per session.
 */
package com.telvetra.iyoga.student.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.getinfo.ClassDeatailInfo;
import com.telvetra.iyoga.student.getinfo.ClssPhotos;
import com.telvetra.iyoga.student.getinfo.ClssPlanDetail;
import com.telvetra.iyoga.student.tasks.ClssDetailTask;
import com.telvetra.iyoga.student.utils.ShowToast;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_detail);
		new ClssDetailTask(this).execute(getIntent().getStringExtra("id"));
	}

	/**
	 * R.string.class_detail takes seven arguments in this order: title, teacher, price, total
	 * time, address, plan and introduction. Reordering them here or in the resource shifts every
	 * value.
	 */
	public void showDetailData(ClassDeatailInfo detail, List<ClssPhotos> photos, List<ClssPlanDetail> plans) {
		((TextView) findViewById(R.id.detail)).setText(getString(R.string.class_detail, detail.getTitle(),
				detail.getTeacherName(), detail.getClassPrice(), detail.getTotaltime(), detail.getAddress(),
				detail.getPlan(), detail.getIntroduce()));
		List<String> lines = new ArrayList<String>();
		for (ClssPlanDetail plan : plans) {
			// Each plan becomes one row of date, begin time, end time and title. Rows keep the
			// plans' order, and an empty list gives an empty table.
			lines.add(getString(R.string.plan_line, plan.getDate(), plan.getBeginTime(), plan.getEndTime(), plan.getTitle()));
		}
		((ListView) findViewById(R.id.list)).setAdapter(
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
	}

	public void callFailback(String message) {
		ShowToast.showShort(this, message);
	}
}
