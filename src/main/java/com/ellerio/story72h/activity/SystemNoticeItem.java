/*
 * Mutable model for one system-notice row. It holds fileId, text, optional media and extra ids, an
 * optional url, and the transfer URLs filled in after a file-info lookup. The boxed Long ids use
 * null for absent values, and the adapter and the file callback test for null before use.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileTransferUrl;

import java.util.List;

public class SystemNoticeItem {

	final SytemNoticeActivity activity;

	private long fileId;
	private String text;
	private Long mediaId;
	private Long extraId;
	/**
	 * Package-private as well as exposed through accessors; the adapter reads the field directly.
	 */
	String url;
	private List<FileTransferUrl> transferUrls;

	public SystemNoticeItem(SytemNoticeActivity activity) {
		this.activity = activity;
	}

	public long getFileId() {
		return fileId;
	}

	public void setFileId(long fileId) {
		this.fileId = fileId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Long getMediaId() {
		return mediaId;
	}

	public void setMediaId(Long mediaId) {
		this.mediaId = mediaId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<FileTransferUrl> getTransferUrls() {
		return transferUrls;
	}

	public void setTransferUrls(List<FileTransferUrl> transferUrls) {
		this.transferUrls = transferUrls;
	}

	public Long getExtraId() {
		return extraId;
	}

	public void setExtraId(Long extraId) {
		this.extraId = extraId;
	}
}
