/*
 * Registers a student account off the UI thread and reports the result back to RegisterActivity.
 * doInBackground puts the mobile number, password and check code into a RegisterInfo and builds a
 * GET URL from it. It sends the request through HttpUtils_2. When errcode is 0, it stores the
 * returned token and id in the "userLogin" preferences and saves the full profile through
 * CustomerUtil. It returns "S" on success or a message string otherwise. onPostExecute then either
 * calls callbackRegister or shows that message as a toast.
 */
package com.telvetra.iyoga.student.tasks;

import android.os.AsyncTask;

import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;
import com.telvetra.iyoga.student.login.RegisterActivity;
import com.telvetra.iyoga.student.sendinfo.RegisterInfo;
import com.telvetra.iyoga.student.sendinfo.UserInfo;
import com.telvetra.iyoga.student.utils.CustomerUtil;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;
import com.telvetra.iyoga.student.utils.ShowToast;

import org.json.JSONObject;

public class RegisterTasks extends AsyncTask<String, String, String> {
	private RegisterActivity registeractivity;
	/**
	 * Uses the same "userLogin" preferences name as SkipTask, which writes the token and user id
	 * through the same setters.
	 */
	private SharePreferenceUtil mSpUtil;

	public RegisterTasks(RegisterActivity registeractivity) {// 填充actvity
		this.registeractivity = registeractivity;
		mSpUtil = new SharePreferenceUtil(registeractivity, "userLogin");
	}

	@Override
	protected String doInBackground(String... params) {
		String resultFlag = "";
		try {	
			String requestUrl = "http://www.api-host.example/index.php/student/register/register_student/";
			RegisterInfo regiInfo = new RegisterInfo();
			
			// params must hold at least three strings in this order: mobile, password, check code.
			// With fewer, the index throws and the catch returns the parse-failure message.
			regiInfo.setMobile(params[0]);
			regiInfo.setPassword(params[1]);
			regiInfo.setCheckCode(params[2]);//验证码 短信验证
			// User type 2 is also what SkipTask sends when logging in. The email is always sent as
			// an empty string.
			regiInfo.setUsertype(2);
			regiInfo.setEmail("");
			// The string returned here replaces requestUrl and is exactly what doGet requests, so
			// every RegisterInfo field above must be set before this call.
			requestUrl = ResponseUtils.getResponseStr(requestUrl,regiInfo);
			
			HttpUtils_2 httputils = new HttpUtils_2();
			httputils.getHttpClient();
			String result = httputils.doGet(requestUrl);
			
			// An empty body is reported as a connection failure. A body that is not JSON, or that
			// lacks errcode or errdesc, throws and ends in the catch instead.
			if(!result.toString().equals("")){
			// 将请求 的返回值转换成json数据
			JSONObject resultAllData =new JSONObject(result.toString());
			// 解析errcode
			int errcode = resultAllData.getInt("errcode");
			// 解析errdesc
			String errdesc = resultAllData.getString("errdesc");
				if (errcode == 0) {// 返回错误码为0正确返回数据
					// data is read as a string and parsed again as its own object. Every key read
					// below must be present, or the whole registration returns the parse-failure
					// message.
					String data = resultAllData.getString("data");//解析数据集合
					// 解析data
					JSONObject resultdata = new JSONObject(data.toString());
					
						mSpUtil.setToken(resultdata.getString("token"));
						mSpUtil.setUserId(resultdata.getString("id"));
					
						UserInfo info = new UserInfo();
						
						info.setId(resultdata.getString("id"));
						info.setRealName(resultdata.getString("name"));
						info.setHeadicon(resultdata.getString("avatar"));
						info.setNickname(resultdata.getString("username"));
						info.setBirthday(resultdata.getString("dob"));
						info.setChannelId(resultdata.getString("channel_id"));
						info.setMobile(resultdata.getString("mobile"));
						info.setSex(resultdata.getString("sex"));
						info.setCity(resultdata.getString("city"));
						info.setToken(resultdata.getString("token"));
						
						CustomerUtil.saveUserInfo(registeractivity, info);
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
	// 此方法在doInBackground方法后运行 该方法运行在UI线程中，可以执行更新ui的代码
	@Override
	protected void onPostExecute(String result) {
		// Only the exact flag "S" counts as success. The server's errdesc and both local messages
		// all go to the toast.
		if (result.equals("S")) {
			registeractivity.callbackRegister(result);
		} else {
			ShowToast.showShort(registeractivity, result);
		}

		super.onPostExecute(result);
	}
	// 在一开始调用execute()方法时调用
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	// 在doInBackground()方法中处理数据的方法改为调用publishProgress(string)方法，才可以执行
	@Override
	protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}
