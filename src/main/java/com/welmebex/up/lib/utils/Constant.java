/*
 * Holds values shared across the payment code: fixed integer result and payment status codes,
 * request URLs and paths, and mutable static fields for the current order, its detail, the
 * risk-control message set, the transaction number and signing inputs. The non-final fields start
 * null or at the values shown and are assigned elsewhere, so readers see whatever was last stored;
 * KeyUtils.getMD5Str(String) reads md5Key as its key.
 */
package com.welmebex.up.lib.utils;

import com.welmebex.up.lib.domain.Fsmessage;
import com.welmebex.up.lib.domain.OrderDetail;
import com.welmebex.up.lib.domain.OrderInfo;

public class Constant {
	// <!--请求正常-->
	public static final int SUCCESS = 200;
	//业务异常
	public static final int NET_FAILED = 201;
	// <!--token错误-->
	public static final int TOKEN_ERROR = 0;
	// <!--票发送的验证问题的正确答案错误-->
	public static final int TOKEN_IVR_CHECK_Q000 = 800;
	// 网络异常
	public static final int NET_ERROR = 202;

	public static final int PAY_FAILED = 1;
	public static final int PAY_SUCCESS = 2;
	public static final int PAY_CANCLE = 4;
	// 已提交
	public static final int PAY_SUBMITED = 5;
	// 请求url
	public static String IP = "https://pay.paygateway.example";

	// 风控信息集合
	public static Fsmessage fsMes = null;

	public static OrderInfo orderInfo = null;
	public static OrderDetail detail = null;

	public static String myTn;

	public static String desKey = "";
	public static String infoEncType = "1"; // 加密方式
	// 校验密钥
	public static String md5Key;
	public static String md5Info;
	public static String FLAG;
	public static String v_amont;
	public static String v_mid;
	public static String v_void;
	/**
	 * This and testurlOrderPush hold only paths, with no scheme or host, unlike the full URLs
	 * beside them.
	 */
	public static String testurlCreateOrder = "/customer/gb/pay_mobile_payment_direct.jsp";
	public static String testurlFsMessage = "https://api.paygateway.example/merchant/ack/mer_fraudservice_list.jsp";
	public static String testurlOrderPush = "/customer/gb/pay_mobile_payment_acp_ordersend.jsp";
	public static String urlSendMailTest = "http://203.0.113.10/customer/gb/pay_mobile_payment_quickpay_pay_mailsend.jsp";// 快捷支付，重发邮件
	public static boolean isFengKong = true;
	public static String urlKCIntro = "http://www.infoportal.example/views.do?nid=ff8080814612f27401466f1915aa0c6f&fiddd=4028808f1be96edf011be96f7b2d0001&&index_=1&rows=1";
	
}
