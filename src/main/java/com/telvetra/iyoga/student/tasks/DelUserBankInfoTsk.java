/*
 * Asks the server to delete a saved bank record and tells DelBankInfoActivity whether it worked.
 * params[0] goes unchanged to ResponseUtils.getResponseStr to build the request. An empty body or
 * any exception produces a fixed error text, and errcode 0 yields "S". onPostExecute sends "S" to
 * updateCallBack and any other text to callFailBack.
 */
package com.telvetra.iyoga.student.tasks;

import android.os.AsyncTask;

import com.telvetra.iyoga.moneybag.DelBankInfoActivity;
import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;

import org.json.JSONObject;

public class DelUserBankInfoTsk extends AsyncTask<Object, String, String> {
	
	private DelBankInfoActivity delBankInfoActivity;
	
	public DelUserBankInfoTsk(DelBankInfoActivity delBankInfoActivity){
		this.delBankInfoActivity =delBankInfoActivity;
	}

	@Override
	protected String doInBackground(Object... params) {
		
		String resultFlag = "";
		try {
			String requestUrl = "http://www.course-server.example/index.php/usermoney/delete_userbank/";
			requestUrl = ResponseUtils.getResponseStr(requestUrl, params[0]);
			HttpUtils_2 httputils = new HttpUtils_2();
			httputils.getHttpClient();
			String result = httputils.doGet(requestUrl);
			if(!result.toString().equals("")){
				
				JSONObject resultAllData = new JSONObject(result.toString());
				int errcode = resultAllData.getInt("errcode");
				String errdesc = resultAllData.getString("errdesc");
				
				if(errcode == 0){
					resultFlag ="S";
				}else{
					resultFlag = errdesc;
				}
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
	  		delBankInfoActivity.updateCallBack();
	  	}else{
	  		delBankInfoActivity.callFailBack(result);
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
