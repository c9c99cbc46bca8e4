/*
 * Loads a category list off the UI thread for either of two screens. The constructor records
 * whether the given Context is a ClassificationActivity or a SecondClassificationActivity.
 * doInBackground builds the query from the caller's object and maps each element of the data array
 * into a ClassificationPojo. onPostExecute sends the list to whichever activity was recorded, or
 * shows the message as a toast on that activity.
 */
package com.telvetra.iyoga.student.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.telvetra.iyoga.student.activity.ClassificationActivity;
import com.telvetra.iyoga.student.activity.SecondClassificationActivity;
import com.telvetra.iyoga.student.getinfo.ClassificationPojo;
import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;
import com.telvetra.iyoga.student.utils.ShowToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取三级分类的Task 也可以加载 二级分类
 * @ClassName: SecondClassificationTask 
 *
 */
public class SecondClassificationTask extends AsyncTask<Object, String, String>{
	
	/**
	 * Written on the background thread and handed over whole in onPostExecute; the task instance
	 * runs once, so the list is never reused.
	 */
	private List<ClassificationPojo> listData = new ArrayList<ClassificationPojo>();
	
	private ClassificationActivity thirdActivity = null;
	private SecondClassificationActivity secondActivity = null;

	/**
	 * The activity type decides which field is set. For any other Context both fields stay null,
	 * and onPostExecute shows nothing.
	 */
	public SecondClassificationTask(Context context) {// 填充actvity
		if(context instanceof ClassificationActivity){
			this.thirdActivity = (ClassificationActivity)context;
		}
		
		if(context instanceof SecondClassificationActivity){
			this.secondActivity = (SecondClassificationActivity)context;
		}
		
	}

	
	@Override
	protected String doInBackground(Object... params) {
		String resultFlag;
		try {
			String requestUrl = "http://www.api-host.example/index.php/categorys/getCategoryList/";
			
			// params[0] is passed to getResponseStr unchanged, so the caller picks the category
			// level and parent sent in the query.
			requestUrl = ResponseUtils.getResponseStr(requestUrl, params[0]);

			HttpUtils_2 httputils = new HttpUtils_2();
			httputils.getHttpClient();
			String result = httputils.doGet(requestUrl);

			// No errcode is read here. Any non-empty body with a data array counts as success, and
			// a body without data fails in the catch.
			if (!result.toString().equals("")) {
				// 将请求 的返回值转换成json数据
				JSONObject resultAllData = new JSONObject(result.toString());
				
				JSONArray mJsonArray = resultAllData.getJSONArray("data");

					for (int k = 0; k < mJsonArray.length(); k++) {
						JSONObject jsonObject = (JSONObject) mJsonArray.opt(k);
						
						ClassificationPojo info = new ClassificationPojo();
										
						info.setId(jsonObject.getString("id"));
						info.setName(jsonObject.getString("name"));
						info.setHid(jsonObject.getString("hid"));
						// is_top and levels are read with getInt, so they must be numeric or
						// numeric strings; the other keys are read as strings. For example,
						// "levels":"3" still parses as 3.
						info.setIs_top(jsonObject.getInt("is_top"));
						info.setLevels(jsonObject.getInt("levels"));
						info.setShunxu(jsonObject.getString("shunxu"));
						info.setFileUrl(jsonObject.getString("fileurl2"));
						
						listData.add(info);
					}

					resultFlag = "S";// 返回成功标识
				
			} else {
				resultFlag = "服务器连接失败了,请稍后再试哦";
			}

		} catch (Exception e) {
			e.printStackTrace();
			resultFlag = "数据解析失败";
		}
		return resultFlag;
	}

	@Override
	protected void onPostExecute(String result) {
		// If both fields were set, thirdActivity would take priority and secondActivity would not
		// be called.
		if(this.thirdActivity != null){
			if (result.equals("S")) {
				thirdActivity.showListData(listData);
			} else {
				ShowToast.showShort(thirdActivity, result);
			}
		}else if(this.secondActivity != null){
			if (result.equals("S")) {
				secondActivity.showListData(listData);
			} else {
				ShowToast.showShort(secondActivity, result);
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
	}
}
