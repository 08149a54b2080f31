/*
 * Empty Serializable class with no fields or methods of its own.
 */
package com.nornezo.cu.zhejiang.model;

import java.io.Serializable;

public class MainPageData implements Serializable {
}
