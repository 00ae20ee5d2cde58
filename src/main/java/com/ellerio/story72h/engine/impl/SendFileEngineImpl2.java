/*
 * Uploads an image file in three asynchronous stages. First it asks PreuploadEngine whether the
 * server needs the file. Next it POSTs the file as a multipart form to the image cloud endpoint,
 * signed with the value the preupload returned. Last it reports the cloud file id to
 * UploadCompleteEngine and copies the local file into ImageCache. One Params object carries the
 * inputs and the values gathered between stages. Its engineHandler field is replaced at each
 * stage, so the handler given to the caller cancels the stage stored last. If preupload says the
 * file is already on the server, the other two stages are skipped.
 */
package com.ellerio.story72h.engine.impl;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.resp.PreuploadRespBean;
import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.bean.net.resp.UploadCompleteRespBean;
import com.ellerio.story72h.bean.net.resp.UploadRespBean4QCloud;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.engine.DownloadFileEngine.ImageSizeType;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.SendFileEngine.ProgressCallback;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.PreuploadEngine;
import com.ellerio.story72h.engine.interaction.UploadCompleteEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.CrashReporter;
import com.ellerio.story72h.util.DeviceInfo;
import com.ellerio.story72h.util.IoUtils;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.crypto.DigestAlgorithm;
import com.ellerio.story72h.crypto.DigestUtils;

import java.io.File;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.protocol.HTTP;

public class SendFileEngineImpl2 extends BaseEngineImpl implements SendFileEngine {
	public static final int MAX_RETRY_COUNT = 3;

	/**
	 * Neither injected engine is null-checked before use, so both must be set before upload or
	 * uploadWithParams runs.
	 */
	@EngineInject(value = PreuploadEngine.class)
	private PreuploadEngine preuploadEngine;
	@EngineInject(value = UploadCompleteEngine.class)
	private UploadCompleteEngine uploadCompleteEngine;

	public SendFileEngineImpl2(Context context) {
		super(context);
	}

	/**
	 * Throws at once for a null callback. An existing regular file gets its size, image bounds and
	 * digest gathered before preupload starts. Any other file reports failure synchronously:
	 * onProgress(0) is called, then onFailure with state 2 and code N904.
	 */
	@Override
	public EngineHandler upload(File uploadFile, String fileDesc, long groupId, String albumName, List<Tag> tags, ProgressCallback callback) {
		if (callback == null) {
			throw new IllegalArgumentException("The callback must not be null.");
		}
		EngineHandler engineHandler;
		if (uploadFile != null && uploadFile.exists() && uploadFile.isFile()) {
			final Params p = new Params();
			p.file = uploadFile;
			p.fileDesc = fileDesc;
			p.groupId = groupId;
			p.albumName = albumName;
			p.tags = tags;
			p.progressCallback = callback;

			p.fileSize = uploadFile.length();
			// With inJustDecodeBounds set, decodeFile reads only the image header to fill outWidth
			// and outHeight, without allocating pixels. If the file cannot be decoded, both stay
			// -1.
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(uploadFile.getAbsolutePath(), opts);
			p.width = opts.outWidth;
			p.height = opts.outHeight;
			// This value is sent to preupload and later as the Md5 form field of the cloud POST.
			p.md5 = DigestUtils.digest5(uploadFile, DigestAlgorithm.SHA_256);

			requestPreupload(p);
			// Reads p.engineHandler only when cancel is called, not when this handler is created,
			// so it reaches whichever stage handle is stored at that moment.
			engineHandler = new EngineHandler() {
				@Override
				public void cancel() {
					if (p.engineHandler != null) {
						p.engineHandler.cancel();
					}
				}
			};
		} else {
			callback.onProgress(0L);
			ResultMsg msg = new ResultMsg();
			msg.state = 2;
			msg.logMsg = "The upload file is null, or not a valid file.";
			msg.errCode = "N904";
			callback.onFailure(msg);
			engineHandler = new EngineHandler();
		}
		return engineHandler;
	}

	/**
	 * Trusts the metadata the caller supplies and does no file check here; tags stay null. A bad
	 * file shows up only in uploadToQCloud, which fails with state 0 and code N904.
	 */
	@Override
	public EngineHandler uploadWithParams(String fileName, String md5, long fileSize, int width, int height, long groupId,
										  String albumName, File uploadFile, ProgressCallback callback) {
		if (callback == null) {
			throw new IllegalArgumentException("The callback must not be null.");
		}
		final Params p = new Params();
		p.file = uploadFile;
		p.fileDesc = fileName;
		p.groupId = groupId;
		p.albumName = albumName;
		p.progressCallback = callback;

		p.fileSize = fileSize;
		p.width = width;
		p.height = height;
		p.md5 = md5;

		requestPreupload(p);

		EngineHandler engineHandler = new EngineHandler() {
			@Override
			public void cancel() {
				if (p.engineHandler != null) {
					p.engineHandler.cancel();
				}
			}
		};
		return engineHandler;
	}

	/* 请求预上传阶段 */

	private void requestPreupload(final Params p) {
		// With state 1, a file_attribute means the server already has the file, so success is
		// reported with no upload. A qcloud_sign moves on to the cloud POST. If neither is
		// present, state becomes 2 with code N999 and onSuccess gets a null bean. Any other state
		// is forwarded to onFailure unchanged.
		p.engineHandler = preuploadEngine.preupload(p.fileSize, p.width, p.height, p.md5, p.fileDesc, p.groupId, p.albumName, p.tags, new ResultCallback<PreuploadRespBean>() {

			@Override
			public void onResult(ResultMsg msg, PreuploadRespBean resp) {
				if (msg.state == 1) {
					if (resp.resp_data.file_attribute != null) {
						/* 预上传成功，文件已存在服务器上，直接返回结果 */
						LogUtils.logInfo(tag, "Preupload success; The file is exists on server.");
						SendFileRespBean respBean = new SendFileRespBean();
						respBean.fileAttribute = resp.resp_data.file_attribute;
						p.progressCallback.onSuccess(msg, respBean);
					} else if (resp.resp_data.qcloud_sign != null) {
						/* 预上传成功，可以进行文件上传 */
						p.storyFileId = resp.resp_data.story72h_file_id;
						p.qcloudSign = resp.resp_data.qcloud_sign;

						uploadToQCloud(p);
					} else {
						msg.state = 2;
						msg.errCode = "N999";
						p.progressCallback.onSuccess(msg, null);
					}
				} else {
					p.progressCallback.onFailure(msg);
				}
			}
		});
	}

	/* 请求上传阶段 */

	final void uploadToQCloud(final Params p) {
		if (p.file != null && p.file.exists() && p.file.isFile()) {
			// The current user's id is formatted onto the end of the cloud upload base URL.
			final String postUrl = String.format(ApiUrls.getImageCloudUploadUrl() + "%s", Long.valueOf(CurrentSession.getInstance().getUserId()));
			LogUtils.logInfo(tag, "Send file start; PostUrl:" + postUrl + "; File:" + p.file);

			// A new client is made for each upload; its default User-Agent is replaced by
			// DeviceInfo.userAgent.
			AsyncHttpClient httpClient = new AsyncHttpClient();
			httpClient.removeHeader(HTTP.USER_AGENT);
			httpClient.addHeader(HTTP.USER_AGENT, DeviceInfo.userAgent);

			httpClient.removeHeader("Authorization");
			httpClient.addHeader("Authorization", p.qcloudSign);

			RequestParams params = new RequestParams();
			// RequestParams.put with a File can throw FileNotFoundException. Here the exception is
			// only printed, and the POST is still sent.
			try {
				params.put("FileContent", p.file);
				params.put("Md5", p.md5);
			} catch (Exception e) {
				e.printStackTrace();
			}

			final RequestHandle requestHandle = httpClient.post(postUrl, params, new AsyncHttpResponseHandler() {
				@Override
				public void onProgress(int current, int total) {
					// Only consistent pairs are forwarded: both values non-negative and current
					// not above total. The callback takes total first, then current.
					if (current >= 0 && total >= 0 && current <= total) {
						p.progressCallback.onProgressTotal(total, current);
					}
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] result) {
					LogUtils.logInfo(tag, "Send file success; StatusCode" + statusCode + "; PostUrl:" + postUrl + "; File:" + p.file);

					handleUploadResponse(p, postUrl, result);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable e) {
					String logDetail = "Send file falied; StatusCode:" + statusCode + "; E:" + e + "; PostUrl:" + postUrl + "; File:" + p.file;
					if (content != null) {
						try {
							String respMsg = new String(content);
							if (!TextUtils.isEmpty(respMsg)) {
								logDetail += "; RespText:" + respMsg;
							}
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
					LogUtils.logWarn(tag, logDetail);

					ResultMsg msg = new ResultMsg();
					msg.state = 3;
					msg.netStateCode = statusCode;
					msg.logMsg = logDetail;
					p.progressCallback.onFailure(msg);
				}
			});
			// Replaces the preupload handle, so cancelling now aborts this HTTP request,
			// interrupting it if it is running.
			p.engineHandler = new EngineHandler() {
				@Override
				public void cancel() {
					requestHandle.cancel(true);
				}
			};
		} else {
			ResultMsg msg = new ResultMsg();
			msg.state = 0;
			msg.logMsg = "The upload file is null, or not a valid file.";
			msg.errCode = "N904";
			p.progressCallback.onFailure(msg);
		}
	}

	/**
	 * There are four outcomes. A decode or parse exception gives state 2 and N902. A null result,
	 * which Gson returns for empty input, gives N903. A non-zero code or a missing fileid gives
	 * state 0 with errCode "C" plus the code, so code -5 becomes "C-5". The remaining case moves
	 * on to completion. Each failure is also sent to CrashReporter.
	 */
	private void handleUploadResponse(final Params p, final String postUrl, byte[] resp) {
		ResultMsg msg = new ResultMsg();

		String retJson = null;
		UploadRespBean4QCloud qcloudResp = null;
		try {
			retJson = new String(resp, "UTF-8");
			LogUtils.logInfo(tag, "Send file to QCloud server resp: " + retJson);

			qcloudResp = new Gson().fromJson(retJson, UploadRespBean4QCloud.class);
		} catch (Exception e) {
			e.printStackTrace();
			msg.state = 2;
			msg.logMsg = withTag("Parser JSON error, may be sessionId or sessionKey invalid; E:" + e + "; MSG: " + e.getMessage() + "; RetJSON:" + retJson + "; URL:" + postUrl);
			msg.errCode = "N902";
			CrashReporter.reportError(new Exception(), tag, msg.logMsg);
			p.progressCallback.onFailure(msg);
			return;
		}
		if (qcloudResp == null) {
			msg.state = 2;
			msg.logMsg = withTag("Parser JSON error; RetJSON:" + retJson + "; URL:" + postUrl);
			msg.errCode = "N903";
			CrashReporter.reportError(new Exception(), tag, msg.logMsg);
			p.progressCallback.onFailure(msg);
		} else {
			if (qcloudResp.code != 0 || qcloudResp.data == null || TextUtils.isEmpty(qcloudResp.data.fileid)) {
				msg.state = 0;
				msg.logMsg = withTag("Request Failed; RetJSON:" + retJson + "; URL:" + postUrl);
				msg.errCode = "C" + qcloudResp.code;
				CrashReporter.reportError(new Exception(), tag, msg.logMsg);
				p.progressCallback.onFailure(msg);
			} else {
				msg.state = 1;
				msg.logMsg = withTag("Request Success; RetJSON:" + retJson + "; URL:" + postUrl);
				msg.errCode = qcloudResp.code + "";
				msg.obj = qcloudResp;

				SendFileRespBean respBean = new SendFileRespBean();
				// respBean is empty here; the completion callback fills it in.
				completeUpload(p, qcloudResp.data.fileid, respBean);
			}
		}
	}

	/* 完成上传阶段 */

	private void completeUpload(final Params p, String fileId, final SendFileRespBean respBean) {
		// Replaces the upload handle with the completion request's handle. On state 1, the file is
		// cached under storyFileId before onSuccess, so code run from onSuccess can find the
		// cached copy.
		p.engineHandler = uploadCompleteEngine.completeUpload(p.storyFileId, fileId, new ResultCallback<UploadCompleteRespBean>() {
			@Override
			public void onResult(ResultMsg msg, UploadCompleteRespBean resp) {
				if (msg.state == 1) {
					respBean.fileAttribute = resp.resp_data.file_attribute;
					cacheOriginalFile(p.file, p.storyFileId);

					p.progressCallback.onSuccess(msg, respBean);
				} else {
					p.progressCallback.onFailure(msg);
				}
			}
		});
	}

	/**
	 * An existing cached copy is deleted before the copy. Copy errors are only printed, so a
	 * failed cache write never turns a finished upload into a failure.
	 */
	private void cacheOriginalFile(File originalFile, long fileId) {
		if (originalFile != null && originalFile.exists() && originalFile.isFile()) {
			File targetFile = ImageCache.getCacheFile("" + fileId, ImageSizeType.origin);
			try {
				if (targetFile.exists()) {
					targetFile.delete();
				}
				IoUtils.copyFile(originalFile, targetFile);
			} catch (Exception e) {
				/* 忽略缓存错误 */
				e.printStackTrace();
			}
		}
	}

	/**
	 * Holds the state of one upload: caller inputs, file metadata, server-issued values, and the
	 * handle of the current stage.
	 */
	static class Params {
		public File file;
		public long groupId;
		public String fileDesc;
		public String albumName;
		public List<Tag> tags;
		public ProgressCallback progressCallback;

		public long fileSize;
		public int width;
		public int height;
		public String md5;

		public long storyFileId;
		public String qcloudSign;
		public EngineHandler engineHandler;
	}
}
