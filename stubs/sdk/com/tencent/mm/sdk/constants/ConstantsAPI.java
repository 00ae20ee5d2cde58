// Stand-in for the WeChat SDK's ConstantsAPI (com.tencent.mm.sdk, not served by any registry), with the SDK's values.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_SHOWMESSAGE_FROM_WX = 4;
}
