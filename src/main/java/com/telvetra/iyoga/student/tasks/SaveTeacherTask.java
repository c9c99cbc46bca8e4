/*
 * Sends a collect-teacher request off the UI thread for TeacherDetailPageActivity. doInBackground
 * turns the user id and token into a GET URL and sends it through HttpUtils_2. It returns "S" when
 * errcode is 0; otherwise it returns the server's errdesc or a fixed local message for an empty
 * body or a parse error. onPostExecute calls the activity's callback on "S" and toasts any other
 * text.
 */
package com.telvetra.iyoga.student.tasks;

import android.os.AsyncTask;

import com.telvetra.iyoga.student.activity.TeacherDetailPageActivity;
import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;
import com.telvetra.iyoga.student.sendinfo.CustomerTYInfo;
import com.telvetra.iyoga.student.utils.ShowToast;

import org.json.JSONObject;

public class SaveTeacherTask extends AsyncTask<String, String, String>{
	private TeacherDetailPageActivity saveactivity;
	public SaveTeacherTask(TeacherDetailPageActivity saveactivity) {
		this.saveactivity = saveactivity;
	}
	@Override
	protected String doInBackground(String... params) {
		String resultFlag = "";
		try {
			String requestUrl = "http://www.api-host.example/index.php/student/users/actionCollectTeacher/";
			CustomerTYInfo userInfo = new CustomerTYInfo();
			// params[0] is the user id and params[1] the token. These are the only two fields set
			// before the object is turned into the request URL.
			userInfo.setUserId(params[0]);
			userInfo.setToken(params[1]);
			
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
				// Nothing beyond errcode and errdesc is read, so success carries no data back to
				// the activity.
				if (errcode == 0) {// 返回错误码为0正确返回数据
					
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
		// Failures are shown here as a toast; the activity is only called on success.
		if (result.equals("S")) {
			saveactivity.callback();
		} else {
			ShowToast.showShort(saveactivity, result);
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
