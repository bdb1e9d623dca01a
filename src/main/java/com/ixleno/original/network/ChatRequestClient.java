/*
 * Builds encrypted parameter payloads and sends them as streaming POST requests (server-sent
 * events) to chat and presentation-outline endpoints, passing each event to ChatCallback
 * listeners. Each public request method assembles a payload, serializes it with Gson, encrypts it
 * under the numeric code of its endpoint, calls ensureClient and then opens an EventSource. The
 * c=1012, 1019 and 1020 endpoints go through sendWithCallback and streamChat, whose inline
 * listener checks JSON events for blocked text. The other endpoints go through postStream or
 * postJsonStream, which hand events to SseListener or SseResultListener. All calls on the
 * singleton share one lazily built OkHttpClient and the most recent EventSource, and cancelAll
 * stops both.
 */
package com.ixleno.original.network;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mingyang.common.utils.StringUtils;
import com.ixleno.original.LogPrinter.Logger2;
import com.ixleno.original.AppConfig;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.manager.BanManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.ChatInfo;
import com.ixleno.original.network.bean.IllegalBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.rxhttp.AesEncryptionUtil;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.utils.AdUtils;
import com.ixleno.original.utils.Base64DES;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import androidx.annotation.NonNull;

import app.callback.ChatCallback;
import app.callback.ToastMessages;

/**
 * Singleton obtained through getInstance. It implements ToastMessages so that requestBdStream can
 * call showText when it refuses a request before sending it.
 */
public class ChatRequestClient implements ToastMessages {
   /**
    * Stays null until ensureClient runs. Every request method calls ensureClient before it builds
    * an EventSource factory from this client.
    */
   private OkHttpClient requestService;
   /**
    * Each request method overwrites this with its new stream. cancelAll can therefore cancel only
    * the latest stream directly, and reaches older streams only through the client's dispatcher.
    */
   private EventSource eventSource;
   /**
    * Set to the application instance by getInstance. It is used to read a device id when no user
    * is logged in.
    */
   Context context;
   private boolean isInitialized = false;

   /**
    * Read once, when the class initializes. Changing ApiConfig.streamUrl later does not affect
    * these constants.
    */
   public static final String CHAT_HOST = ApiConfig.streamUrl;
   /**
    * The endpoint selector is appended directly after "/chat/api/". For example, requestBdStream
    * posts to CHAT_HOST + "/chat/api/c=1012&v=4&a=aiwyc".
    */
   public static final String CHAT_API_URL = CHAT_HOST + "/chat/api/";
   /**
    * Same host as CHAT_HOST. The outline requests add "/aippt/api/" instead of "/chat/api/".
    */
   public static final String AIPPT_HOST = CHAT_HOST;


   /**
    * Both constructors are private, so instances come only from getInstance, which uses the
    * Context overload.
    */
   private ChatRequestClient() {
   }

   private ChatRequestClient(Context mContext) {
      context = mContext;
   }

   /**
    * Fills the ParamsInfos envelope used by the c=1012, 1019 and 1020 requests. deviceid comes
    * from LoginManager when a user is logged in and from Utils otherwise. Empty oaid, unionid and
    * model values become "0". sid is always sent empty here, whereas buildBaseMap sends
    * LoginManager's sid.
    */
   @NonNull
   private ParamsInfos buildBaseParams() {
      ParamsInfos base = new ParamsInfos();
      base.df = Utils.getAppChannel();
      base.userid = LoginManager.getInstance().userid;
      base.sid = "";
      base.deviceid = LoginManager.getInstance().isLoggedIn() ? LoginManager.getInstance().deviceId : Utils.getDeviceId(context);
      base.osid = "and";
      base.lg = "zh_hans";
      base.version = Utils.getVersionName();
      base.ua = AppConfig.getInstance().getUa();
      base.ap = "wifi";
      base.appid = "aiwyc";
      // The ad tracking id is cached in a static field and fetched only while the cache is empty.
      // If AdUtils returns an empty value, the lookup is repeated on the next call and "0" is sent
      // this time.
      if (StringUtils.isEmpty(DocumentConfig.cachedSdkState)) {
         DocumentConfig.cachedSdkState = AdUtils.getTrackId(BaseApplication.getInstance(), "com.ixleno.original");
      }
      base.adtrackerid = StringUtils.isNotEmpty(DocumentConfig.cachedSdkState) ? DocumentConfig.cachedSdkState : "0";
      base.pid = "mix";
      base.oaid = (TextUtils.isEmpty(BaseApplication.getInstance().getOaid2()) ? "0" : BaseApplication.getInstance().getOaid2());
      base.unionid = TextUtils.isEmpty(LoginManager.getInstance().authUnionid) ? "0" : LoginManager.getInstance().authUnionid;
      String mModel = Build.MODEL;
      base.model = TextUtils.isEmpty(mModel) ? "0" : mModel;
      return base;
   }

   /**
    * Wraps the single callback in a list, so the dispatch loops in streamChat and
    * dispatchSuccess/dispatchFinish work the same way for one listener as for several.
    */
   private void sendWithCallback(ParamsInfos params, ChatCallback callBackListener, String url, ParamsInfos base, String json) {
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      streamChat(params, callBackListeners, url, base, json);
   }

   /**
    * Posts the already encrypted string as an "application/json" body. Events, failure and close
    * are routed to the given listeners. requestService must already exist, which is why every
    * caller runs ensureClient first.
    */
   private void streamChat(ParamsInfos params, List<ChatCallback> callBackListeners, String url, ParamsInfos base, String json) {
      MediaType jsonType = MediaType.parse("application/json");
      RequestBody body = RequestBody.create(jsonType, json);
      Request request = new Request.Builder().url(url).post(body).build();
      try {
         EventSource.Factory factory = EventSources.createFactory(requestService);
         eventSource = factory.newEventSource(request, new EventSourceListener() {
            // Only event data that starts with "{" is handled; any other event is logged and
            // nothing else happens. JSON data is checked for blocked text in three ways, in order.
            // On the first match the base payload is recorded in BanManager, every listener gets
            // onIllegalText with code "400", the stream is cancelled and the method returns, so
            // onResult is not called for that event.
            @Override
            public void onEvent(final EventSource eventSource, final String id, final String type, final String data) {
               Logger2.Printer2.log(data);
               if (data.startsWith("{")) {
                  ChatInfo error = GsonUtils.jsonToBean(data, ChatInfo.class);
                  if (null != error) {
                     // First case: the message field itself contains "illegalTexts". The message
                     // is then parsed as an IllegalBean, and its list and result are passed on.
                     if (null != error.message && error.message.contains("illegalTexts")) {
                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(base));
                        IllegalBean illegal = GsonUtils.jsonToBean(error.message, IllegalBean.class);
                        List<String> illegalTexts = illegal.getIllegalTexts();
                        for (ChatCallback callback : callBackListeners) {
                           callback.onIllegalText("400", illegalTexts, illegal.getResult());
                        }
                        eventSource.cancel();
                        return;
                     }

                     // Second case: the data object carries a non-empty illegal-text list. The
                     // top-level message is passed as the third argument.
                     if (null != error.data && null != error.data.getIllegalTexts() && !error.data.getIllegalTexts().isEmpty()) {
                        //出现敏感词
                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(base));
                        for (ChatCallback callback : callBackListeners) {
                           callback.onIllegalText("400", error.data.getIllegalTexts(), error.message);
                        }
                        eventSource.cancel();
                        return;
                     }
                     // Third case: code 417 together with the marker text in the message. data may
                     // be null here, so the list falls back to null and the third argument falls
                     // back to the message.
                     if (error.code == 417 && null != error.message && error.message.contains("敏感词")) {
                        //出现敏感词
                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(base));
                        for (ChatCallback callback : callBackListeners) {
                           callback.onIllegalText("400", null != error.data ? error.data.getIllegalTexts() : null, null != error.data ? error.data.outputContent : error.message);
                        }
                        eventSource.cancel();
                        return;
                     }
                  }
                  // Clears the recorded payload on every event that is not blocked, including JSON
                  // that GsonUtils could not parse into a ChatInfo. As a result, requestBdStream's
                  // pre-check only refuses a resend of the payload from the most recent blocked
                  // event.
                  BanManager.getInstance().setSensitiveWord("");
                  for (ChatCallback callback : callBackListeners) {
                     // Each listener gets a SseCall wrapping this source, the original prompt
                     // content, the event id and the raw data string.
                     callback.onResult(SseCall.of(eventSource), params.content, id, data);
                  }
               }
            }

            // Opening the stream is only logged; listeners hear nothing until the first event.
            @Override
            public void onOpen(final EventSource eventSource, final Response response) {
               Logger2.Printer2.log("onOpen");
            }

            // Logs whatever throwable and response are available, either of which may be null. It
            // then reports the end to listeners through dispatchFinish, which calls onError on the
            // main thread.
            @Override
            public void onFailure(final EventSource eventSource, final Throwable throwable, final Response response) {
               Logger2.Printer2.log("onFailure");
               if (throwable != null) {
                  Logger2.Printer2.log("onFailure  " + throwable.getMessage());
               }
               if (response != null) {
                  Logger2.Printer2.log("onFailure  " + response.message());
               }

               dispatchFinish(callBackListeners);
            }

            // A normal end of the stream calls onClose on every listener, on the main thread.
            @Override
            public void onClosed(final EventSource eventSource) {
               Logger2.Printer2.log("onClosed");
               dispatchSuccess(callBackListeners);
            }
         });

      } catch (Exception e) {
         // An exception while creating the stream is only printed, and no listener is notified.
         e.printStackTrace();
      }
   }

   /**
    * Interceptor that passes each request on unchanged and returns the response as received.
    */
   private static Response executeCall(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      return chain.proceed(request);
   }

   /**
    * volatile so the double-checked locking in getInstance publishes a fully constructed instance
    * to other threads.
    */
   private static volatile ChatRequestClient INSTANCE;

   /**
    * Bound to the main looper; runOnMain posts listener notifications through it.
    */
   private final Handler mainHandler = new Handler(Looper.getMainLooper());

   /**
    * Double-checked locking. The outer check avoids taking the lock once the instance exists, and
    * the inner check stops two threads that both saw null from each creating an instance.
    */
   public static ChatRequestClient getInstance() {
      if (INSTANCE == null) {
         synchronized (ChatRequestClient.class) {
            if (INSTANCE == null) {
               INSTANCE = new ChatRequestClient(BaseApplication.getInstance());
            }
         }
      }
      return INSTANCE;
   }

   /**
    * Sends the "pseudoBd" command to c=1020. The caller's params are nested under param in the
    * base envelope, and the JSON is encrypted with Base64DES using the same code "1020".
    */
   public void requestPseudoBd(ParamsInfos mParams, ChatCallback callBackListener) {
      String url = CHAT_API_URL + "c=1020&v=4&a=aiwyc";
      Logger2.Printer2.log(url);
      ParamsInfos paramsInfos = buildBaseParams();
      paramsInfos.cmd = "pseudoBd";
      paramsInfos.param = mParams;
      String params = new Gson().toJson(paramsInfos);
      String json = Base64DES.encrypt2(params, "1020");
      Logger2.Printer2.log(params);
      Logger2.Printer2.log(json);

      ensureClient();
      sendWithCallback(mParams, callBackListener, url, paramsInfos, json);
   }


   /**
    * Same flow as requestPseudoBd, but with the "pseudoMaxBd" command and code 1019 in both the
    * URL and the encryption call.
    */
   public void requestPseudoMaxBd(ParamsInfos mParams, ChatCallback callBackListener) {
      String url = CHAT_API_URL + "c=1019&v=4&a=aiwyc";
      Logger2.Printer2.log(url);
      ParamsInfos paramsInfos = buildBaseParams();
      paramsInfos.cmd = "pseudoMaxBd";
      paramsInfos.param = mParams;
      String params = new Gson().toJson(paramsInfos);
      String json = Base64DES.encrypt2(params, "1019");
      Logger2.Printer2.log(params);
      Logger2.Printer2.log(json);

      ensureClient();
      sendWithCallback(mParams, callBackListener, url, paramsInfos, json);
   }

   /**
    * Newer endpoint format. The Unix time in seconds goes into the URL and into the AES
    * encryption, so both use the same value; for example, 1234567 ms becomes t=1234. intensity is
    * sent as a string, and platform is taken from the plateform field.
    */
   public void requestPseudoBdPlain(Activity mActivity, ParamsInfos mParams, String s, List<ChatCallback> callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = CHAT_HOST + "/chat/api/c=14020&v=9.1&a=aiwyc&t=" + time;
      Logger2.Printer2.log(url);
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "pseudoBd");
      params.put("base", buildBaseMap());
      HashMap param = new HashMap();
      param.put("intensity", "" + mParams.intensity);
      param.put("changetype", mParams.changeType);
      param.put("content", mParams.content);
      param.put("platform", mParams.plateform);
      params.put("param", param);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "14020", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      postStream(mActivity, mParams, callBackListener, url, params, json, "14020");
   }

   /**
    * Same as requestPseudoBdPlain, but with code 14019. It also sends conditions and an empty
    * maxoutputwords entry.
    */
   public void requestPseudoMaxBdPlain(Activity mActivity, ParamsInfos mParams, String s, List<ChatCallback> callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = CHAT_HOST + "/chat/api/c=14019&v=9.1&a=aiwyc&t=" + time;
      Logger2.Printer2.log(url);
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "pseudoMaxBd");
      params.put("base", buildBaseMap());
      HashMap param = new HashMap();
      param.put("intensity", "" + mParams.intensity);
      param.put("changetype", mParams.changeType);
      param.put("conditions", mParams.conditions);
      param.put("content", mParams.content);
      param.put("platform", mParams.plateform);
      param.put("maxoutputwords", "");
      params.put("param", param);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "14019", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      postStream(mActivity, mParams, callBackListener, url, params, json, "14019");
   }

   /**
    * Sends the "bdStream" command to c=14012. The payload carries the prompt id, condition data,
    * content, platform and the deep-thinking and online-search maps.
    */
   public void requestBdStreamPlain(Activity mActivity, ParamsInfos mParams, String s, List<ChatCallback> callBackListener) {


      String time = System.currentTimeMillis() / 1000 + "";
      String url = CHAT_HOST + "/chat/api/c=14012&v=9.1&a=aiwyc&t=" + time;
      Logger2.Printer2.log(url);
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "bdStream");
      params.put("base", buildBaseMap());
      HashMap param = new HashMap();
      param.put("promptid", mParams.promptId);
      param.put("conditionsmap", mParams.conditionsMap);
      param.put("conditions", mParams.conditions);
      param.put("content", mParams.content);
      param.put("platform", mParams.plateform);
      param.put("deepthinkingmap", mParams.deepThinkingMap);
      param.put("onlinesearchmap", mParams.onlineSearchMap);
      params.put("param", param);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "14012", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      postStream(mActivity, mParams, callBackListener, url, params, json, "14012");
   }

   /**
    * Returns this so a caller can keep a reference and later call cancelAll. The platform is
    * resolved by the fallback below: with platform "" and plateform "x" the result is "x", and
    * with both empty it is plateCode. The resolved value is sent under both "platform" and
    * "plateform".
    */
   public ChatRequestClient requestBdStreamNew(Activity mActivity, ParamsInfos mParams, String plateCode, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = CHAT_HOST + "/chat/api/c=14013&v=9.1&a=aiwyc&t=" + time;
      Logger2.Printer2.log(url);
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "bdStreamNew");
      params.put("base", buildBaseMap());
      HashMap param = new HashMap();
      // prefer platform, then plateform, then the given plate code
      String plateform;
      if (StringUtils.isEmpty(mParams.platform)) {
         plateform = mParams.plateform;
      } else {
         plateform = mParams.platform;
      }
      if (StringUtils.isEmpty(plateform)) {
         plateform = plateCode;
      }
      param.put("content", mParams.content);
      param.put("platform", plateform);
      param.put("plateform", plateform);
      param.put("system", mParams.system);
      param.put("deepthinkingmap", mParams.deepThinkingMap);
      param.put("onlinesearchmap", mParams.onlineSearchMap);
      params.put("param", param);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "14013", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postStream(mActivity, mParams, callBackListeners, url, params, json, "14013");
      return this;
   }

   /**
    * Sends "longTextCont" to c=14078 with only a prompt id and a condition map. Unlike the other
    * methods, the map key here is "conditionsMap" in camel case.
    */
   public void requestLongTextCont(Activity mActivity, ParamsInfos mParams, String s, List<ChatCallback> callBackListener) {

      String time = System.currentTimeMillis() / 1000 + "";
      String url = CHAT_HOST + "/chat/api/c=14078&v=9.1&a=aiwyc&t=" + time;
      Logger2.Printer2.log(url);
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "longTextCont");
      params.put("base", buildBaseMap());
      HashMap param = new HashMap();
      param.put("promptid", mParams.promptId);
      param.put("conditionsMap", mParams.conditionsMap);
      params.put("param", param);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "14078", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      postStream(mActivity, mParams, callBackListener, url, params, json, "14078");
   }

   /**
    * Sends "longTextCataStream" to c=14091 with a prompt id and a condition map under the
    * lowercase key "conditionsmap".
    */
   public void requestLongTextCata(Activity mActivity, ParamsInfos mParams, String s, List<ChatCallback> callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = CHAT_HOST + "/chat/api/c=14091&v=9.1&a=aiwyc&t=" + time;
      Logger2.Printer2.log(url);
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "longTextCataStream");
      params.put("base", buildBaseMap());
      HashMap param = new HashMap();
      param.put("promptid", mParams.promptId);
      param.put("conditionsmap", mParams.conditionsMap);
      params.put("param", param);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "14091", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      postStream(mActivity, mParams, callBackListener, url, params, json, "14091");
   }

   /**
    * Same request as requestMagicChatSingle, but it accepts a list of listeners and first logs the
    * incoming params.
    */
   public void requestMagicChat(Activity mActivity, ParamsInfos mParams, String s, List<ChatCallback> callBackListener) {
      Logger2.Printer2.debug("requestMagicChatStream  mParams222==" + GsonUtils.beanToJson(mParams));

      String time = System.currentTimeMillis() / 1000 + "";
      String url = CHAT_HOST + "/chat/api/c=14038&v=9.1&a=aiwyc&t=" + time;
      Logger2.Printer2.log(url);
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "magicChatStream");
      params.put("base", buildBaseMap());
      HashMap param = new HashMap();
      param.put("promptid", mParams.promptId);
      param.put("conditionsmap", mParams.conditionsMap);
      param.put("conditions", mParams.conditions);
      param.put("content", mParams.content);
      param.put("platform", mParams.plateform);
      param.put("deepthinkingmap", mParams.deepThinkingMap);
      param.put("onlinesearchmap", mParams.onlineSearchMap);
      params.put("param", param);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "14038", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      postStream(mActivity, mParams, callBackListener, url, params, json, "14038");
   }

   /**
    * Sends "magicChatStream" to c=14038 for a single listener, which is wrapped in a new list
    * before calling postStream.
    */
   public void requestMagicChatSingle(Activity mActivity, ParamsInfos mParams, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = CHAT_HOST + "/chat/api/c=14038&v=9.1&a=aiwyc&t=" + time;
      Logger2.Printer2.log(url);
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "magicChatStream");
      params.put("base", buildBaseMap());
      HashMap param = new HashMap();
      param.put("promptid", mParams.promptId);
      param.put("conditionsmap", mParams.conditionsMap);
      param.put("conditions", mParams.conditions);
      param.put("content", mParams.content);
      param.put("platform", mParams.plateform);
      param.put("deepthinkingmap", mParams.deepThinkingMap);
      param.put("onlinesearchmap", mParams.onlineSearchMap);
      params.put("param", param);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "14038", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postStream(mActivity, mParams, callBackListeners, url, params, json, "14038");
   }


   /**
    * Sends "articleIll" to c=14079 with only base.content under param.
    */
   public void sendArticleIll(Activity mActivity, ParamsInfos base, String platform, List<ChatCallback> callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = CHAT_HOST + "/chat/api/c=14079&v=9.1&a=aiwyc&t=" + time;
      Logger2.Printer2.log(url);
      HashMap<String, Object> requestMap = new HashMap<>();
      requestMap.put("cmd", "articleIll");
      requestMap.put("base", buildBaseMap());
      HashMap param = new HashMap();
      param.put("content", base.content);
      requestMap.put("param", param);

      String params = new Gson().toJson(requestMap);
      String json = AesEncryptionUtil.encrypt(params, "14079", "aiwyc", time);
      Logger2.Printer2.log(params);
      Logger2.Printer2.log(json);

      ensureClient();
      postStream(mActivity, base, callBackListener, url, requestMap, json, "14079");
   }

   //生成大纲  15055
   public void requestOutline(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      // Outline requests put the whole ParamsInfos under param, so Gson serializes every field of
      // that object. They post under "/aippt/api/" and go through postJsonStream, which uses
      // SseResultListener instead of SseListener.
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15055&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "getStreamOutline");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15055", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15055");
   }

   /**
    * Outline request for "getStreamOutlineIntegration" with code 15080; it follows the same flow
    * as requestOutline.
    */
   public void requestOutlineIntegration(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15080&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "getStreamOutlineIntegration");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15080", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15080");
   }

   /**
    * Outline request for "getStreamOutlineIntegrationByOriginal" with code 15087.
    */
   public void requestOutlineIntegrationOriginal(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15087&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "getStreamOutlineIntegrationByOriginal");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15087", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15087");
   }

   /**
    * Outline request for "getStreamOutlineSpecialSubjectIntegration" with code 15088.
    */
   public void requestOutlineSpecialSubject(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15088&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "getStreamOutlineSpecialSubjectIntegration");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15088", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15088");
   }


   /**
    * Outline request for "getStreamOutlineIntegration4Courseware" with code 15086.
    */
   public void requestOutlineCourseware(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15086&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "getStreamOutlineIntegration4Courseware");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15086", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15086");
   }

   /**
    * Outline request for "getStreamOutlineYearEnd" with code 15082.
    */
   public void requestOutlineYearEnd(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15082&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "getStreamOutlineYearEnd");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15082", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15082");
   }

   /**
    * Sends "outlinePluginStream" to c=15056 through the same outline flow.
    */
   public void requestOutlinePlugin(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15056&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "outlinePluginStream");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15056", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15056");
   }

   /**
    * Outline request for "getStreamOutlineByLongText" with code 15070.
    */
   public void requestOutlineByLongText(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15070&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "getStreamOutlineByLongText");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15070", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15070");
   }

   /**
    * Outline request for "getStreamOutlineByOutline" with code 15071.
    */
   public void requestOutlineByOutline(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15071&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "getStreamOutlineByOutline");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15071", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15071");
   }

   /**
    * Outline request for "getStreamOutlineByTirade" with code 15076.
    */
   public void requestOutlineByTirade(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15076&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "getStreamOutlineByTirade");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15076", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15076");
   }

   /**
    * Outline request for "getStreamOutlineByOutlineIntegration" with code 15085.
    */
   public void requestOutlineByOutlineIntegration(Activity mActivity, ParamsInfos base, ChatCallback callBackListener) {
      String time = System.currentTimeMillis() / 1000 + "";
      String url = AIPPT_HOST + "/aippt/api/c=15085&v=9.1&a=aiwyc&t=" + time;
      HashMap<String, Object> params = new HashMap<>();
      params.put("cmd", "getStreamOutlineByOutlineIntegration");
      params.put("base", buildBaseMap());
      params.put("param", base);

      String paramsJson = new Gson().toJson(params);
      String json = AesEncryptionUtil.encrypt(paramsJson, "15085", "aiwyc", time);
      Logger2.Printer2.log(paramsJson);
      Logger2.Printer2.log(json);

      ensureClient();
      List<ChatCallback> callBackListeners = new ArrayList<>();
      callBackListeners.add(callBackListener);
      postJsonStream(mActivity, base, callBackListeners, url, params, json, "15085");
   }

   /**
    * Substitutes an empty ParamsInfos when none is given. Otherwise it writes plateform into the
    * caller's own object before delegating, using the application's current activity.
    */
   public void requestMagicChatStream(ParamsInfos mParams, String plateform, ChatCallback callBackListener) {
      if (mParams == null) {
         mParams = new ParamsInfos();
      }
      mParams.plateform = plateform;
      requestMagicChatSingle(BaseApplication.currentActivity, mParams, callBackListener);
   }

   /**
    * Sends "bdStream" to c=1012. Before sending, it compares the JSON of the full envelope,
    * including the nested params, with the payload BanManager recorded for the last blocked event.
    * On an exact match it shows a toast, calls onError and sends nothing. Any change to the
    * content or to a base field lets the request through.
    */
   public void requestBdStream(ParamsInfos mParams, ChatCallback callBackListener) {
      String url = CHAT_API_URL + "c=1012&v=4&a=aiwyc";
      Logger2.Printer2.log(url);
      ParamsInfos paramsInfos = buildBaseParams();
      paramsInfos.cmd = "bdStream";
      paramsInfos.param = mParams;
      String params = new Gson().toJson(paramsInfos);
      String json = Base64DES.encrypt2(params, "1012");
      Logger2.Printer2.log(params);
      Logger2.Printer2.log(json);
      if (BanManager.getInstance().hasSensitiveWord() && GsonUtils.beanToJson(paramsInfos).equals(BanManager.getInstance().getSensitiveWord())) {
         showText("请调整文案后重试");
         callBackListener.onError();
         return;
      }
      ensureClient();
      sendWithCallback(mParams, callBackListener, url, paramsInfos, json);
   }


   /**
    * Builds the shared client on first use and reuses it afterwards. Connect, read and write
    * timeouts are each 360 seconds, which leaves long pauses between streamed events room before a
    * read times out.
    */
   private void ensureClient() {
      if (requestService == null) {
         TimeUnit unit = TimeUnit.SECONDS;
         requestService = new OkHttpClient.Builder()
                 .connectTimeout(360L, unit)
                 .readTimeout(360L, unit)
                 .writeTimeout(360L, unit)

                 .addInterceptor(ChatRequestClient::executeCall)
                 .build();
      }
   }


   /**
    * Builds the "base" map used by the newer endpoints. Besides the fields of buildBaseParams, it
    * adds thirduid and installfrom and uses LoginManager's sid. adtrackerid has no "0" fallback
    * here. Any exception ends filling silently, so entries put before the failure stay and the
    * later ones are missing.
    */
   @NonNull
   private Map<String, String> buildBaseMap() {
      Map<String, String> basemap = new HashMap<>();
      try {
         basemap.put("userid", LoginManager.getInstance().userid);
         basemap.put("deviceid", LoginManager.getInstance().isLoggedIn() ? LoginManager.getInstance().deviceId : Utils.getDeviceId(context));
         basemap.put("osid", "and");
         basemap.put("lg", "zh_hans");
         basemap.put("df", Utils.getAppChannel());
         basemap.put("version", Utils.getVersionName());
         String mModel = Build.MODEL;
         basemap.put("model", TextUtils.isEmpty(mModel) ? "0" : mModel);
         basemap.put("unionid", TextUtils.isEmpty(LoginManager.getInstance().authUnionid) ? "0" : LoginManager.getInstance().authUnionid);
         basemap.put("oaid", TextUtils.isEmpty(BaseApplication.getInstance().getOaid2()) ? "0" : BaseApplication.getInstance().getOaid2());
         basemap.put("pid", "mix");
         basemap.put("thirduid", BaseApplication.getInstance().getGravityClientId());
         basemap.put("installfrom", BaseApplication.getInstance().getInstallSource());

         if (StringUtils.isEmpty(DocumentConfig.cachedSdkState)) {
            DocumentConfig.cachedSdkState = AdUtils.getTrackId(BaseApplication.getInstance(), "com.ixleno.original");
         }
         basemap.put("adtrackerid", DocumentConfig.cachedSdkState);
         basemap.put("sid", LoginManager.getInstance().sid);
         basemap.put("ua", AppConfig.getInstance().getUa());
         basemap.put("ap", "wifi");
         basemap.put("appid", "aiwyc");


      } catch (Exception e) {
      }

      return basemap;
   }

   /**
    * Does nothing for a null or empty list; otherwise it calls onClose on each listener on the
    * main thread. Unlike the other helpers it is not private.
    */
   final void dispatchSuccess(final List<ChatCallback> callBackListeners) {
      if (callBackListeners == null || callBackListeners.isEmpty()) {
         return;
      }
      runOnMain(() -> {
         invokeSuccess(callBackListeners);
      });
   }

   /**
    * Does nothing for a null or empty list; otherwise it calls onError on each listener on the
    * main thread.
    */
   final void dispatchFinish(final List<ChatCallback> callBackListeners) {
      if (callBackListeners == null || callBackListeners.isEmpty()) {
         return;
      }
      runOnMain(() -> {
         invokeComplete(callBackListeners);
      });
   }

   /**
    * Runs the action at once when already on the main thread, so listeners are notified before the
    * caller returns. From any other thread it posts the action to mainHandler.
    */
   private void runOnMain(Runnable action) {
      if (action == null) {
         return;
      }
      if (Looper.myLooper() == Looper.getMainLooper()) {
         action.run();
      } else {
         mainHandler.post(action);
      }
   }

   /**
    * Calls onClose on each listener, in list order.
    */
   private static void invokeSuccess(final List<ChatCallback> callBackListeners) {
      for (ChatCallback callback : callBackListeners) {
         callback.onClose();
      }
   }

   /**
    * Calls onError on each listener, in list order.
    */
   private static void invokeComplete(final List<ChatCallback> callBackListeners) {
      for (ChatCallback callback : callBackListeners) {
         callback.onError();
      }
   }

   /**
    * The parameter named base is the encrypted string sent as the body. The parameter named json
    * is the unencrypted request map, which SseListener receives together with the endpoint code in
    * cmd. The body is created with a null media type, so the content type comes only from the
    * explicit header.
    */
   private void postStream(Activity mActivity, ParamsInfos mParams, List<ChatCallback> callBackListeners, String url, HashMap<String, Object> json, String base, String cmd) {
      MediaType jsonType = null;
      RequestBody body = RequestBody.create(jsonType, base);
      Request request = new Request.Builder()
              .url(url)
              .post(body)
              .addHeader("content-type", "application/json")
              .build();
      try {
         EventSource.Factory factory = EventSources.createFactory(requestService);
         eventSource = factory.newEventSource(request, new SseListener(this, mActivity, callBackListeners, mParams, cmd, json));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }


   /**
    * Same request building as postStream, but events go to an SseResultListener; all of the
    * outline methods use this path.
    */
   private void postJsonStream(Activity mActivity, ParamsInfos params, List<ChatCallback> callBackListeners, String url, HashMap<String, Object> json, String base, String cmd) {
      MediaType jsonType = null;
      RequestBody body = RequestBody.create(jsonType, base);
      Request request = new Request.Builder()
              .url(url)
              .post(body)
              .addHeader("content-type", "application/json")
              .build();
      try {
         EventSource.Factory factory = EventSources.createFactory(requestService);
         SseResultListener sseResultListener = new SseResultListener(this, mActivity, callBackListeners, params, cmd, json);
         eventSource = factory.newEventSource(request, sseResultListener);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Cancels current session.
    */
   public void cancelAll() {
      // Reads the field once into a local variable, so the null check and the cancel act on the
      // same source even if another request replaces the field in between.
      EventSource currentEventSource = eventSource;
      if (currentEventSource != null) {
         currentEventSource.cancel();
      }
      // Cancelling through the dispatcher also stops queued and running calls whose EventSource
      // was already replaced by a later request.
      OkHttpClient client = requestService;
      if (client != null) {
         client.dispatcher().cancelAll();
      }
   }
}
