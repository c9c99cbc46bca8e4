/*
 * Fetches the list of banks the user can choose from and gives it to ChooseBankActivity.
 * ResponseUtils.getTokenResponse adds the token from params[0] to the request. Each "data" element
 * becomes a BankListInfo holding the id, the name and the "fileurl3" logo address. onPostExecute
 * shows the list on "S" and otherwise shows the error text as a toast.
 */
package com.telvetra.iyoga.student.tasks;

import android.os.AsyncTask;

import com.telvetra.iyoga.moneybag.ChooseBankActivity;
import com.telvetra.iyoga.student.getinfo.BankListInfo;
import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;
import com.telvetra.iyoga.student.utils.ShowToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBankListTsk extends AsyncTask<String, String, String> {
	
	private ChooseBankActivity chooseBankActivity;
	
	private List<BankListInfo> listData = new ArrayList<BankListInfo>();
	
	public GetBankListTsk(ChooseBankActivity chooseBankActivity){
		this.chooseBankActivity = chooseBankActivity;
	}

	@Override
	protected String doInBackground(String... params) {
	
		// Each branch returns directly instead of setting a result variable, so every path,
		// including the catch, must end in a return.
		try {
			String requestUrl = "http://www.course-server.example/index.php/usermoney/list_bank/";
			requestUrl = ResponseUtils.getTokenResponse(requestUrl, params[0]);
			
			HttpUtils_2 httputils = new HttpUtils_2();
			httputils.getHttpClient();
			String result = httputils.doGet(requestUrl);
			if(!result.toString().equals("")){
				
				JSONObject resultAllData = new JSONObject(result.toString());
				JSONArray mJsonArray = resultAllData.getJSONArray("data");
				
				// No errcode is read. A reply without "data" throws and is reported with the
				// parse-failure message, while an empty array gives an empty list and "S".
				for(int k = 0;k<mJsonArray.length();k++){
					JSONObject jsonObject = (JSONObject)mJsonArray.opt(k);
					BankListInfo bankinfo = new BankListInfo();
					bankinfo.setBankId(jsonObject.getString("id"));
					bankinfo.setBankName(jsonObject.getString("name"));
					bankinfo.setBanklogo(jsonObject.getString("fileurl3"));
					listData.add(bankinfo);
				}
				return "S";
				
			}else{
				return "服务器连接失败了,请稍后再试哦";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "数据解析失败";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if(result.equals("S")){
		  	chooseBankActivity.showBankList(listData);
		}else{
		  	ShowToast.showShort(chooseBankActivity, result);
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
