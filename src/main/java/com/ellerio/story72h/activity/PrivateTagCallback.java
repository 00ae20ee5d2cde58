/*
 * Applies the user's private tag list to SelectTagActivity while it is alive. On success, the
 * server tags are merged into the stored tag set and the my-tags group is rebuilt from the set's
 * names, keeping the views in myTagViews. On failure, an error is logged. Either way, the my-tags
 * section's visibility is then updated and the selected tags are marked again.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.GetPrivateTagListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;

class PrivateTagCallback extends BaseEngine.ResultCallback<GetPrivateTagListRespBean> {
    // 调用该类的类的引用
    final SelectTagActivity activity;

    // 构造函数
    PrivateTagCallback(SelectTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, GetPrivateTagListRespBean resp) {
        if (activity.isAlive()) {
            if (resultMsg.state == 1) {
                if (resp.resp_data.tag_list != null)
                    activity.mergeTags(activity.tagStore.mySet, resp.resp_data.tag_list);
                // 把合并的内容的字符串转化为标签的形式
                activity.myTagViews = activity.mMyTagGroupView.setTags(activity.toTagNames(activity.tagStore.mySet
                ));
            } else {
                LogUtils.logError(activity.className, "Get private tag list failed: " + resultMsg.logMsg);
            }
            // 是否需要对mMyTagGroupView和其对应的TextView添加点击的事件
            activity.updateMyTagVisibility();
            // 该项服务就决定了选择的标签是否对应的标签的文字设置为红色
            if (activity.selectedTags.size() > 0)
                for (String tag : activity.selectedTags) {
                    activity.setTagSelected(tag, true);
                }
        }
    }
}
