// Stand-in for the QQ SDK's IUiListener (com.tencent.tauth, not served by any registry). The stand-in Tencent never
// calls back, so the interface has no members.
package com.tencent.tauth;

public interface IUiListener {
}
