package com.ellerio.story72h.util;

import com.tencent.tauth.IUiListener;

/**
 * Listener of a QQ share (QqShareHelper).
 */
class QqShareListener implements IUiListener {
}
