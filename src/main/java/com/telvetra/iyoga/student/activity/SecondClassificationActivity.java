/*
 * Walks the category tree. Each level loads the children of its "id" extra, starting from "0" sent
 * by the menu, and a tap opens nextScreen() with the tapped item's id. Here that screen is
 * ClassificationActivity, which overrides nextScreen() to return SearchActivity, so two taps end
 * in a search.
 */
package com.telvetra.iyoga.student.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.getinfo.ClassificationPojo;
import com.telvetra.iyoga.student.sendinfo.CustomerTYInfo;
import com.telvetra.iyoga.student.tasks.SecondClassificationTask;

import java.util.ArrayList;
import java.util.List;

/** The categories under the Intent's id; a tap opens the next level. */
public class SecondClassificationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		CustomerTYInfo info = new CustomerTYInfo();
		info.setId(getIntent().getStringExtra("id"));
		new SecondClassificationTask(this).execute(info);
	}

	/** The screen a tapped category opens. */
	protected Class<?> nextScreen() {
		return ClassificationActivity.class;
	}

	public void showListData(List<ClassificationPojo> listData) {
		List<String> names = new ArrayList<String>();
		for (ClassificationPojo item : listData) {
			names.add(item.getName());
		}
		ListView list = findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		// nextScreen() is looked up at tap time, so a subclass's override decides the target. The
		// extra carries the ClassificationPojo id, not the row position.
		list.setOnItemClickListener((parent, view, position, id) -> startActivity(
				new Intent(this, nextScreen()).putExtra("id", listData.get(position).getId())));
	}
}
