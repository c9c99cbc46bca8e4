/*
 * Finds teachers in two ways. Opened with an "id" extra, it searches that category at once (mode
 * 1); the search button runs a keyword search (mode 2). Results arrive through showListData, and a
 * tapped row opens TeacherDetailPageActivity.
 */
package com.telvetra.iyoga.student.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.getinfo.TeacherInfo;
import com.telvetra.iyoga.student.sendinfo.CustomerTYInfo;
import com.telvetra.iyoga.student.tasks.SearchTasks;
import com.telvetra.iyoga.student.utils.ShowToast;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Rows in ClassificationActivity set "id", but the menu's search button does not, so from
		// the menu the list stays empty until a keyword search.
		if (getIntent().hasExtra("id")) {
			CustomerTYInfo info = new CustomerTYInfo();
			info.setId(getIntent().getStringExtra("id"));
			new SearchTasks(this, 1).execute(info);
		}
		EditText keyword = findViewById(R.id.keyword);
		// Each tap starts a new request, and its result replaces the whole adapter.
		findViewById(R.id.search).setOnClickListener(v -> {
			CustomerTYInfo keywordInfo = new CustomerTYInfo();
			keywordInfo.setKeyword(keyword.getText().toString());
			new SearchTasks(this, 2).execute(keywordInfo);
		});
	}

	public void showListData(List<TeacherInfo> listData) {
		List<String> lines = new ArrayList<String>();
		for (TeacherInfo teacher : listData) {
			lines.add(getString(R.string.teacher_line, teacher.getTeacherName(), teacher.getMinPrice(),
					teacher.getMaxPrice(), teacher.getDistance()));
		}
		ListView list = findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));
		// The id and name travel as extras, so the detail screen shows the name without another
		// request.
		list.setOnItemClickListener((parent, view, position, id) -> startActivity(
				new Intent(this, TeacherDetailPageActivity.class).putExtra("id", listData.get(position).getId())
						.putExtra("name", listData.get(position).getTeacherName())));
	}

	public void callFailback(String message) {
		ShowToast.showShort(this, message);
	}
}
