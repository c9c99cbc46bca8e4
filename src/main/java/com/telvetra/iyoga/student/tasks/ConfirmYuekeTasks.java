/*
 * Sends a confirmation request for one booking and reports the outcome to the screen that created
 * the task. doInBackground picks one of two endpoints from params[1], then sends params[0] as the
 * id and params[2] as the token. It returns "S" when errcode is 0, and otherwise the server's
 * errdesc or a fixed failure message. onPostExecute calls confirmBack on "S" and otherwise shows
 * the text as a toast.
 */
package com.telvetra.iyoga.student.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.telvetra.iyoga.student.activity.TableForOne;
import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;
import com.telvetra.iyoga.student.order.YuekeDetailActivity;
import com.telvetra.iyoga.student.sendinfo.CustomerTYInfo;
import com.telvetra.iyoga.student.utils.ShowToast;

import org.json.JSONObject;

public class ConfirmYuekeTasks extends AsyncTask<String, String, String>{
	
	private TableForOne tabActivity;
	private YuekeDetailActivity yuekeActivity;
	
	/**
	 * The Context must be a YuekeDetailActivity, or the cast throws ClassCastException. Each
	 * constructor sets only one of the two activity fields.
	 */
	public ConfirmYuekeTasks(Context confirmactivity){
		yuekeActivity =(YuekeDetailActivity)confirmactivity;
	}
	
	public ConfirmYuekeTasks(TableForOne confirmactivity){
		this.tabActivity =confirmactivity;
	}

	@Override
	protected String doInBackground(String... params) {
		
		String resultFlag = "";
		try {
			String requestUrl ;
			// A params[1] of "1" selects the first endpoint, and any other value, such as "2",
			// selects the second. Fewer than three params throws and ends in the parse-failure
			// message.
			if(params[1].equals("1")){
				requestUrl = "http://www.course-server.example/index.php/student/orders/ok_yueke/";
			}else{
				requestUrl = "http://www.course-server.example/index.php/student/orders/ok_yuekeCourse/";
			}
			CustomerTYInfo confirmInfo = new CustomerTYInfo();
			confirmInfo.setId(params[0]);
			confirmInfo.setToken(params[2]);
			requestUrl = ResponseUtils.getResponseStr(requestUrl, confirmInfo);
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
		// Each block checks its own field for null, so at most one of them runs.
		if(tabActivity!=null){
		  	if(result.equals("S")){
		  		tabActivity.confirmBack();
		  	}else{
		  		ShowToast.showShort(tabActivity.getActivity(),result);
		  	}
		}
		if(yuekeActivity!=null){
			  	if(result.equals("S")){
			  		yuekeActivity.confirmBack();
			  	}else{
			  		ShowToast.showShort(yuekeActivity,result);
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
