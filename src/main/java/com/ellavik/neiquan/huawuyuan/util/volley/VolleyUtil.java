/*
 * Sends the app's POST requests through the shared Volley queue from MyApplication and turns the
 * server's reply codes into UI actions. Form posts use MyStringRequest, whose getParams asks
 * PostValues for a fresh field map holding the saved account and token plus whatever the caller's
 * OnPostListener returns; JSON posts use JsonStringList and carry account and token as headers
 * instead. Every request's URL passes through serverUrl, and every request gets a single attempt
 * with a long timeout and no caching. Gson parses the replies: code "0" reaches the caller's
 * callback, codes 52, 53 and 55 can show a blocking dialog that leads to LoginActivity, and other
 * codes show the server's message as a toast, except in the post overload taking a plain Volley
 * listener, which hands the raw reply to the caller.
 */
package com.ellavik.neiquan.huawuyuan.util.volley;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.activity.LoginActivity;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.info.ResponseBeanInfo;
import com.ellavik.neiquan.huawuyuan.info.ResponseInfo;
import com.ellavik.neiquan.huawuyuan.info.ResponseListInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.JsonFormatUtils;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.Tools;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VolleyUtil {

	/**
	 * Created on the first getInstance call; the instance only carries the two public listener
	 * fields, since every request method is static.
	 */
	private static VolleyUtil volleyUtil;
	public OnSuccessListener onSuccessListener;
	public OnSuccessListListener onSuccessListListener;

	private VolleyUtil() {

	}

	/**
	 * Creates the object on the first call and returns that same object on every later call.
	 */
	public static VolleyUtil getInstance() {
		if (volleyUtil == null) {
			volleyUtil = new VolleyUtil();
		}
		return volleyUtil;
	}

	/**
	 * Points a URL on one of the code's fixed backend hosts at the server that the setting
	 * MyApplication.server names; with no setting the URL stays as it is.
	 */
	public static String serverUrl(String url) {
		// Without a server setting, or without a URL, the input comes back unchanged.
		if (MyApplication.server == null || url == null) {
			return url;
		}
		// Only the start of the URL is rewritten, and only when one of the three last host numbers
		// is followed directly by "/"; for example a host ending in 24 followed by "/user/login"
		// becomes MyApplication.server + "/user/login". A host ending in 100 stays as it is: "10"
		// matches but the lookahead sees "0", and "1" also sees "0". A host followed by a port,
		// with ":" before the "/", is not matched either.
		return url.replaceFirst("^http://203\\.0\\.113\\.(10|1|24)(?=/)", MyApplication.server);
	}

	/**
	 * post方法，JavaBean
	 * 
	 * @param context
	 * @param url
	 * @param onSuccessListener
	 */
	public static void post(final Context context, String url,
			final OnSuccessListener onSuccessListener,
			final OnPostListener onPostListener) {
		// Empties the shared field map on the calling thread; the fields themselves are built
		// later, when Volley calls getParams.
		PostValues.remove();
		MyStringRequest myStringRequest = new MyStringRequest(Request.Method.POST,
				url, new Response.Listener<String>() {
					@Override
					public void onResponse(final String s) {
						LogUtil.i("result   " + s);
						LogUtil.i("====result===="
								+ JsonFormatUtils.formatJson(s));
						// The whole reply is parsed into ResponseInfo, whose getResponse holds the
						// single BaseInfo body passed on for code "0".
						ResponseInfo response = new Gson().fromJson(s,
								ResponseInfo.class);
						if (response != null) {
							// On success only the callback runs; the loading dialog is left for
							// the caller to close.
							if ("0".equals(response.getCode())) {
								BaseInfo baseInfo = response
										.getResponse();
								onSuccessListener.OnSuccess(baseInfo);

							} else if ("55".equals(response.getCode())) {
								// Code 55: the dialog appears only when the server sent a message,
								// and setCanceled(false) leaves OK, which opens LoginActivity, as
								// the way out. The loading dialog is closed whether or not a
								// message came.
								if (!TextUtils.isEmpty(response
										.getErrorMessage())) {
									new AlertDialog.Builder(context)
											.setTitle("温馨提示")
											.setMessage(response.getErrorMessage())
											.setCanceled(false)
											.setUpdateButton("确定",new DialogInterface.OnClickListener() {

														@Override
														public void onClick(DialogInterface dialog,int which) {
															LoginActivity.startIntent(context);
														}
													})
													.create().show();
								}
								DialogUtil.dismissLoading();
							} else if ("52".equals(response.getCode())) {
								// Code 52: the server's message only decides whether the dialog
								// appears; the text shown is fixed. This branch does not close the
								// loading dialog.
								if (!TextUtils.isEmpty(response
										.getErrorMessage())) {
									new AlertDialog.Builder(context)
											.setTitle("温馨提示")
											.setMessage("此账号在其他设备登录，请重新登录，如非本人操作，请尽快修改您的登录密码！")
											.setCanceled(false)
											.setUpdateButton("确定",new DialogInterface.OnClickListener() {

														@Override
														public void onClick(DialogInterface dialog,int which) {
															LoginActivity.startIntent(context);
														}
													})
													.create().show();
								}
							}else if ("53".equals(response.getCode())) {
								// Code 53 shows the server's message the way 55 does, but leaves
								// the loading dialog open.
								if (!TextUtils.isEmpty(response
										.getErrorMessage())) {
									new AlertDialog.Builder(context)
											.setTitle("温馨提示")
											.setMessage(response.getErrorMessage())
											.setCanceled(false)
											.setUpdateButton("确定",new DialogInterface.OnClickListener() {

														@Override
														public void onClick(DialogInterface dialog,int which) {
															LoginActivity.startIntent(context);
														}
													})
													.create().show();
								}
							} else {
								// Any other code: the toast uses the application context, so it
								// does not depend on the passed context; the try keeps an
								// exception from the toast or from closing the dialog out of the
								// response callback.
								try {
									if (!TextUtils.isEmpty(response
											.getErrorMessage())) {
										Toast.makeText(
												MyApplication.applicationContext,
												response.getErrorMessage(),
												Toast.LENGTH_SHORT).show();
									}
									DialogUtil.dismissLoading();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// On a network or timeout error both kinds of loading indicator are
						// closed, and no message is shown.
						DialogUtil.dismissLoading();
						Tools.dismissWaitDialog();
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				try {
					// Runs on a Volley thread when the body is built. If building the fields
					// throws, null is returned and the request goes out with no form fields.
					return PostValues.fields(onPostListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		};
		MyApplication.getQueue().add(myStringRequest);
	}

	/**
	 * post方法，String，
	 * 
	 * @param context
	 * @param url
	 * @param listener
	 */
	public static void post(final Context context, String url,Response.Listener listener ,
			final OnPostListener onPostListener) {
		// The caller's listener receives the raw reply string with no code handling; on error only
		// the loading dialog is closed.
		PostValues.remove();
		MyStringRequest myStringRequest = new MyStringRequest(Request.Method.POST,
				url,listener,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						DialogUtil.dismissLoading();
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
					return PostValues.fields(onPostListener);
			}
		};
		MyApplication.getQueue().add(myStringRequest);
	}
	
	
	/**
	 * post方法， JavaBean列表
	 * 
	 * @param context
	 * @param url
	 * @param onSuccessListListener
	 */
	public static void postList(final Context context, String url,
			final OnSuccessListListener onSuccessListListener,
			final OnPostListener onPostListener) {
		// Same code handling as the single-object post, but the reply is parsed into
		// ResponseListInfo and its list goes to the callback; here code 55 does not close the
		// loading dialog.
		PostValues.remove();
		MyStringRequest myStringRequest = new MyStringRequest(Request.Method.POST,
				url, new Response.Listener<String>() {
					@Override
					public void onResponse(final String s) {
						ResponseListInfo response = new Gson().fromJson(s,
								ResponseListInfo.class);
						if (response != null) {
							if ("0".equals(response.getCode())) {
								List<BaseInfo> baseInfo = response
										.getResponse();
								onSuccessListListener.OnSuccess(baseInfo);

							} else if ("55".equals(response.getCode())) {
								if (!TextUtils.isEmpty(response
										.getErrorMessage())) {
									new AlertDialog.Builder(context)
											.setTitle("温馨提示")
											.setMessage(response.getErrorMessage())
											.setCanceled(false)
											.setUpdateButton("确定",new DialogInterface.OnClickListener() {

														@Override
														public void onClick(DialogInterface dialog,int which) {
															LoginActivity.startIntent(context);
														}
													})
													.create().show();
								}
							} else if ("52".equals(response.getCode())) {
								if (!TextUtils.isEmpty(response
										.getErrorMessage())) {
									new AlertDialog.Builder(context)
											.setTitle("温馨提示")
											.setMessage("此账号在其他设备登录，请重新登录，如非本人操作，请尽快修改您的登录密码！")
											.setCanceled(false)
											.setUpdateButton("确定",new DialogInterface.OnClickListener() {

														@Override
														public void onClick(DialogInterface dialog,int which) {
															LoginActivity.startIntent(context);
														}
													})
													.create().show();
								}
							}else if ("53".equals(response.getCode())) {
								if (!TextUtils.isEmpty(response.getErrorMessage())) {
									new AlertDialog.Builder(context)
											.setTitle("温馨提示")
											.setMessage(response.getErrorMessage())
											.setCanceled(false)
											.setUpdateButton("确定",new DialogInterface.OnClickListener() {

														@Override
														public void onClick(DialogInterface dialog,int which) {
															LoginActivity.startIntent(context);
														}
													})
													.create().show();
								}
							} else {
								try {
									if (!TextUtils.isEmpty(response
											.getErrorMessage())) {
										Toast.makeText(
												MyApplication.applicationContext,
												response.getErrorMessage(),
												Toast.LENGTH_SHORT).show();
									}
									DialogUtil.dismissLoading();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						DialogUtil.dismissLoading();
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				try {
					return PostValues.fields(onPostListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		};
		MyApplication.getQueue().add(myStringRequest);
	}
	
	/**
	 * Sends the given JSONObject as the body, with the stored account and token in the headers
	 * rather than in form fields.
	 */
	public static void postJsonLis(final Context context, String url,
			JSONObject json,final OnSuccessListListenerJson onSuccessListListener) {
		PostValues.remove();
		JsonStringList myStringRequest = new JsonStringList(Request.Method.POST,
				url,json, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						// The callback gets the full reply text for every reply Gson could parse,
						// error codes included, before any code check, so callers see failed
						// replies too and must read the code themselves.
						ResponseBeanInfo info = new Gson().fromJson(jsonObject.toString(), ResponseBeanInfo.class);
						   if(info != null){
							   onSuccessListListener.OnSuccess(jsonObject.toString());
						   }
						// Non-zero codes additionally trigger the same dialogs and toasts as the
						// form posts.
						if (!"0".equals(info.getCode())) {
						if ("55".equals(info.getCode())) {
							if (!TextUtils.isEmpty(info.getErrorMessage())) {
								new AlertDialog.Builder(context).setTitle("温馨提示")
													.setMessage(info.getErrorMessage())
													.setCanceled(false)
													.setUpdateButton("确定",new DialogInterface.OnClickListener() {

																@Override
																public void onClick(DialogInterface dialog,int which) {
																	LoginActivity.startIntent(context);
																}
															})
													.create().show();
								}
								} else if ("52".equals(info.getCode())) {
									if (!TextUtils.isEmpty(info.getErrorMessage())) {
										new AlertDialog.Builder(context)
										.setTitle("温馨提示")
										.setMessage("此账号在其他设备登录，请重新登录，如非本人操作，请尽快修改您的登录密码！")
										.setCanceled(false)
										.setUpdateButton("确定",new DialogInterface.OnClickListener() {

													@Override
													public void onClick(DialogInterface dialog,int which) {
														LoginActivity.startIntent(context);
													}
												}).create().show();
										}
								}else if ("53".equals(info.getCode())||"55".equals(info.getCode())) {
									if (!TextUtils.isEmpty(info.getErrorMessage())) {
										new AlertDialog.Builder(context).setTitle("温馨提示")
															.setMessage(info.getErrorMessage())
															.setCanceled(false)
															.setUpdateButton("确定",new DialogInterface.OnClickListener() {

																		@Override
																		public void onClick(DialogInterface dialog,int which) {
																			LoginActivity.startIntent(context);
																		}
																	})
															.create().show();
										}
								} else {
								try {
									// For other codes the server's message, if any, is toasted and
									// the loading dialog is closed.
									if (!TextUtils.isEmpty(info.getErrorMessage()))Toast.makeText(MyApplication.applicationContext,info.getErrorMessage(),Toast.LENGTH_SHORT).show();
									DialogUtil.dismissLoading();
								} catch (Exception e) {
									e.printStackTrace();
									}
								}
						}
			        }
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						DialogUtil.dismissLoading();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				 // Volley asks for headers when it sends the request, so account and token are
				 // read from storage at that moment, not when the method was called.
				 Map<String, String> params = new HashMap<String, String>();  
		            params.put("Content-Type", "application/json");  
		            params.put("account", MyApplication.spUtil.get("account"));
		            params.put("token", MyApplication.spUtil.get("token"));
		            return params;  
			}};
		MyApplication.getQueue().add(myStringRequest);
		
	}
	
	/**
	 * Works like postJsonLis, except that for unlisted codes it only toasts and leaves the loading
	 * dialog open; a network error still closes it.
	 */
	public static void postJsonLisNoLoding(final Context context, String url,
			JSONObject json,final OnSuccessListListenerJson onSuccessListListener) {
		PostValues.remove();
		JsonStringList myStringRequest = new JsonStringList(Request.Method.POST,
				url,json, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						ResponseBeanInfo info = new Gson().fromJson(jsonObject.toString(), ResponseBeanInfo.class);
						   if(info != null){
							   onSuccessListListener.OnSuccess(jsonObject.toString());
						   }
						if (!"0".equals(info.getCode())) {
						if ("55".equals(info.getCode())) {
							if (!TextUtils.isEmpty(info.getErrorMessage())) {
								new AlertDialog.Builder(context).setTitle("温馨提示")
													.setMessage(info.getErrorMessage())
													.setCanceled(false)
													.setUpdateButton("确定",new DialogInterface.OnClickListener() {

																@Override
																public void onClick(DialogInterface dialog,int which) {
																	LoginActivity.startIntent(context);
																}
															})
													.create().show();
								}
								} else if ("52".equals(info.getCode())) {
									if (!TextUtils.isEmpty(info.getErrorMessage())) {
										new AlertDialog.Builder(context)
										.setTitle("温馨提示")
										.setMessage("此账号在其他设备登录，请重新登录，如非本人操作，请尽快修改您的登录密码！")
										.setCanceled(false)
										.setUpdateButton("确定",new DialogInterface.OnClickListener() {

													@Override
													public void onClick(DialogInterface dialog,int which) {
														LoginActivity.startIntent(context);
													}
												}).create().show();
										}
								}else if ("53".equals(info.getCode())||"55".equals(info.getCode())) {
									if (!TextUtils.isEmpty(info.getErrorMessage())) {
										new AlertDialog.Builder(context).setTitle("温馨提示")
															.setMessage(info.getErrorMessage())
															.setCanceled(false)
															.setUpdateButton("确定",new DialogInterface.OnClickListener() {

																		@Override
																		public void onClick(DialogInterface dialog,int which) {
																			LoginActivity.startIntent(context);
																		}
																	})
															.create().show();
										}
								} else {
								try {
									if (!TextUtils.isEmpty(info.getErrorMessage()))Toast.makeText(MyApplication.applicationContext,info.getErrorMessage(),Toast.LENGTH_SHORT).show();
									} catch (Exception e) {
									e.printStackTrace();
									}
								}
						}
			        }
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						DialogUtil.dismissLoading();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				 Map<String, String> params = new HashMap<String, String>();  
		            params.put("Content-Type", "application/json");  
		            params.put("account", MyApplication.spUtil.get("account"));
		            params.put("token", MyApplication.spUtil.get("token"));
		            return params;  
			}};
		MyApplication.getQueue().add(myStringRequest);
		
	}

	/**
	 * Rewrites the URL through serverUrl in the constructor, so the server setting in effect when
	 * the request is created is the one used.
	 */
	static class MyStringRequest extends StringRequest {

		public MyStringRequest(int method, String url,Response.Listener<String> listener, Response.ErrorListener errorListener) {
			super(method, serverUrl(url), listener, errorListener);
			settingRequestTime();
		}
		private void settingRequestTime() {
			// 500 * 1000 ms gives a 500-second timeout; 0 retries means a single attempt, so the
			// 1.0 backoff multiplier never comes into play.
			setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 0, 1.0f));
			// posts are not cached: a second post to the same URL would get the first one's answer
			setShouldCache(false);
		}
		/**
		 * Error listener that shows a forced toast with a fixed can't-reach-server message; none
		 * of the methods here pass it.
		 */
		public static class MyVolleyErrorListener implements Response.ErrorListener{
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtil.showMust(MyApplication.applicationContext, "连接不到服务器");
			}
		}
	}

	/**
	 * Each constructor mirrors one of JsonObjectRequest's, rewrites the URL through serverUrl and
	 * applies the same single-attempt, 500-second, uncached policy.
	 */
	public static class JsonStringList extends JsonObjectRequest{

		/**
		 * The String form passes the body text as given, without parsing it into a JSONObject
		 * first.
		 */
		public JsonStringList(int method, String url, String jsonRequest,
				Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
			super(method, serverUrl(url), jsonRequest, listener, errorListener);
			settingRequestTime();
		}

		public JsonStringList(String url, Response.Listener<JSONObject> listener,
				Response.ErrorListener errorListener) {
			super(serverUrl(url), listener, errorListener);
			settingRequestTime();
		}

		public JsonStringList(int method, String url,
				Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
			super(method, serverUrl(url), listener, errorListener);
			settingRequestTime();
		}

		public JsonStringList(int method, String url, JSONObject jsonRequest,
				Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
			super(method, serverUrl(url), jsonRequest, listener, errorListener);
			settingRequestTime();
		}

		/**
		 * Without a method argument Volley picks GET when jsonRequest is null and POST otherwise.
		 */
		public JsonStringList(String url, JSONObject jsonRequest,
				Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
			super(serverUrl(url), jsonRequest, listener, errorListener);
			settingRequestTime();
		}
		private void settingRequestTime() {
			setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 0, 1.0f));
			// posts are not cached: a second post to the same URL would get the first one's answer
			setShouldCache(false);
		}
	}
	
	/**
	 * 成功之后回调
	 */
	public interface OnSuccessListener {
		/**
		 * Receives the body of a reply whose code was "0"; Volley delivers replies on the main
		 * thread by default, so UI work is allowed here.
		 */
		public void OnSuccess(BaseInfo baseInfo);
	}

	public interface OnSuccessListListenerJson {
		/**
		 * Receives the whole reply as JSON text for every parsed reply, whatever its code.
		 */
		public void OnSuccess(String s);
	}
	
	/**
	 * 成功之后回调
	 */
	public interface OnSuccessListListener {
		public void OnSuccess(List<BaseInfo> baseInfo);
	}

	public interface OnPostListener {
		/**
		 * Called from PostValues.fields on a Volley thread after account and token are already in
		 * the shared map; the map it returns is copied, and returning null sends no form fields.
		 */
		public Map<String, String> getPostParams();
	}

	public static class PostValues {
		/**
		 * One map shared by every form request; all access goes through synchronized static
		 * methods, so it locks on the PostValues class.
		 */
		private static Map<String, String> map;

		/**
		 * The form fields of one request, built on a Volley thread: the map is emptied, filled
		 * with account, token and what the listener puts, and copied, all under one lock, so that
		 * requests built at the same time do not clear or mix each other's fields.
		 */
		static synchronized Map<String, String> fields(OnPostListener onPostListener) {
			remove();
			// Read on every build, so a token saved after the request was queued is still the one
			// sent.
			put("account", MyApplication.spUtil.get("account"));
			put("token", MyApplication.spUtil.get("token"));
			Map<String, String> fields = onPostListener.getPostParams();
			// Copying lets the next request's clear leave this request's fields intact while
			// Volley encodes them.
			return fields == null ? null : new HashMap<String, String>(fields);
		}

		/**
		 * Creates the map on first use and returns the shared map itself, so a listener that
		 * returns it hands back account, token and its own entries together.
		 */
		public static synchronized Map<String, String> put(String key, String value) {
			if (map == null) {
				map = new HashMap<String, String>();
			}
			map.put(key, value);
			return map;
		}

		/**
		 * Clears the map rather than dropping it, and does nothing before the first put.
		 */
		public static synchronized void remove() {
			if (map != null)
				map.clear();
		}
	}

}
