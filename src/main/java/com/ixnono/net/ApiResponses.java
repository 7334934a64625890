/*
 * Translates the server's JSON replies into text for the user. A static table maps stateCode
 * values such as error-018 to Chinese messages, isSuccess checks a reply's stateCode, and
 * parseErrorMessage picks the text to show for a failed reply. It also builds a fixed list of
 * community areas from two parallel arrays. All state is static and is filled once when the class
 * loads, so every method can be called without setup.
 */
package com.ixnono.net;

import android.util.Log;

import com.ixnono.entity.AreaInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponses {
	/**
	 * Filled in the static block below. Codes that are not listed, such as error-060 and
	 * error-061, fall back to the unknown-error text in getErrorMessage.
	 */
	private static HashMap<String, String> errorMessages = new HashMap<String, String>();
	/**
	 * Parallel to areaIds: the name at index i pairs with the id at the same index, so both arrays
	 * must keep the same length and order.
	 */
	private static String[] areaNames = { "合作社区", "石羊社区", "桂溪社区", "芳草社区", "肖家河社区",
			"中和社区", "西园社区" };
	private static int[] areaIds = { 1, 2, 3, 4, 5, 6, 7 };
	static {
		errorMessages.put("error-001", "获取系统最新版本信息失败");
		errorMessages.put("error-002", "获取社区列表失败");
		errorMessages.put("error-003", "非法的参数");
		errorMessages.put("error-004", "无效的参数");
		errorMessages.put("error-005", "获取系统消息失败");
		errorMessages.put("error-006", "获取资讯列表失败");
		errorMessages.put("error-007", "获取资讯失败");
		errorMessages.put("error-008", "消息推送失败");
		errorMessages.put("error-009", "参数缺失");
		errorMessages.put("error-010", "没有医生列表信息");
		errorMessages.put("error-011", "加载医生排班表失败");
		errorMessages.put("error-012", "您未在该社区建立个人档案，请前往社区咨询办理");
		errorMessages.put("error-013", "预约挂号失败");
		errorMessages.put("error-014", "你还未进行预约，请先预约");
		errorMessages.put("error-015", "取消预约失败");
		errorMessages.put("error-016", "获取就诊记录失败");
		errorMessages.put("error-017", "帐号不存在，请先注册");
		errorMessages.put("error-018", "密码错误");
		errorMessages.put("error-019", "非法的设备参数");
		errorMessages.put("error-020", "帐号已经存在，请重新填写");
		errorMessages.put("error-021", "无效的姓名");
		errorMessages.put("error-022", "无效的身份证号码");
		errorMessages.put("error-023", "无效的电话号码");
		errorMessages.put("error-024", "无效的性别");
		errorMessages.put("error-025", "无效的天府通号");
		errorMessages.put("error-026", "无效的社区");
		errorMessages.put("error-027", "无效的邮箱");
		errorMessages.put("error-028", "无效的出生日期");
		errorMessages.put("error-029", "无效的积分");
		errorMessages.put("error-030", "帐号密码有效长度6-18位");
		errorMessages.put("error-031", "修改密码失败");
		errorMessages.put("error-032", "您未登录，请先登录");
		errorMessages.put("error-033", "修改个人信息失败");
		errorMessages.put("error-034", "注册失败");
		errorMessages.put("error-035", "退出登录失败");
		errorMessages.put("error-036", "请先完善个人信息");
		errorMessages.put("error-037", "建档审核未通过");
		errorMessages.put("error-038", "已是建档用户，无需再次审核");
		errorMessages.put("error-039", "查询个人档案失败");
		errorMessages.put("error-040", "您已经挂号，请查看挂号通知单");
		errorMessages.put("error-041", "只能获取未来一周的医生排班信息");
		errorMessages.put("error-042", "获取药品列表失败");
		errorMessages.put("error-043", "获取药品信息列表失败");
		errorMessages.put("error-044", "没有医生评价信息");
		errorMessages.put("error-045", "评价失败");
		errorMessages.put("error-046", "已经评价");
		errorMessages.put("error-047", "由于您多次爽约，已被系统纳入黑名单");
		errorMessages.put("error-048", "读取社区经纬度信息失败");
		errorMessages.put("error-049", "系统繁忙，请稍后再试");
		errorMessages.put("error-050", "获取验证码失败");
		errorMessages.put("error-051", "验证码错误");
		errorMessages.put("error-052", "未查询到接种信息");
		errorMessages.put("error-053", "获取医生的所有评价信息失败");
		errorMessages.put("error-054", "账户、密码只能包含数字或字母,且字母开头");
		errorMessages.put("error-055", "你已经是建档用户");
		errorMessages.put("error-056", "无效的名族");
		errorMessages.put("error-057", "该身份证已被注册");
		errorMessages.put("error-058", "该日无指标记录");
		errorMessages.put("error-059", "今日提交已达上限");
		errorMessages.put("error-062", "请勿反复登录");
		errorMessages.put("error-063", "图片过大,请上传100kb以内的图片");
		errorMessages.put("error-064", "上传头像失败");
		errorMessages.put("error-065", "图片格式错误");
		errorMessages.put("error-068", "正在审核中");
		errorMessages.put("error-069", "已审核通过");
	 	errorMessages.put("error-070", "审核未通过");
	 	errorMessages.put("error-071", "审核未失败");
	 	errorMessages.put("error-072", "建档失败");
		errorMessages.put("error-073", "提交成功，请等待审核");
		errorMessages.put("error-074", "提交失败");
		errorMessages.put("error-075", "您已在社区建立临时档案,请进行身份审核");
		errorMessages.put("error-076", "您建立了社区临时档案，只能进行预约功能");
		errorMessages.put("error-077", "平台已帮您建立了临时档案,只能进行预约功能");
		errorMessages.put("error-078", "您还不是平台正式用户，请先进行一次预约");
		errorMessages.put("error-079", "预约失败，请检查信息是否完善");
		errorMessages.put("error-080", "没有数据");
		errorMessages.put("error-081", "请先前往医院临柜");
	}

	/**
	 * Returns the table entry for the code, or 未知错误 when the code is absent or null, so callers
	 * never get null back.
	 */
	public static String getErrorMessage(String errorCode) {
		String result = new String();
		result = errorMessages.get(errorCode);
		if (result == null) {
			result = new String("未知错误");
		}
		return result;
	}

	/**
	 * Builds a new list on each call, with one AreaInfo per index of areaIds. Adding an id without
	 * a matching name would throw ArrayIndexOutOfBoundsException.
	 */
	public static List<AreaInfo> getAreaList() {
		List<AreaInfo> areaInfoList = new ArrayList<AreaInfo>();
		for (int i = 0; i < areaIds.length; i++) {
			AreaInfo info = new AreaInfo();
			info.setAreaName(areaNames[i]);
			info.setAreaId(areaIds[i]);
			areaInfoList.add(info);
		}
		return areaInfoList;
	}

	/**
	 * A reply counts as successful when its stateCode contains the text success anywhere.
	 * Unparsable JSON or a missing stateCode leaves result as an empty string, so the method
	 * returns false instead of throwing.
	 */
	public static boolean isSuccess(String reponse) {
		String result = new String();
		try {
			result = new JSONObject(reponse).getString("stateCode");
			Log.e("result", result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (result.contains("success")) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Returns null for a successful reply. Otherwise an errorMsg sent by the server wins; without
	 * one, the stateCode is looked up in the table. For example, a reply whose stateCode is
	 * error-018 and that has no errorMsg yields 密码错误, and an unlisted code yields 未知错误.
	 */
	public static String parseErrorMessage(String res) {
		if (isSuccess(res)) {
			return null;
		} else {
			String reason=null;
			try {
				// getString throws when errorMsg is absent, which leaves reason null and moves on
				// to the stateCode lookup.
				reason = new JSONObject(res).getString("errorMsg");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			if (reason!=null) {
				
				return reason;
			}
			String errorCode = new String();
			try {
				// If stateCode is missing too, errorCode stays empty and the lookup returns the
				// unknown-error text.
				errorCode = new JSONObject(res).getString("stateCode");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String errorMsg = ApiResponses
					.getErrorMessage(errorCode);
			if (errorMsg != null) {
				return errorMsg;
			}
			return "未知错误";
		}
	}
	
}
