/*
 * Hosts the Cocos2d-x game and connects it to the payment, statistics and ad SDKs. onCreate stores
 * the instance in actInstance, sets up the payment manager and the ads, and registers the ads both
 * here and in AdShowUtils. Static methods such as paySends and showBanner reach the live instance
 * through actInstance and post to its mHandler, which runs each request on the main thread. A
 * purchase goes out with code 1012 and its result comes back as code 113, ending in
 * nativePaySuccess. onCreateView also reads the signing certificate and keeps its public key
 * modulus for getKey.
 */
package com.solmerex.cmge.org.popstar.xl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cmge.ad.adView.AdType;
import com.cmge.ad.adView.AdView;
import com.cmge.ad.adView.BannerAdView;
import com.cmge.ad.adView.NotificationAd;
import com.dataeye.DCAgent;
import com.galvalio.pay.SDKManager;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class gameStart extends Cocos2dxActivity {

	public static final String STRING_PAY_STATUS = "pay_status";
	public static final String STRING_PAY_PRICE = "pay_price";
	public static final String STRING_MSG_CODE = "msg_code";
	public static final String STRING_CHARGE_STATUS = "3rdpay_status";
	public static final String STRING_ERROR_CODE = "error_code";

	private static final String BANNER_AD_ID = "YOUR_BANNER_AD_ID"; // Banner广告的位置ID
	private static final String NOTIFICATION_AD_ID = "YOUR_NOTIFICATION_AD_ID"; // 推送广告的位置ID
	private static final String INSERT_AD_ID = "YOUR_INSERT_AD_ID"; // 伪插屏广告的位置ID
	private static final String FULL_AD_ID = "YOUR_FULL_AD_ID"; // 全屏广告的位置ID

	/**
	 * This is static so the static methods can reach the current activity; it is null until
	 * onCreate runs, and afterwards it points to the most recently created instance.
	 */
	public static gameStart actInstance;
	private SDKManager sdkManager;
	 private String signEnCode = "81A518D1E4C4BF5B71CBD43959322032";//应用签名MD5值(String)
	/**
	 * getPublicKey fills this during onCreateView and getKey returns it; it stays empty until
	 * then, or if certificate parsing fails.
	 */
	private static String SignString = "";//应用签名证书公钥的模数（String）
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 //支付SDK
	 sdkManager = SDKManager.getInstance(this);
	 actInstance=this;
	 
	DCAgent.setReportMode(1); //统计上报模式
	 
	 //广告初始化
		FrameLayout.LayoutParams rl_id_lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);	//Banner广告控件布局
				// Places the full-width banner container at the top edge of the inherited
				// framelayout.
				rl_id_lp.gravity = Gravity.TOP;	
				RelativeLayout rl_id = new RelativeLayout(this);
				rl_id.setLayoutParams(rl_id_lp);
				framelayout.addView(rl_id);
		 BannerAdView banner = new BannerAdView(this, BANNER_AD_ID);
		 rl_id.addView(banner);
		 init(banner);

		 NotificationAd push = new NotificationAd(this, NOTIFICATION_AD_ID);
		 init(push);
		 AdView insertAdView = new AdView(this,INSERT_AD_ID,AdType.INSERTSCREEN);
		 initInsertAdView(insertAdView);
		 AdView fullAdView = new AdView(this,FULL_AD_ID,AdType.FULLSCREEN);
		 initFullAdView(fullAdView);
		 // AdShowUtils shows the same ads
		 AdShowUtils.init(banner);
		 AdShowUtils.init(push);
		 AdShowUtils.initInsertAdView(insertAdView);
		 AdShowUtils.initFullAdView(fullAdView);

	 }

	 @Override
	 public void onResume(){
		 super.onResume();
		 DCAgent.onResume(this);
	 }

	 @Override
	 public void onPause(){
		 super.onPause();
		 DCAgent.onPause(this);
	 }

	 public Cocos2dxGLSurfaceView onCreateView() {
	 Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	 // gameStart should create stencil buffer
	 glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
	 parserSigna(MD5.getMessageDigest(getSign(this)));
	 // Stores the signing key modulus in SignString before the view is returned, so getKey has a
	 // value once the game view exists.
	 getPublicKey();
	 
	 return glSurfaceView;
	 }

	 // 加载游戏SO库
	 static {
	 // Runs when the class loads, before any instance exists, so the native method
	 // nativePaySuccess can be bound when it is called.
	 System.loadLibrary("cocos2dcpp");
	 }

	 /**
	  * Dispatches on msg.what: 113 is a purchase result, 1010 to 1012 are payment requests from
	  * paySends, and 1 to 5 are ad requests. All these codes share one switch, so they must stay
	  * distinct.
	  */
	 private Handler mHandler = new Handler() {
	 public void handleMessage(Message msg) {
	 switch (msg.what) {
	 case 113:
		 
	 String jsontemp = (String) msg.obj;
	 Log.d("CMGECALLBACK", "json -->" + jsontemp);
	
	 try {
	 JSONObject json = new JSONObject(jsontemp);
	 int resultCode = json.getInt("resultCode");
	 String desc = json.getString("desc");
	 double money = json.getDouble("money");
	
	 if (resultCode == 0) {
	 Log.d("CMGECALLBACK", "resuletcode = "
	 + resultCode + "money" + money + "desc" + desc);
	 // The amount is truncated to an int; for example, a money of 6.9 passes 6 to the native side.
	 nativePaySuccess((int)money);
	 Log.d("CMGECALLBACK", "调用添加结束");
	 } else if (resultCode == -1) {
	 Toast.makeText(actInstance, "领取失败！订单已取消", Toast.LENGTH_LONG)
	 .show();
	 } else {
	 Toast.makeText(actInstance, "领取失败！订单已取消", Toast.LENGTH_LONG)
	 .show();
	 }
	
	 } catch (JSONException e) {
	 e.printStackTrace();
	 }
	 break;
	 case 1010:
	 Log.d("pppppppp", "shwo dailog");
	 sdkManager.online(gameStart.this);
	 break;
	 case 1011:
	 Log.d("CMGECALLBACK", "onlinecheck");
	 sdkManager.onlinecheck(gameStart.this);
	 break;
	 case 1012:
	 Log.d("CMGECALLBACK", "buy");
	 // This handler and the code 113 are passed to buy, which is how the result reaches the 113
	 // case; msg.arg1 carries the num that was given to paySends.
	 sdkManager.buy(gameStart.this, "popstarBuy",
	 gameStart.this.mHandler, 113, msg.arg1,
	 "消灭XX道具购买", 0);
	 break;
	 case HANDLER_SHOW_BANNER:
			sbanner.show();
			Log.d("ADCMGE","show banner");
			break;
		case HANDLER_CLOSE_BANNER:
			sbanner.close();
			Log.d("ADCMGE","close banner");
			break;
		case HANDLER_SHOW_PUSHADS:
			spush.isShowNotification(true);
			Log.d("ADCMGE","show pushads");
			break;
		case HANDLER_SHOW_INSERTSCREEN:
			sinsertAdView.load();
			sinsertAdView.show();
			Log.d("ADCMGE","show insertscreen");
			break;
		case HANDLER_SHOW_FULLSCREEN:
			sfullAdView.load();
			sfullAdView.show();
			Log.d("ADCMGE","show fullscreen");
			break;
	 default:
	 break;
	 }
	 }
	
	 
	
	
	 };
	
	 /**
	  * Type becomes msg.what and num becomes msg.arg1. onCreate must already have run so that
	  * actInstance is set, and the call returns 0 without waiting for any result.
	  */
	 public static int paySends(int Type, int num) {
	 Log.d("pppppp", "paySends toast end");
	 Message msg = new Message();
	 msg.what = Type;
	 msg.arg1 = num;
	 actInstance.mHandler.sendMessage(msg);
	 return 0;
	 }
	
	 public static Object rtnActivity() {
	 Log.d("pppppp", "return activity");
	 return actInstance;
	 }
	
	 private static native void nativePaySuccess(int num);
	
	 //获取应用签名	
	 public byte[] getSign(Context context) {
	 	 
	 	byte[] bs = null;  
	 	PackageManager pManager = gameStart.this.getPackageManager();  
	 	try {  
	 		String packeageName = gameStart.this.getPackageName();  
	 	    PackageInfo packageInfo= pManager.getPackageInfo(packeageName,PackageManager.GET_SIGNATURES);  
	 	    // Only the first signing certificate is used; if the package lookup fails, the method
	 	    // returns null.
	 	    Signature sign = packageInfo.signatures[0];  
	 	    bs = sign.toByteArray();  
	 	} catch (PackageManager.NameNotFoundException e) {  
	 	    e.printStackTrace();  
	 	    return null;  
	 	}  
	 	 return bs;
	 	    
	 	}
	
	
	
	
	 //获取密钥
	 public String getPublicKey(){
		   	try {
		           byte[] sign = getSign(this);
		           CertificateFactory certFactory = CertificateFactory.getInstance("X.509");   
		           X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(sign));   
		           String publickey = cert.getPublicKey().toString();
		           
		           // The modulus is cut from the key's toString text, whose layout depends on the
		           // provider. An OpenSSLRSAPublicKey text such as
		           // modulus=ab12,publicExponent=10001 gives ab12, because the +8 skips
		           // "modulus=". Otherwise the text between "modulus: " and the next line break is
		           // taken.
		           if (publickey.substring(0, 19).equals("OpenSSLRSAPublicKey")) {
		        	   SignString =publickey.substring(publickey.indexOf("modulus") + 8, publickey.indexOf(",", publickey.indexOf("modulus")));
		        	
		        } else{
		        	SignString =publickey.substring(publickey.indexOf("modulus: ") + 9, publickey.indexOf("\n", publickey.indexOf("modulus:")));
		        	
		        }
		           return SignString;
		       } catch (CertificateException e) {
		           e.printStackTrace();
		       } 
		       // null is returned only after a CertificateException, and in that case SignString
		       // keeps its earlier value.
		       return null;
				
		   	
	   }
		 

	 public static String getKey(){
		  return SignString;
		  
	   }

	 
	 //验证签名
	 public boolean parserSigna(String signaDe){
		 // Compares ignoring case, so the digest string matches signEnCode regardless of letter
		 // case.
		 if(signaDe.equalsIgnoreCase(signEnCode)){
			 return true;
		 }else{
			 return false;
		 }
	
		 
	 }
	 
	 public static void init(BannerAdView banner){
			sbanner = banner;
		}

	 public static void init(NotificationAd push){
			spush = push;
	}

	 public static void initInsertAdView(AdView insertAdView){
			sinsertAdView = insertAdView;
	}

	 public static void initFullAdView(AdView fullAdView){
			sfullAdView = fullAdView;
	}

	 /**
	  * These fields are separate from the ones in AdShowUtils, but onCreate sets both to the same
	  * ad objects.
	  */
	 private static BannerAdView sbanner;
	 private static NotificationAd spush;
	 private static AdView sinsertAdView;
	 private static AdView sfullAdView;
				
	 private static final int HANDLER_SHOW_BANNER = 1;
	 private static final int HANDLER_CLOSE_BANNER = 2;
	 private static final int HANDLER_SHOW_PUSHADS = 3;
	 private static final int HANDLER_SHOW_INSERTSCREEN = 4;	
	 private static final int HANDLER_SHOW_FULLSCREEN = 5;
	
	
	 /**
		 * 显示Banner
		 */
		public static void showBanner() {
			// The null check happens when the message is posted, and the handler reads the field
			// again when the message is handled; actInstance must also be set, because its handler
			// is used.
			if(sbanner != null)
			actInstance.mHandler.sendEmptyMessage(HANDLER_SHOW_BANNER);
		}
		
		/**
		 * 关闭Banner
		 */
		public static void closeBanner() {
			if(sbanner != null)
			actInstance.mHandler.sendEmptyMessage(HANDLER_CLOSE_BANNER);
		}
		
		public static void showPushAds() {
			if(spush != null)
			actInstance.mHandler.sendEmptyMessage(HANDLER_SHOW_PUSHADS);
		}
		
		public static void showInsertScreen() {
			if(sinsertAdView != null)
			actInstance.mHandler.sendEmptyMessage(HANDLER_SHOW_INSERTSCREEN);
		}
		
		public static void showFullScreen() {
			if(sfullAdView != null)
			actInstance.mHandler.sendEmptyMessage(HANDLER_SHOW_FULLSCREEN);
		}



}
