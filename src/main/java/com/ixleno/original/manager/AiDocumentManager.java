/*
 * Wraps FileUploadHelper uploads for several kinds of AI-generated content, each sent under a
 * fixed type label ("Conf", "AIDraw", "opinion" or "PPTOutline"), and relays the upload's result
 * to the caller's callback. One shared instance is created lazily with the Context from the first
 * getInstance call. Image exports are first downscaled on a ThreadPoolManager thread and then
 * handed to post for the upload step.
 */
package com.ixleno.original.manager;

import app.callback.LoadingListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.LogPrinter.AppLog;
import app.callback.RequestCallback;

public class AiDocumentManager extends FileUploadHelper implements LoadingListener {
	private static AiDocumentManager instance;
	private static final int MSG_SAVE = 0;

	/**
	 * Shows the string carried in msg.obj as a toast when a MSG_SAVE message arrives; other
	 * message codes are ignored.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MSG_SAVE) {
				String path = (String) msg.obj;
				ToastUtils.show(context, path);
			}
		}
	};

	/**
	 * Sets the context field inherited from FileUploadHelper, which the handler's toast also uses.
	 */
	private AiDocumentManager(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked lazy creation: only the first caller's Context is kept, and later calls
	 * return the same instance whatever Context they pass.
	 */
	public static AiDocumentManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AiDocumentManager.class) {
				if (instance == null) {
					instance = new AiDocumentManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 上传配置
	 */
	public void saveConfig(Context context, String path, String nameLab, RequestCallback callback) {
		uploadByType("Conf",path,nameLab, new RequestCallback() {
			@Override
			public void onSuccess(String success) {

				// Both success and failure reach the caller's callback.
				callback.onSuccess(success);
			}

			@Override
			public void onFailed(String error) {
				callback.onFailed(error);
			}
		}, context);
	}

	/**
	 * 上传文件
	 */
	public void saveDocument(Context context, String filePath, String name, RequestCallback callback) {
		// Goes through uploadAudio with the given name, and passes its success string straight to
		// the caller's callback.
		uploadAudio(context, filePath, name, new RequestCallback() {
			@Override
			public void onSuccess(String success) {
				callback.onSuccess(success);
			}
		});
	}

	/**
	 * 上传AI绘图
	 */
	public void exportAiDraw(Context context, String filePath, String fileName, RequestCallback callback) {
		// Resizing runs on the pool thread. The upload is posted only afterwards because it needs
		// resizedPath, the resized file.
		ThreadPoolManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				//限制图片单边最大分辨率后的文件路径
				String resizedPath = Utils.maximumResolutionOfOneSideOfAnImage(filePath);
				post(new Runnable() {
					@Override
					public void run() {
						//日志
						AppLog.Logger2.log(fileName + "." + FileUtil.getExtensionName(resizedPath));
						// The extension passed to the upload comes from resizedPath, so it
						// reflects the resized file rather than filePath.
						uploadFile("AIDraw", resizedPath,
								FileUtil.getExtensionName(resizedPath), new FileCallback() {
									@Override
									public void onError(String error) {
										// callback may be null, in which case the upload result is
										// dropped.
										if (callback != null) {
											callback.onFailed(error);
										}
									}

									@Override
									public void onSuccess(String success) {
										if (callback != null) {
											callback.onSuccess(success);
										}
									}
								}, context);
					}
				});
			}
		});
	}

	/**
	 * 保存意见
	 */
	public void saveOpinion(Context context, String filePath, String extension, SuccessCallback callback) {
		// Uploads under "opinion" with the caller's extension; the SuccessCallback is told of
		// success with no result string, and errors are not passed on.
		uploadFile("opinion", filePath, extension, new FileCallback() {
			@Override
			public void onError(String error) {

			}

			@Override
			public void onSuccess() {
				callback.onSuccess();
			}
		}, context);
	}

	/**
	 * 保存PPT生成
	 *
	 * @param context
	 * @param filePath
	 * @param fileName
	 * @param callBackOneResult
	 */
	public void exportPptOutline(Context context, String filePath, String fileName, RequestCallback callBackOneResult) {
		// Unlike exportAiDraw, the pool thread does no work besides handing the upload to post, so
		// the file at filePath is uploaded without resizing.
		ThreadPoolManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				post(new Runnable() {
					@Override
					public void run() {
						//日志
						AppLog.Logger2.log(fileName + "." + FileUtil.getExtensionName(filePath));
						uploadFile("PPTOutline", filePath,
								FileUtil.getExtensionName(filePath), new FileCallback() {
									@Override
									public void onError(String error) {
										if (callBackOneResult != null) {
											callBackOneResult.onFailed(error);
										}
									}

									@Override
									public void onSuccess(String success) {
										if (callBackOneResult != null) {
											callBackOneResult.onSuccess(success);
										}
									}
								}, context);
					}
				});
			}
		});

	}


}
