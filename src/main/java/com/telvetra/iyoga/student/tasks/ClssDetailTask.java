/*
 * Fetches one course's details in the background and hands the parsed result to
 * ClassDetailActivity on the UI thread. doInBackground builds the request from the course id and
 * parses the JSON reply into the three fields below. It returns "S" on success, or otherwise a
 * message string. onPostExecute calls showDetailData on "S" and passes any other value to
 * callFailback.
 */
package com.telvetra.iyoga.student.tasks;

import android.os.AsyncTask;

import com.telvetra.iyoga.student.activity.ClassDetailActivity;
import com.telvetra.iyoga.student.getinfo.ClassDeatailInfo;
import com.telvetra.iyoga.student.getinfo.ClssPhotos;
import com.telvetra.iyoga.student.getinfo.ClssPlanDetail;
import com.telvetra.iyoga.student.http.HttpUtils_2;
import com.telvetra.iyoga.student.http.ResponseUtils;
import com.telvetra.iyoga.student.sendinfo.CustomerTYInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClssDetailTask extends AsyncTask<String, String, String> {
	
	private ClassDetailActivity classDetailActivity;
	/**
	 * doInBackground fills this in place. Together with the two lists it is the result given to
	 * showDetailData, so it is only meaningful after a return of "S".
	 */
	private ClassDeatailInfo clssDetail = new ClassDeatailInfo();
	/**
	 * Gets one entry per element of the reply's "photos" array. An AsyncTask instance can run only
	 * once, so these lists never hold data from an earlier request.
	 */
	private List<ClssPhotos> photolist = new ArrayList<ClssPhotos>();
	private List<ClssPlanDetail> planlist = new ArrayList<ClssPlanDetail>();
	
	public ClssDetailTask(ClassDetailActivity classDetailActivity){
		this.classDetailActivity = classDetailActivity;
	}

	@Override
	protected String doInBackground(String... params) {
		String resultFlag;
		try {
			String requestUrl = "http://www.course-server.example/index.php/student/courses/getClassCourseDetail/" ; 
			CustomerTYInfo sendinfo = new CustomerTYInfo();
			// params[0] is the course id. Calling execute with no arguments throws here, and the
			// task ends with the parse-failure message.
			sendinfo.setCourseId(params[0]);
			requestUrl = ResponseUtils.getResponseStr(requestUrl, sendinfo);
			
			HttpUtils_2 httputils = new HttpUtils_2();
			httputils.getHttpClient();
			String result = httputils.doGet(requestUrl);
			
			// An empty body is reported as a connection failure and is never passed to the JSON
			// parser.
			if(!result.toString().equals("")){
				
				JSONObject resultAllData = new JSONObject(result.toString());
				int errcode = resultAllData.getInt("errcode");
				String errdesc = resultAllData.getString("errdesc");
				
				// Only errcode 0 counts as success. Any other code returns the server's errdesc
				// text, which callFailback then receives.
				if(errcode == 0){
					// "data", "course" and "teacher" are read as strings and parsed again, so each
					// key must be present. A missing key throws JSONException and the whole detail
					// is reported as a parse failure, even if earlier fields were already set.
					JSONObject resultdata = new JSONObject(resultAllData.getString("data"));
					
					JSONObject courseJson = new JSONObject(resultdata.getString("course"));
					clssDetail.setCourseId(courseJson.getString("id"));
					clssDetail.setClassNo(courseJson.getString("classNO"));
					clssDetail.setTitle(courseJson.getString("title"));
					clssDetail.setStuCount(courseJson.getInt("student_count"));
					clssDetail.setLeastcount(courseJson.getInt("least_student_count"));
					clssDetail.setClassPrice(courseJson.getString("now_price"));
					clssDetail.setClassType(courseJson.getInt("class_type"));
					clssDetail.setSubName(courseJson.getString("subjectName"));
					clssDetail.setPaycount(courseJson.getInt("hasPayments"));
					clssDetail.setFitPeople(courseJson.getString("optimum_pop"));//最优选人群
					clssDetail.setClassMethod(courseJson.getInt("class_method"));//上课方式
					clssDetail.setClassStatus(courseJson.getInt("enrol_status"));//上课状态
					clssDetail.setIntroduce(courseJson.getString("class_introduction"));//班级介绍
					clssDetail.setClassPrice(courseJson.getString("now_price"));//单价
					clssDetail.setTotaltime(courseJson.getString("hours"));//总课时
					
					JSONObject teacherJson = new JSONObject(resultdata.getString("teacher"));
					clssDetail.setTeacherId(teacherJson.getString("id"));
					clssDetail.setTeacherName(teacherJson.getString("name"));
					
					JSONArray photoArray = resultdata.getJSONArray("photos");
					for(int j = 0;j<photoArray.length();j++){
						JSONObject photoObject = (JSONObject)photoArray.opt(j);
						ClssPhotos mPhoto = new ClssPhotos();
						mPhoto.setSmallPic(photoObject.getString("picurl"));
						mPhoto.setOrginPic(photoObject.getString("orginurl"));
						photolist.add(mPhoto);
					}
					
					JSONObject addressJson = new JSONObject(resultdata.getString("address"));
					// An empty address object "{}" is accepted and leaves the address unset. A
					// missing "address" key fails the whole parse.
					if(!addressJson.toString().equals("{}")){
					clssDetail.setAddress(addressJson.getString("address"));
					}
					
					JSONObject planJson = new JSONObject(resultdata.getString("plan"));
					if(!planJson.toString().equals("{}")){
					clssDetail.setPlan(planJson.getString("title"));
					}
					
					JSONArray planArray = resultdata.getJSONArray("plan_details");
					for(int i=0;i<planArray.length();i++){
						JSONObject planObject = (JSONObject)planArray.opt(i);
						ClssPlanDetail plan = new ClssPlanDetail();
						plan.setPlanId(planObject.getString("id"));
						plan.setBeginTime(planObject.getString("begin_time"));
						plan.setEndTime(planObject.getString("end_time"));
						plan.setTitle(planObject.getString("title"));
						plan.setClssHours(planObject.getString("subject_spantime"));
						plan.setDate(planObject.getString("subject_date"));
						planlist.add(plan);
					}
					
					// onPostExecute compares against this marker with equals and treats every
					// other return value as an error text.
					resultFlag = "S";
				}else{
					resultFlag = errdesc;
				}
			}else{
				resultFlag = "服务器连接失败了,请稍后再试哦";
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, from the network call or from parsing, ends in this one fixed
			// message, and the fields may be left partly filled.
			resultFlag = "数据解析失败";
		}
		return resultFlag;
	}

	@Override
	protected void onPostExecute(String result) {
		if(result.equals("S")){
			classDetailActivity.showDetailData(clssDetail, photolist, planlist);
		}else{
			classDetailActivity.callFailback(result);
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
