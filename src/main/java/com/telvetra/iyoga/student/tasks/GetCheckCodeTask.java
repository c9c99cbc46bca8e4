/*
 * Requests a verification code for a mobile number and passes the returned value to the
 * registration or forgot-password screen that started the task. The constructor stores the Context
 * in whichever activity field matches its type. doInBackground stores the reply's "data" string in
 * check_code and returns "S". onPostExecute passes check_code to showcheckcode, or shows the error
 * as a toast.
 */
package com.telvetra.iyoga.student.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;
import com.telvetra.iyoga.student.login.ForgetPasswordActivity;
import com.telvetra.iyoga.student.login.RegisterActivity;
import com.telvetra.iyoga.student.sendinfo.RegisterInfo;
import com.telvetra.iyoga.student.utils.ShowToast;

import org.json.JSONObject;

public class GetCheckCodeTask extends AsyncTask<String, String, String>{

	private RegisterActivity registeractivity;
	private ForgetPasswordActivity forgetPassActivity;
	/**
	 * Starts empty and is set only when a reply parses, so showcheckcode never receives a value
	 * from a failed request.
	 */
	private String check_code = "";
	/**
	 * A Context of neither activity type leaves both fields null, and onPostExecute then reports
	 * nothing.
	 */
	public GetCheckCodeTask(Context context){
		if(context instanceof RegisterActivity){
			registeractivity = (RegisterActivity)context;
		}
		if(context instanceof ForgetPasswordActivity){
			forgetPassActivity = (ForgetPasswordActivity)context;
		}
	}

	@Override
	protected String doInBackground(String... params) {
		
		String resultFlag = "";
		try {
			String requestUrl = "http://www.course-server.example/index.php/app/register/send_roundstr/" ;
			RegisterInfo regiInfo = new RegisterInfo();
			regiInfo.setMobile(params[0]);
			requestUrl = ResponseUtils.getResponseStr(requestUrl, regiInfo);
			
			HttpUtils_2 httputils = new HttpUtils_2();
			httputils.getHttpClient();
			String result = httputils.doGet(requestUrl);
			if(!result.toString().equals("")){
				
				JSONObject resultAllData = new JSONObject(result.toString());
				// No errcode is checked. "data" must be readable by getString, otherwise the task
				// returns the parse-failure message.
				check_code   = resultAllData.getString("data");
				resultFlag ="S";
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
		if(registeractivity!=null){
			if(result.equals("S")){
				registeractivity.showcheckcode(check_code);
			}else{
				ShowToast.showShort(registeractivity, result);
			}
		}
		if(forgetPassActivity!=null){
			if(result.equals("S")){
				forgetPassActivity.showcheckcode(check_code);
			}else{
				ShowToast.showShort(forgetPassActivity, result);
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
