/*
 * Loads the city list for one province and passes it to BankCityListActivity. The province id
 * (params[0]) and the token (params[1]) go into an AddressInfo used to build the request. Each
 * element of the reply's "data" array becomes a CityInfo in listData. onPostExecute shows the list
 * on "S" and passes any other return value to callFailback.
 */
package com.telvetra.iyoga.student.tasks;

import android.os.AsyncTask;

import com.telvetra.iyoga.student.activity.BankCityListActivity;
import com.telvetra.iyoga.student.getinfo.AddressInfo;
import com.telvetra.iyoga.student.getinfo.CityInfo;
import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBankCityTasks extends AsyncTask<String, String, String> {

	/**
	 * Written only on the background thread and read in onPostExecute after a success.
	 */
	private List<CityInfo> listData = new ArrayList<CityInfo>();
	
	private BankCityListActivity cityListActivity;

	public GetBankCityTasks(BankCityListActivity cityListActivity) {
		this.cityListActivity = cityListActivity;
	}

	@Override
	protected String doInBackground(String... params) {
		String resultFlag = "";
		try {
			
			AddressInfo info = new AddressInfo();
			info.setToken(params[1]);
			info.setProvinceId(params[0]);
			String requestUrl = ResponseUtils.getResponseStr("http://www.course-server.example/index.php/usermoney/list_city/", info);
			
			HttpUtils_2 httputils = new HttpUtils_2();
			httputils.getHttpClient();

			String result = httputils.doGet(requestUrl);
			
			// No errcode is checked here. Any non-empty reply with a "data" array counts as
			// success, and a reply without one throws and becomes the parse-failure message.
			if(!result.toString().equals("")){
				
				JSONObject resultAllData = new JSONObject(result.toString());
				JSONArray mJsonArray = resultAllData.getJSONArray("data");
				// An empty array still returns "S", so the activity gets an empty list, not an
				// error.
				for(int k = 0;k<mJsonArray.length();k++){
					JSONObject jsonObject = (JSONObject)mJsonArray.opt(k);
					
					CityInfo cityInfo = new CityInfo();
					cityInfo.setCityId(jsonObject.getString("id"));
					cityInfo.setProvinceId(jsonObject.getString("province_id"));
					cityInfo.setCityName(jsonObject.getString("name"));
					listData.add(cityInfo);
				}
				resultFlag = "S";
			}else{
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
		if(result.equals("S")){
			cityListActivity.showListData(listData,2);
		}else{
			cityListActivity.callFailback(result);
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
