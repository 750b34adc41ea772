/*
 * Sends form-encoded POST requests through Apache HttpClient, taking target and body from one map:
 * the value under ACCESS_NETWORK is the URL and every other entry becomes a GBK form field.
 * getPostHttpsResponse hands off to getPostHttpsResponse4, which reuses one lazily built pooled
 * client, while getPostHttpsResponse2 and 3 build a new single-connection client per call. All
 * three reject an empty map or missing URL, log a query-string form of the request and return the
 * raw HttpResponse.
 */
package com.welmebex.up.lib.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpsUtils  {

	private static final String TAG=HttpsUtils.class.getName().toUpperCase();
	/**
	 * Created on first use by getSharedHttpClient and then kept, so every call through
	 * getPostHttpsResponse4 shares its connection pool.
	 */
	private static HttpClient sharedHttpClient;

	/**
	 * synchronized so that two threads arriving together cannot each build a client; the first
	 * call creates it and every later call gets the same instance.
	 */
	private static synchronized HttpClient getSharedHttpClient(){
		if(sharedHttpClient==null){
			sharedHttpClient=getNewHttpClient();
		}
		return sharedHttpClient;
	}
	public static HttpResponse getPostHttpsResponse(Map<String, String> dataMaps) throws Exception{
		
		return  getPostHttpsResponse4(dataMaps);
		 
	};

	private static HttpResponse getPostHttpsResponse4(Map<String, String> dataMaps) throws Exception{

		// Both the URL and the body come from the map, so a null or empty one is refused first.
		if(dataMaps==null || dataMaps.size()==0){
			throw new Exception("请求参数集合不可为空");
		}
		String url=HttpsUtils.getRequestUrl(dataMaps);

		// getRequestUrl returns "" when ACCESS_NETWORK is absent and null when it maps to null;
		// either case stops here before any connection is made.
		if(url==null || "".equals(url)){
			throw new Exception("访问网址不可为空！");
		}
		HttpsUtils.log(HttpsUtils.getGetHttpsUrl(dataMaps));
		// One shared client and connection manager serve every call.
		HttpClient detHttpClient= getSharedHttpClient();
		HttpPost req= new HttpPost(url);

		req.setEntity(getPostEntity(dataMaps));


		// The response entity is left unread; with the pooled manager the caller has to consume or
		// close it so the connection returns to the pool.
		return detHttpClient.execute(req);	

	};

/**
 * Builds a client with HTTP/1.1, a gbk default content charset, and http on port 80 and https on
 * port 443 behind a ThreadSafeClientConnManager so one instance can serve concurrent requests. If
 * any step throws, a plain DefaultHttpClient without these settings is returned.
 */
public static HttpClient getNewHttpClient(){
	
	try {
		SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
		sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "gbk");

		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme("https", sf, 443));

		ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

		return new DefaultHttpClient(ccm, params);
	} catch (Exception e) {
		return new DefaultHttpClient();
	}}

	public static HttpResponse getPostHttpsResponse2(Map<String, String> dataMaps) throws Exception{
		
		if(dataMaps==null || dataMaps.size()==0){
			throw new Exception("请求参数集合不可为空");
		}
		String url=HttpsUtils.getRequestUrl(dataMaps);

		if(url==null || "".equals(url)){
			throw new Exception("访问网址不可为空！");
		}
		HttpsUtils.log(HttpsUtils.getGetHttpsUrl(dataMaps));
		X509HostnameVerifier x509=SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
		SchemeRegistry schemeRegistry=new SchemeRegistry();
		SSLSocketFactory sf=SSLSocketFactory.getSocketFactory();

		sf.setHostnameVerifier(x509);
		// https scheme 

		schemeRegistry.register(new Scheme("https",sf,443));

		// http scheme 

		schemeRegistry.register(new Scheme("http",PlainSocketFactory.getSocketFactory(),80));
		// This first client only supplies default params; the client actually used, built below,
		// reuses them with a SingleClientConnManager, which holds one connection at a time.
		HttpClient detHttpClient= new DefaultHttpClient();

		ClientConnectionManager clientConnectionManager =
			new SingleClientConnManager(detHttpClient.getParams(), schemeRegistry);

		detHttpClient=new DefaultHttpClient(clientConnectionManager, detHttpClient.getParams());
		// Changes the default verifier for every HttpsURLConnection opened afterwards in the
		// process, not only this request; the HttpClient call itself uses the verifier set on sf.
		HttpsURLConnection.setDefaultHostnameVerifier(x509);

		HttpPost req= new HttpPost(url);

		req.setEntity(getPostEntity(dataMaps));


		return detHttpClient.execute(req);	

	};
	private static void log(String log) {

		Logger.i(TAG, log);

	}

	/**
	 * Same steps as getPostHttpsResponse2, except that the log line is written after the entity is
	 * built and carries a GET prefix.
	 */
	public static HttpResponse getPostHttpsResponse3(Map<String, String> dataMaps) throws Exception{
		
		if(dataMaps==null || dataMaps.size()==0){
			throw new Exception("请求参数集合不可为空");
		}
		String url=HttpsUtils.getRequestUrl(dataMaps);

		if(url==null || "".equals(url)){
			throw new Exception("访问网址不可为空！");
		}
		X509HostnameVerifier x509=SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
		SchemeRegistry schemeRegistry=new SchemeRegistry();
		SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

		sf.setHostnameVerifier(x509);
		// https scheme 

		schemeRegistry.register(new Scheme("https", sf, 443));
		// http scheme 

		schemeRegistry.register(new Scheme("http",PlainSocketFactory.getSocketFactory(),80));
		HttpClient detHttpClient= new DefaultHttpClient();

		ClientConnectionManager clientConnectionManager =
			new SingleClientConnManager(detHttpClient.getParams(), schemeRegistry);

		detHttpClient=new DefaultHttpClient(clientConnectionManager, detHttpClient.getParams());
		HttpsURLConnection.setDefaultHostnameVerifier(x509);

		HttpPost req= new HttpPost(url);

		req.setEntity(getPostEntity(dataMaps));
		HttpsUtils.log("请求方式GET:"+HttpsUtils.getGetHttpsUrl(dataMaps));

		return detHttpClient.execute(req);

	};

	/**
	 * 
	 * @param dataMaps
	 *            请求数据集合
	 * @return 始终为 null
	 * @throws Exception
	 */
	public static String getGetHttpsResponse(Map<String,String> dataMaps) throws Exception{
		String responseData=null;
		if(dataMaps==null || dataMaps.size()==0){
			throw new Exception("请求数据集合为空");
		}
		HttpsUtils.getRequestUrl(dataMaps);

		return responseData;

	}

	/**
	 * Renders the map for logging as the ACCESS_NETWORK value, "?", then the other entries in
	 * iteration order without URL encoding: ACCESS_NETWORK=u, a=1, b=2 gives u?a=1&b=2, and
	 * without ACCESS_NETWORK the result starts with "?".
	 */
	public static String getGetHttpsUrl(Map<String,String> dataMaps)throws Exception{

		if(dataMaps==null || dataMaps.size()==0){
			throw new Exception("请求数据集合为空");
		}
		String url=HttpsUtils.getRequestUrl(dataMaps);
		//处理请求数据
		StringBuffer getData=new StringBuffer();
		Set<String> keys=dataMaps.keySet();
		Iterator<String> iterator = keys.iterator();
		while(iterator.hasNext()){
			String key=iterator.next();
			if("ACCESS_NETWORK".equals(key)){

			}else{
				getData.append(key);
				getData.append("=");
				getData.append(dataMaps.get(key));
				getData.append("&");
			}

		}

		// Removes the trailing "&". If ACCESS_NETWORK is the only key, the buffer is empty and
		// is left as it is.
		if(getData.length()>0){
			getData.deleteCharAt(getData.length()-1);
		}
		return url+"?"+getData.toString();

	}
	/**
	 * Wraps every entry except ACCESS_NETWORK as a name/value pair and encodes them as
	 * application/x-www-form-urlencoded, with non-ASCII values sent as GBK bytes. A map holding
	 * only ACCESS_NETWORK yields an empty body.
	 */
	private static UrlEncodedFormEntity getPostEntity(Map<String,String> dataMaps)
	throws Exception{
		UrlEncodedFormEntity postEntity=null;
		if(dataMaps==null || dataMaps.size()==0){
			throw new Exception("请求数据集合为空");
		}
		List<NameValuePair> nameValues = new ArrayList<NameValuePair>();
		Set<String> keys=dataMaps.keySet();
		Iterator<String> iterator = keys.iterator();
		while(iterator.hasNext()){
			String key=iterator.next();
			if("ACCESS_NETWORK".equals(key)){
				continue;
			}else{
				BasicNameValuePair nameValue=new BasicNameValuePair(key,
						dataMaps.get(key));
				nameValues.add(nameValue);
			}

		}
	
		postEntity=new UrlEncodedFormEntity(nameValues,"GBK"); 

		return postEntity;
	}

	/**
	 * Scans the keys until ACCESS_NETWORK and returns its value, which may be null; an absent key
	 * leaves "". The map must be non-null, which callers check first.
	 */
	static private String getRequestUrl(Map<String,String> dataMaps){
		String url="";
		Set<String> keys=dataMaps.keySet();
		Iterator<String> iterator = keys.iterator();
		while(iterator.hasNext()){
			String key=iterator.next();
			if("ACCESS_NETWORK".equals(key)){
				url=dataMaps.get(key);
				break;
			}
		}

		return url;
	}
	
	
	

}
