/*
 * Logs a student in automatically off the UI thread for SkipActivity, using a stored mobile number
 * and password. On errcode 0 it writes the token and user id to the "userLogin" preferences and
 * saves the profile through CustomerUtil, as RegisterTasks does after registering. onPostExecute
 * opens the main menu on "S". Otherwise it toasts the message and opens the login screen.
 */
package com.telvetra.iyoga.student.tasks;

import android.os.AsyncTask;

import com.telvetra.hewoxue.student.SkipActivity;
import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;
import com.telvetra.iyoga.student.sendinfo.RegisterInfo;
import com.telvetra.iyoga.student.sendinfo.UserInfo;
import com.telvetra.iyoga.student.utils.CustomerUtil;
import com.telvetra.iyoga.student.utils.SharePreferenceUtil;
import com.telvetra.iyoga.student.utils.ShowToast;

import org.json.JSONObject;

/**
 * 自动登录
 * @ClassName: SkipTask 
 *
 */
public class SkipTask extends AsyncTask<String, String, String>{
	private SkipActivity skipactivity;
	private SharePreferenceUtil mSpUtil;
	public SkipTask(SkipActivity skipactivity) {// 填充actvity
		this.skipactivity = skipactivity;
		// Same preferences name as RegisterTasks, so a login here overwrites the token and user id
		// stored at registration.
		mSpUtil = new SharePreferenceUtil(skipactivity, "userLogin");
	}
	@Override
	protected String doInBackground(String... params) {
		
		String resultFlag = "";
		try {
			String requestUrl = "http://www.api-host.example/index.php/student/register/student_login/";
			RegisterInfo userInfo = new RegisterInfo();
			
			userInfo.setUsertype(2);
			// params must hold the mobile number then the password; unlike registration, no check
			// code is sent.
			userInfo.setMobile(params[0]);
			userInfo.setPassword(params[1]);
			requestUrl = ResponseUtils.getResponseStr(requestUrl,userInfo);
			
			HttpUtils_2 httputils = new HttpUtils_2();
			httputils.getHttpClient();
			String result = httputils.doGet(requestUrl);
			
			if(!result.toString().equals("")){
			// 将请求 的返回值转换成json数据
			JSONObject resultAllData =new JSONObject(result.toString());
			// 解析errcode
			int errcode = resultAllData.getInt("errcode");
			// 解析errdesc
			String errdesc = resultAllData.getString("errdesc");
				// The success path reads the same keys as RegisterTasks. Any missing key throws
				// and turns the result into the parse-failure message.
				if (errcode == 0) {// 返回错误码为0正确返回数据
					String data = resultAllData.getString("data");//解析数据集合
					// 解析data
					JSONObject resultdata = new JSONObject(data.toString());
						// 保存用户的token
						mSpUtil.setToken(resultdata.getString("token"));
						// The token is written here and again into UserInfo below, so both stores
						// hold the same value after a successful login.
						mSpUtil.setUserId(resultdata.getString("id"));
					
					UserInfo info =  new UserInfo();
					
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
					//保持用户的所有信息
					CustomerUtil.saveUserInfo(skipactivity, info);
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
		// 登陆成功后调用主页面
		if (result.equals("S")) {
			// 启动主页面
			skipactivity.startMenuAcitivity();
		} else {
			// 使用toast来提示用户错误信息
			ShowToast.showShort(skipactivity, result);
			// Every non-"S" result, including the local connection and parse messages, ends on the
			// login screen. One of the two navigation calls always runs.
			skipactivity.startLoginAcitivity();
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
