/*
 * Submits a password reset for a mobile number and reports back to ForgetPasswordActivity.
 * doInBackground puts params[0] as the mobile and params[1] as the new password into a
 * RegisterInfo and builds the request from it. A reply with errcode 0 becomes "S", and any other
 * code becomes the server's errdesc. onPostExecute calls findPasswordcallback on "S" and shows any
 * other result as a short toast.
 */
package com.telvetra.iyoga.student.tasks;

import android.os.AsyncTask;

import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;
import com.telvetra.iyoga.student.login.ForgetPasswordActivity;
import com.telvetra.iyoga.student.sendinfo.RegisterInfo;
import com.telvetra.iyoga.student.utils.ShowToast;

import org.json.JSONObject;

public class FindPasswordTask extends AsyncTask<String, String, String> {
	private ForgetPasswordActivity forgetPasswordActivity;

	public FindPasswordTask(ForgetPasswordActivity forgetPasswordActivity) {
		this.forgetPasswordActivity = forgetPasswordActivity;
	}

	@Override
	protected String doInBackground(String... params) {
		String resultFlag = "";
		try {
			
			String requestUrl = "http://www.course-server.example/index.php/users/find_password/" ; 
			
			RegisterInfo userInfo = new RegisterInfo();
			userInfo.setMobile(params[0]);
			userInfo.setNewpassword(params[1]);
			// doGet receives only the returned string, which replaces requestUrl, so that string
			// must carry every field set on userInfo.
			requestUrl = ResponseUtils.getResponseStr(requestUrl, userInfo);
			
			HttpUtils_2 httputils = new HttpUtils_2();
			httputils.getHttpClient();
			String result = httputils.doGet(requestUrl);
			
			// An empty reply is reported as a connection failure without being parsed.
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
	  		forgetPasswordActivity.findPasswordcallback();
	  	}else{
	  		ShowToast.showShort(forgetPasswordActivity, result);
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
