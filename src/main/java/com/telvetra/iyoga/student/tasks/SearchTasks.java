/*
 * Searches for teachers off the UI thread and fills a list of TeacherInfo for SearchActivity.
 * doInBackground chooses the endpoint from searchType and builds the query from the caller's
 * object. When errcode is 0, it maps each element of the data array into a TeacherInfo.
 * onPostExecute passes the list to showListData on "S", or the message to callFailback otherwise.
 */
package com.telvetra.iyoga.student.tasks;

import android.os.AsyncTask;

import com.telvetra.iyoga.student.activity.SearchActivity;
import com.telvetra.iyoga.student.getinfo.TeacherInfo;
import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchTasks extends AsyncTask<Object, String, String>{
	/**
	 * Set once in the constructor and read only to choose the endpoint; per the inline note, 1
	 * means category and 2 means keyword.
	 */
	private int searchType;//1 类别 2 关键字
	private SearchActivity searchActivity;

	/**
	 * Filled on the background thread and read in onPostExecute after doInBackground finishes. An
	 * AsyncTask instance can only be executed once, so each search needs a new task and therefore
	 * a new list.
	 */
	private List<TeacherInfo> listData = new ArrayList<TeacherInfo>();

	public SearchTasks(SearchActivity searchActivity, int searchType) {// 填充actvity
		this.searchActivity = searchActivity;
		this.searchType = searchType;
	}

	@Override
	protected String doInBackground(Object... params) {
		String resultFlag;
		String requestUrl = "";
		try {
			
			// Both searchType values currently select the same endpoint; only the query built from
			// params[0] differs between them.
			if(this.searchType ==1){
				requestUrl = "http://www.api-host.example/index.php/categorys/searchTeacherByCaegory/";
			}else if(this.searchType ==2){
				requestUrl = "http://www.api-host.example/index.php/categorys/searchTeacherByCaegory/";
				
			}
			
			requestUrl = ResponseUtils.getResponseStr(requestUrl, params[0]);

			HttpUtils_2 httputils = new HttpUtils_2();
			httputils.getHttpClient();
			String result = httputils.doGet(requestUrl);

			if (!result.toString().equals("")) {
				// 将请求 的返回值转换成json数据
				JSONObject resultAllData = new JSONObject(result.toString());
				// 解析errcode
				int errcode = resultAllData.getInt("errcode");
				// 解析errdesc
				String errdesc = resultAllData.getString("errdesc");

				if (errcode == 0) {// 返回错误码为0正确返回数据
					JSONArray mJsonArray = resultAllData.getJSONArray("data");

					// Each element must be an object with all eleven keys read below. A missing
					// key aborts parsing, so no list is shown and callFailback receives the
					// parse-failure message.
					for (int k = 0; k < mJsonArray.length(); k++) {
						// A non-object element makes this cast throw, which also ends in the
						// catch.
						JSONObject jsonObject = (JSONObject) mJsonArray.opt(k);
						
						TeacherInfo info = new TeacherInfo();
						info.setId(jsonObject.getString("id"));
						info.setTeacherName(jsonObject.getString("name"));
						info.setTeachAge(jsonObject.getString("jiaoling"));
						info.setTedian(jsonObject.getString("tedian"));
						info.setShenfen(jsonObject.getString("shenfen"));
						info.setHeadicon(jsonObject.getString("avatar"));
						info.setConfirmCount(jsonObject.getString("total_authentication"));
						info.setMobile(jsonObject.getString("mobile"));
						info.setMinPrice(jsonObject.getString("min_price"));
						info.setMaxPrice(jsonObject.getString("max_price"));
						info.setDistance(jsonObject.getString("distance"));

						listData.add(info);
					}

					// An empty data array still yields "S", so showListData can receive an empty
					// list.
					resultFlag = "S";// 返回成功标识
				} else {
					resultFlag = errdesc;
				}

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
		if (result.equals("S")) {
			searchActivity.showListData(listData);
		} else {
			searchActivity.callFailback(result);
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
