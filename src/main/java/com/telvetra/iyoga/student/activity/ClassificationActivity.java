package com.telvetra.iyoga.student.activity;

/** The last level of categories: a tap searches the teachers of that category. */
public class ClassificationActivity extends SecondClassificationActivity {

	/**
	 * Ends the category chain: a tap here opens SearchActivity instead of another level.
	 */
	@Override
	protected Class<?> nextScreen() {
		return SearchActivity.class;
	}
}
