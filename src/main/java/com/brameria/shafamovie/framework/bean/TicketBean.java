/*
 * Plain holder for one ticket record: names, remark, date range, usage status, face value, and the
 * cities and programmes it applies to. Most setters store their argument as given. setCityIdList
 * and setProgrameIdList instead take a comma-separated string and keep only the parts that parse
 * as integers, so the two id lists are derived values. cityList and programeList hold raw strings
 * that are set separately.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.ArrayList;

public class TicketBean {
	private String epkRemark;
	private String epkName;
	private String cityName;
	private String evcnId;
	private String evcnUsetime;
	private String useStatus;
	private String epkDateStart;

	private String epkDateEnd;
	private String programeName;

	/**
	 * Boxed Double, so it can be null, and unboxing a null value throws NullPointerException.
	 */
	private Double epkPerval;

	private String programeId;
	private String cityId;
	private String cityList;
	private String programeList;
	private ArrayList programeIdList;
	private ArrayList cityIdList;

	private int overTimeTag;

	public String getCityId() {
		return cityId;
	}

	public ArrayList getCityIdList() {
		return cityIdList;
	}

	public String getCityList() {
		return cityList;
	}

	public String getCityName() {
		return cityName;
	}

	public String getEpkDateEnd() {
		return epkDateEnd;
	}

	public String getEpkDateStart() {
		return epkDateStart;
	}

	public String getEpkName() {
		return epkName;
	}

	public Double getEpkPerval() {
		return epkPerval;
	}

	public String getEpkRemark() {
		return epkRemark;
	}

	public String getEvcnId() {
		return evcnId;
	}

	public String getEvcnUsetime() {
		return evcnUsetime;
	}

	public int getOverTimeTag() {
		return overTimeTag;
	}

	public String getProgrameId() {
		return programeId;
	}

	public ArrayList getProgrameIdList() {
		return programeIdList;
	}

	public String getProgrameList() {
		return programeList;
	}

	public String getProgrameName() {
		return programeName;
	}

	public String getUseStatus() {
		return useStatus;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * Parses a comma-separated string into Integers; for example, "3,abc,7" becomes [3, 7] because
	 * the part that fails to parse is skipped without notice. A null argument throws at split. The
	 * field is replaced by a new list, not added to.
	 */
	public void setCityIdList(String cityIdList) {
		String[] parts;
		ArrayList ids = new ArrayList();
		parts = cityIdList.split(",");
		for (int i = 0; i < parts.length; i++) {
			// Integer.valueOf rejects surrounding spaces, so in "3, 7" the part " 7" is dropped as
			// well.
			try {
				ids.add(Integer.valueOf(parts[i]));

			} catch (Exception e) {
			}
		}
		this.cityIdList = ids;
	}

	public void setCityList(String cityList) {
		this.cityList = cityList;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setEpkDateEnd(String epkDateEnd) {
		this.epkDateEnd = epkDateEnd;
	}

	public void setEpkDateStart(String epkDateStart) {
		this.epkDateStart = epkDateStart;
	}

	public void setEpkName(String epkName) {
		this.epkName = epkName;
	}

	public void setEpkPerval(Double epkPerval) {
		this.epkPerval = epkPerval;
	}

	public void setEpkRemark(String epkRemark) {
		this.epkRemark = epkRemark;
	}

	public void setEvcnId(String evcnId) {
		this.evcnId = evcnId;
	}

	public void setEvcnUsetime(String evcnUsetime) {
		this.evcnUsetime = evcnUsetime;
	}

	public void setOverTimeTag(int overTimeTag) {
		this.overTimeTag = overTimeTag;
	}

	public void setProgrameId(String programeId) {
		this.programeId = programeId;
	}

	/**
	 * Parses the same way as setCityIdList. An empty string gives an empty list, because split
	 * returns a single empty part that fails to parse.
	 */
	public void setProgrameIdList(String programeIdList) {
		String[] parts;
		ArrayList ids = new ArrayList();
		parts = programeIdList.split(",");
		for (int i = 0; i < parts.length; i++) {
			try {
				ids.add(Integer.valueOf(parts[i]));
			} catch (Exception e) {
			}
		}
		this.programeIdList = ids;
	}

	public void setProgrameList(String programeList) {
		this.programeList = programeList;
	}

	public void setProgrameName(String programeName) {
		this.programeName = programeName;
	}

	public void setUseStatus(String useStatus) {
		this.useStatus = useStatus;
	}
}
