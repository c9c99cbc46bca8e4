/*
 * The main menu: it hosts a TableForOne fragment in R.id.table and opens the category tree,
 * teacher search and pay-password screens. The launching Intent's extras become the fragment's
 * arguments, so an "id" extra there is the booking the fragment confirms.
 */
package com.telvetra.hewoxue.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvetra.iyoga.moneybag.ConfirmPayPasswordActivity;
import com.telvetra.iyoga.student.R;
import com.telvetra.iyoga.student.activity.SearchActivity;
import com.telvetra.iyoga.student.activity.SecondClassificationActivity;
import com.telvetra.iyoga.student.activity.TableForOne;

public class MenuActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		// Add the fragment only on first creation. After recreation the fragment manager restores
		// it, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			TableForOne table = new TableForOne();
			table.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
			getFragmentManager().beginTransaction().add(R.id.table, table).commit();
		}
		findViewById(R.id.categories).setOnClickListener(
				v -> startActivity(new Intent(this, SecondClassificationActivity.class).putExtra("id", "0")));
		findViewById(R.id.search).setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
		findViewById(R.id.pay_password).setOnClickListener(
				v -> startActivity(new Intent(this, ConfirmPayPasswordActivity.class)));
	}
}
