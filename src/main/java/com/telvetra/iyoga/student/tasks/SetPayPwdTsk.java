/*
 * Sets a payment password off the UI thread for ConfirmPayPasswordActivity. The caller's request
 * object becomes a GET URL sent through HttpUtils_2. The JSON reply is reduced to "S" when errcode
 * is 0, or to the server's errdesc. A fixed local message covers an empty body or a parse error.
 * onPostExecute calls callback on "S" and callFailback with the text otherwise.
 */
package com.telvetra.iyoga.student.tasks;

import android.os.AsyncTask;

import com.telvetra.iyoga.moneybag.ConfirmPayPasswordActivity;
import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;

import org.json.JSONObject;

/**
 * 设置支付密码TASK
 * @ClassName: SetPayPwdTsk
 * 
 */
public class SetPayPwdTsk extends AsyncTask<Object, String, String> {

	private ConfirmPayPasswordActivity payPasswordActivity;

	public SetPayPwdTsk(ConfirmPayPasswordActivity payPasswordActivity) {// 填充actvity
		this.payPasswordActivity = payPasswordActivity;
	}

	@Override
	protected String doInBackground(Object... params) {
		String resultFlag;
		try {
			String requestUrl = "http://www.api-host.example/index.php/usermoney/add_zhifutixianpass/";
			// params[0] is passed unchanged, so whatever object the activity supplies decides the
			// fields sent. An empty params array ends in the catch.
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
		// 根据 成功 或 失败 来显示不同的布局
		if (result.equals("S")) {
			// Success carries no data; only errcode is checked, and the activity shows any failure
			// text through callFailback.
			payPasswordActivity.callback();
		} else {
			payPasswordActivity.callFailback(result);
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
