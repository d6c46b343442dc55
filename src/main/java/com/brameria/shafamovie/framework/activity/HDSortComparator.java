/*
 * Orders HDBean items by getActSort, largest first. Example: sort values 1, 3, 2 come out as 3, 2,
 * 1. Equal values compare as 0, and Collections.sort is stable, so items with equal values keep
 * their original order.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.HDBean;

import java.util.Comparator;

class HDSortComparator implements Comparator<HDBean> {
	final HDCompleteListener parent;
	HDSortComparator(HDCompleteListener p) {
		parent = p;
	}

	public int compareBySortValue(HDBean lhs, HDBean rhs) {
		return lhs.getActSort() < rhs.getActSort() ? 1 : (lhs.getActSort() == rhs.getActSort() ? 0 : -1);
	}
	
	@Override
	public int compare(HDBean lhs, HDBean rhs) {
		return compareBySortValue(lhs,rhs);
	}
}
