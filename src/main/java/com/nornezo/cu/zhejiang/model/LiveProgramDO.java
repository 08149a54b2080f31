/*
 * Live program row mapped to an xUtils table and made Comparable so programs sort by start.
 * compareTo joins beginDateString and beginTimeString into one number and compares those numbers.
 */
package com.nornezo.cu.zhejiang.model;

import com.lidroid.xutils.db.annotation.Table;

@Table(name = "tb_live_program")
public class LiveProgramDO implements Comparable{
	public int id = 0;
	public String sortIndex = "1";
	public int isBooking = 0;
	public String code;
	public String tags;
	public String description;
	public String source;
	public String type;
	public String updateItems;
	public String folderID;
	public String duration;
	public String createTime;
	public String nameSchedule;
	public String beginTimeString;
	public String beginDateString;
	public int beginTime;
	public int beginDate;
	public String imageFilesUrl;
	public String imageFilesType;
	public String viewPoints;
	public String thumbnail;
	public String url;
	public String actors;
	public String director;
	public String producedYear;
	public String originalCountry;
	public String nameTVStation;
	
	@Override
	public int compareTo(Object another) {
		// A null argument puts this program first.
		if(another == null){
			return -1;
		}else{
			LiveProgramDO data = (LiveProgramDO)another;
			// The two strings are joined and then parsed, so "12" and "0930" give 120930; a null
			// or non-numeric part makes parseLong throw NumberFormatException, and a
			// non-LiveProgramDO argument fails the cast above.
			long m = Long.parseLong(this.beginDateString + this.beginTimeString);
			long n = Long.parseLong(data.beginDateString + data.beginTimeString);
			
			return m < n ? -1 : (m == n ? 0 : 1);
		}
	}

}
