/*
 * Serializable wrapper whose datas field holds SonListDO entries grouped into a list of lists.
 */
package com.nornezo.cu.zhejiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 娱乐首集列表model
 * 
 */

public class SonObjectListDO implements Serializable {
	public List<List<SonListDO>> datas;
}
