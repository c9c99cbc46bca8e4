/*
 * Lists the cities of one province and hands the tapped one back. GetBankCityTasks gets the
 * provinceId extra and the token, in that order, and showListData fills the list and sets
 * RESULT_OK with the city's "id" and "name".
 */
package com.telvetra.iyoga.student.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.getinfo.CityInfo;
import com.telvetra.iyoga.student.tasks.GetBankCityTasks;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;
import com.telvetra.iyoga.student.utils.ShowToast;

import java.util.ArrayList;
import java.util.List;

/** The cities of the Intent's provinceId; a tap returns the city's id and name. */
public class BankCityListActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		new GetBankCityTasks(this).execute(getIntent().getStringExtra("provinceId"),
				new SharePreferenceUtil(this, "userLogin").getToken());
	}

	/**
	 * names follows listData's order, so a tapped position picks the matching CityInfo. The id
	 * comes from that object and the name from the same row.
	 */
	public void showListData(List<CityInfo> listData, int level) {
		List<String> names = new ArrayList<String>();
		for (CityInfo city : listData) {
			names.add(city.getCityName());
		}
		ListView list = findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener((parent, view, position, id) -> {
			setResult(RESULT_OK, new Intent().putExtra("id", listData.get(position).getCityId())
					.putExtra("name", names.get(position)));
			finish();
		});
	}

	/**
	 * Failures only toast, and the screen stays open with whatever list it already shows.
	 */
	public void callFailback(String message) {
		ShowToast.showShort(this, message);
	}
}
