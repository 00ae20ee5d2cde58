// Stand-in for Tencent MTA's MtaSDkException (com.tencent.stat, not served by any registry).
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
