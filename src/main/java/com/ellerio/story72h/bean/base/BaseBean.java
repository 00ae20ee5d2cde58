/*
 * Abstract root type that marks beans as Java-serializable and declares no members.
 */
package com.ellerio.story72h.bean.base;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
}
