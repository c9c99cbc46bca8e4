/*
 * Loads the bank list with the saved token and shows the bank names. A tap returns that bank to
 * the screen that started this one for a result, as RESULT_OK with "id" and "name" extras.
 */
package com.telvetra.iyoga.moneybag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.getinfo.BankListInfo;
import com.telvetra.iyoga.student.tasks.GetBankListTsk;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/** The banks; a tap returns the bank's id and name. */
public class ChooseBankActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		new GetBankListTsk(this).execute(new SharePreferenceUtil(this, "userLogin").getToken());
	}

	/**
	 * names is built in the same order as listData, so a tapped row's position indexes both lists.
	 * An empty list leaves no row to tap.
	 */
	public void showBankList(List<BankListInfo> listData) {
		List<String> names = new ArrayList<String>();
		for (BankListInfo bank : listData) {
			names.add(bank.getBankName());
		}
		ListView list = findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener((parent, view, position, id) -> {
			setResult(RESULT_OK, new Intent().putExtra("id", listData.get(position).getBankId())
					.putExtra("name", names.get(position)));
			finish();
		});
	}
}
